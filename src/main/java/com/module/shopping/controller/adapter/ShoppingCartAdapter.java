/*
 * Drives the shopping cart list. Each row is one hospital group of cart items with its own nested
 * ShoppingCartSkuAdapter, and one extra last row holds a two-column grid of recommended items. The
 * constructor moves the group whose hos_id is "0" to the end, and that group is drawn as a block
 * of unavailable items with its own delete button. Nested adapters are created while rows bind and
 * are kept in skuAdapters by hos_id. Selection, price and coupon queries read those adapters, and
 * for rows from index skuAdapters.size() onward they read the raw selected flags instead. Checkbox
 * and item events go up through itemSelected and the nested listeners to OnEventClickListener, and
 * callers refresh part of a row by passing RED_PACKAGE or SELECTED_BUTTON to notifyItemLocal.
 */
package com.module.shopping.controller.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.community.other.StaggeredItemDecoretion;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebViewUrlLoading;
import com.module.shopping.model.bean.CartDeleteData;
import com.module.shopping.model.bean.CartNumberData;
import com.module.shopping.model.bean.CartSelectedData;
import com.module.shopping.model.bean.CartSkuCouponsData;
import com.module.shopping.model.bean.CouponsRank;
import com.module.shopping.model.bean.ShoppingCartData;
import com.module.shopping.model.bean.ShoppingCartSkuCoupons;
import com.module.shopping.model.bean.ShoppingCartSkuData;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the position after the last group. Other rows use the default type from super,
     * which is 0, so the two never collide.
     */
    public static final  int     TYPE_FOOTER_VIEW = 1;           // recyclerView底部布局类型

    private   String                           TAG = "ShoppingCartAdapter";
    private   Activity                         mContext;
    private   List<ShoppingCartData>           mDatas;
    /**
     * Holds one nested adapter per group, keyed by hos_id. LinkedHashMap keeps creation order for
     * values(). Its size is compared with mDatas.size() throughout to decide which rows still have
     * no adapter.
     */
    private   HashMap<String, ShoppingCartSkuAdapter> skuAdapters       = new LinkedHashMap<>();
    private   LayoutInflater                   mInflater;
    private   ShoppingOnStateChangeListener    stateChangeListener;
    private   OnEventClickListener             onEventClickListener;
    /**
     * Recommended items shown in the footer grid and read by its click handler; set through
     * setData.
     */
    private   ArrayList<HomeTaoData>           mData;
    /**
     * Saved selected flags per hos_id, then per tao_id. cartState(true) fills it, and
     * cartState(false) reads it back and clears it.
     */
    private   HashMap<String, HashMap<String, String>> selecteSkuList = new HashMap<>();
    /**
     * Payload keys for a partial row refresh. RED_PACKAGE only redraws the coupon line, while
     * SELECTED_BUTTON also syncs the group checkbox.
     */
    public static final String RED_PACKAGE     = "red_package";
    public static final String SELECTED_BUTTON = "selected_button";
    /**
     * Set once the spacing decoration has been added to the footer grid, so rebinding the footer
     * does not stack a second decoration. The flag belongs to the whole adapter, not to each
     * holder.
     */
    private             boolean       ItemDecoration = false;

    public ShoppingCartAdapter(Activity                mContext,
                               List<ShoppingCartData>  datas) {
        this.mContext = mContext;
        // dataSort reorders the given list in place and returns it, so mDatas is the caller's own
        // list with the hos_id "0" group moved last.
        this.mDatas = dataSort(datas);
        mInflater = LayoutInflater.from(this.mContext);
        // This single listener instance is passed to every nested adapter built in
        // onBindViewHolder and is exposed through getStateChangeListener.
        stateChangeListener = new ShoppingOnStateChangeListener();
    }

    public void setData(ArrayList<HomeTaoData> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER_VIEW) {
            //FOOTER_VIEW
            View layout = LayoutInflater.from(mContext).inflate(R.layout.shopping_car_havadata_recommend, parent, false);
            return new FooterViewHolder(layout);
        }
        View layout = mInflater.inflate(R.layout.shopping_cart_view, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise each payload string picks one
        // partial update and leaves the rest of the row as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position);
        } else {
            // The cast assumes payloads are sent only for group rows, never for the footer
            // position.
            ViewHolder viewHolder = (ViewHolder) holder;
            for (Object payload : payloads) {
                ShoppingCartData       data   = mDatas.get(position);
                ShoppingCartSkuCoupons coupons = data.getCoupons();
                switch ((String) payload) {
                    case RED_PACKAGE:
                        // Recomputes the coupon line from the group's currently selected price.
                        // Nothing happens for a group that has not been bound yet and so has no
                        // nested adapter.
                        ShoppingCartSkuAdapter adapter = skuAdapters.get(getItemHosId(position));
                        if (adapter != null) {
                            setCouponsData(viewHolder, getMaxCoupons(adapter.getHosSelectedPrice(), coupons.getData()));
                        }
                        break;
                    case SELECTED_BUTTON:
                        // The unavailable group has no checkbox or coupon line to refresh.
                        if (!"0".equals(data.getHos_id())) {
                            ShoppingCartSkuAdapter selectedAdapter = skuAdapters.get(getItemHosId(position));
                            if (selectedAdapter != null) {
                                viewHolder.hosRadio.setChecked(selectedAdapter.isAllCheck());
                                setCouponsData(viewHolder, getMaxCoupons(selectedAdapter.getHosSelectedPrice(), coupons.getData()));
                            }
                        }
                        break;
                }
            }
        }

    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.cartView.getLayoutParams();
            // Margins are in dp: the first group gets 14 above and 5 below, the last group gets 5
            // above and 29 below, and the rest get 5 and 5. With a single group only the first
            // branch applies. The footer never takes the last branch because its position is
            // mDatas.size().
            if (position == 0) {
                params.topMargin = Utils.dip2px(14);
                params.bottomMargin = Utils.dip2px(5);
            } else if (position == mDatas.size() - 1) {
                params.topMargin = Utils.dip2px(5);
                params.bottomMargin = Utils.dip2px(29);
            } else {
                params.topMargin = Utils.dip2px(5);
                params.bottomMargin = Utils.dip2px(5);
            }
            viewHolder.cartView.setLayoutParams(params);
            ShoppingCartData       data = mDatas.get(position);
            ShoppingCartSkuCoupons coupons = data.getCoupons();
            ShoppingCartSkuAdapter adapter;
            // A new nested adapter is built while fewer adapters exist than groups, which is each
            // group's first bind when rows bind in order. Once the counts match, every bind looks
            // the adapter up by hos_id and puts it into the recycled holder's inner list.
            if (skuAdapters.size() < mDatas.size()) {
                ScrollLayoutManager layoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                // The inner list does not scroll on its own; the outer list scrolls the whole
                // cart.
                layoutManager.setScrollEnable(false);
                adapter = new ShoppingCartSkuAdapter(mContext, data.getHos_id(), mDatas.get(position).getData(), stateChangeListener);
                //去除item变化动画
                DefaultItemAnimator did = ((DefaultItemAnimator) viewHolder.mSkuRecycler.getItemAnimator());
                did.setSupportsChangeAnimations(false);
                viewHolder.mSkuRecycler.setLayoutManager(layoutManager);
                viewHolder.mSkuRecycler.setAdapter(adapter);
                // Stored before initListener runs, which looks this adapter up by hos_id to attach
                // its event listener.
                skuAdapters.put(data.getHos_id(), adapter);
            } else {
                adapter = skuAdapters.get(data.getHos_id());
                viewHolder.mSkuRecycler.setAdapter(adapter);
            }

            // Listeners are attached again on every bind so they act on this holder's current row.
            // Each setter replaces the previous listener.
            viewHolder.initListener();
            if (!"0".equals(data.getHos_id())) {
                viewHolder.llHosSku.setVisibility(View.VISIBLE);
                viewHolder.llFailureSku.setVisibility(View.GONE);
                // 该医院商品全部勾选时，显示勾选状态
                viewHolder.hosRadio.setChecked(adapter.isAllCheck());
                viewHolder.hosName.setText(data.getHos_name());
                viewHolder.mSecurities.setText(coupons.getTitle());
                setCouponsData(viewHolder, getMaxCoupons(skuAdapters.get(getItemHosId(position)).getHosSelectedPrice(), coupons.getData()));
            } else {
                viewHolder.llHosSku.setVisibility(View.GONE);
                viewHolder.llFailureSku.setVisibility(View.VISIBLE);
                // The label reads "失效商品N件", where N is the number of items in the group.
                viewHolder.llFailureSkuNumber.setText("失效商品" + data.getData().size() + "件");
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The footer grid gets a new two-column layout manager and a new recommend adapter on
            // each bind, built from mData as it is at that moment.
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            footerViewHolder.footRecyclerView.setItemAnimator(null);
            footerViewHolder.footRecyclerView.setLayoutManager(gridLayoutManager);
            footerViewHolder.footRecyclerView.setHasFixedSize(true);
            // Nested scrolling is off so the grid scrolls with the cart list instead of on its
            // own.
            footerViewHolder.footRecyclerView.setNestedScrollingEnabled(false);
            footerViewHolder.footRecyclerView.setFocusableInTouchMode(false);
            if (!ItemDecoration) {
                StaggeredItemDecoretion staggeredItemDecoretion = new StaggeredItemDecoretion();
                footerViewHolder.footRecyclerView.addItemDecoration(staggeredItemDecoretion);
                ItemDecoration = true;
            }
            ShoppingCarRecommendAdapter adapter = new ShoppingCarRecommendAdapter(R.layout.item_tao_staggered_view, mData);
            footerViewHolder.footRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the detail page for the tapped recommendation. It then logs the
                    // cart_recommend_tao event with target page type "2" and the item id.
                    Intent intent = new Intent(mContext, TaoDetailActivity.class);
                    String id = mData.get(position).getId();
                    intent.putExtra("id", id);
                    intent.putExtra("source", "0");
                    intent.putExtra("objid", "0");
                    mContext.startActivity(intent);
                    //统计标记
                    HashMap<String, String> hashMap_lunxun = new HashMap<>();
                    hashMap_lunxun.put("to_page_type", "2"); //下级页面类型
                    hashMap_lunxun.put("to_page_id", id); //下级页面类型ID
                    YmStatistics.getInstance().tongjiApp(new EventParamData("cart_recommend_tao"), hashMap_lunxun);

                }
            });
            if (position > 0) {
                mDatas.get(position - 1);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One row per group plus the footer, so an empty cart still shows the recommendation grid.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 groups, dataItemCount is 4, so position 3 is the footer and positions 0 to 2 get
        // the default type.
        int dataItemCount = mDatas.size()+1;
        if (position + 1 == dataItemCount) {
            //底部
            return TYPE_FOOTER_VIEW;
        }else{
            return super.getItemViewType(position);
        }
    }

    // 排序后返回已满足门槛的优惠券和下一档优惠券
    private CartSkuCouponsData[] getMaxCoupons(float max, List<CartSkuCouponsData> data) {
        // Sorts the caller's list in place with CouponsRank, so the coupon list held by the
        // group's data keeps this order afterwards.
        Collections.sort(data, new CouponsRank());
        int positive = -1;
        int negative = -1;
        // The first coupon in sorted order whose lowest_consumption is at most max becomes the met
        // coupon, and the entry just before it becomes the next target. For thresholds 500, 200,
        // 100 and max 250, the loop matches at i=1 and returns [200 coupon, 500 coupon]. A match
        // at index 0 has no target. Float.parseFloat throws on non-numeric text.
        for (int i = 0; i < data.size(); i++) {
            if (Float.parseFloat(data.get(i).getLowest_consumption()) <= max) {
                positive = i;
                if (i != 0) {
                    negative = i - 1;
                }
                break;
            }
        }
        if (positive >= 0 && negative < 0) {
            return new CartSkuCouponsData[]{data.get(positive), null};
        } else if (positive >= 0) {
            return new CartSkuCouponsData[]{data.get(positive), data.get(negative)};
        } else if (data.size() != 0) {
            CartSkuCouponsData temporData = data.get(data.size() - 1);
            for (CartSkuCouponsData couponsData : data) {
                if (Float.parseFloat(couponsData.getMoney()) == Float.parseFloat(temporData.getMoney())) {
                    if (Float.parseFloat(couponsData.getLowest_consumption()) < Float.parseFloat(temporData.getLowest_consumption())) {
                        temporData = couponsData;
                    }
                }
            }
            return new CartSkuCouponsData[]{null, temporData};
        }
        return new CartSkuCouponsData[]{null, null};
    }

    // 设置优惠券数据
    @SuppressLint("SetTextI18n")
    private void setCouponsData(ViewHolder viewHolder, CartSkuCouponsData[] couponsData) {
        // Index 0 is the met coupon and index 1 is the next target, as built by getMaxCoupons.
        CartSkuCouponsData positive = couponsData[0];
        CartSkuCouponsData negative = couponsData[1];
        // When both are present, the text shows the discount already earned and the next
        // threshold, and the add-item link is titled with the target's search_title. With only a
        // met coupon the link is hidden. With only a target just the threshold text shows. With
        // neither, the whole coupon block is hidden.
        if (positive != null && negative != null) {
            viewHolder.mRedPackageClick.setVisibility(View.VISIBLE);
            viewHolder.mPreferential.setText("已减" + couponsData[0].getMoney() + "元，满" + couponsData[1].getLowest_consumption() + "减" + couponsData[1].getMoney());
            viewHolder.mAdditem.setVisibility(View.VISIBLE);
            viewHolder.mAdditem.setText(negative.getSearch_title());
        } else if (positive != null) {
            viewHolder.mRedPackageClick.setVisibility(View.VISIBLE);
            viewHolder.mPreferential.setText("已减" + couponsData[0].getMoney() + "元");
            viewHolder.mAdditem.setVisibility(View.GONE);
        } else if (negative != null) {
            viewHolder.mRedPackageClick.setVisibility(View.VISIBLE);
            viewHolder.mPreferential.setText("满" + couponsData[1].getLowest_consumption() + "减" + couponsData[1].getMoney());
            viewHolder.mAdditem.setVisibility(View.VISIBLE);
            viewHolder.mAdditem.setText(negative.getSearch_title());
        } else {
            viewHolder.mRedPackageClick.setVisibility(View.GONE);
            viewHolder.mAdditem.setVisibility(View.GONE);
        }
    }

    /**
     * 作用：　自主实现的全选功能
     *
     * @param isChecked true是被选全选，false是被选全不选
     */
    public void allSelected(boolean isChecked) {
        // Groups with a nested adapter delegate to it. Groups not yet bound get their raw flags
        // set to "1" or "0" directly, so later selection and price checks that scan unbound rows
        // see the change.
        for (int i = 0; i < mDatas.size(); i++) {
            ShoppingCartSkuAdapter adapter = skuAdapters.get(getItemHosId(i));
            if (adapter != null) {
                adapter.allSelected(isChecked);
            } else {
                List<ShoppingCartSkuData> data = mDatas.get(i).getData();
                for (int j = 0; j < data.size(); j++) {
                    if (isChecked) {
                        mDatas.get(i).getData().get(j).setSelected("1");
                    } else {
                        mDatas.get(i).getData().get(j).setSelected("0");
                    }
                }
            }
            // SELECTED_BUTTON refreshes the group checkbox and coupon line without a full rebind.
            notifyItemChanged(i,SELECTED_BUTTON);
        }
    }

    private void itemSelected(int position, CartSelectedData cartSelectedData) {
        // Stays true only if every SKU in the cart is selected. Unbound rows are scanned for a "0"
        // flag, and bound groups are checked through isAllCheck.
        boolean isAllChecked = true;
        if (skuAdapters.size() < mDatas.size()) {
            for (int i = skuAdapters.size(); i < mDatas.size(); i++) {
                List<ShoppingCartSkuData> data = mDatas.get(i).getData();
                for (ShoppingCartSkuData shoppingCartSkuData : data) {
                    if ("0".equals(shoppingCartSkuData.getSelected())) {
                        isAllChecked = false;
                    }
                }
            }
        }
        for (ShoppingCartSkuAdapter shoppingCartSkuAdapter : skuAdapters.values()) {
            if (!shoppingCartSkuAdapter.isAllCheck()) {
                isAllChecked = false;
                break;
            }
        }
        // A flag the caller already set is kept. Otherwise "1" marks a whole-cart selection, and
        // "2" marks a change to one group, which also carries that group's hos_id.
        if (TextUtils.isEmpty(cartSelectedData.getFlag())) {
            if (isAllChecked) {
                cartSelectedData.setFlag("1");
            } else {
                cartSelectedData.setFlag("2");
                cartSelectedData.setHos_id(getItemHosId(position));
            }
        }

        if (onEventClickListener != null) {
            // hosPos tells the listener which group row the change came from.
            cartSelectedData.setHosPos(position);
            onEventClickListener.onSelectedClick(isAllChecked, cartSelectedData);
        }
    }

    private String getItemHosId(int position) {
        return mDatas.get(position).getHos_id();
    }

    /**
     * Removes only the first group with this hos_id, together with its nested adapter, so the
     * adapter count and the group count drop together and the size comparisons elsewhere stay in
     * step.
     */
    public void deleteData(String hos_Id) {
        for (int i = 0; i < mDatas.size(); i++) {
            ShoppingCartData cartData = mDatas.get(i);
            if (cartData.getHos_id().equals(hos_Id)) {
                skuAdapters.remove(hos_Id);
                mDatas.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Partial refresh by position. The payload bind casts each payload to String and acts only on
     * RED_PACKAGE and SELECTED_BUTTON.
     */
    public void notifyItemLocal(int position, Object Payload) {
        notifyItemChanged(position, Payload);
    }

    /**
     * Refreshes the first row whose hos_id matches; an unknown hos_id does nothing.
     */
    public void notifyItemLocal(String hosId, Object Payload) {
        for (int i = 0; i < mDatas.size(); i++) {
            ShoppingCartData cartData = mDatas.get(i);
            if (cartData.getHos_id().equals(hosId)) {
                notifyItemChanged(i, Payload);
                break;
            }
        }
    }

    public ShoppingOnStateChangeListener getStateChangeListener() {
        return stateChangeListener;
    }

    /**
     * Returns null for a group that has not been bound yet.
     */
    public ShoppingCartSkuAdapter getSkuAdapters(int position) {
        return skuAdapters.get(getItemHosId(position));
    }

    public ShoppingCartSkuAdapter getSkuIdAdapters(String hos) {
        return skuAdapters.get(hos);
    }

    /**
     * Adds the pay_dingjin of every selected SKU, so two selected SKUs at 100 and 49.5 give 149.5.
     * A negative total is returned as 0.
     */
    public float getSelectedPrice() {
        float price = 0;
        for (ShoppingCartSkuAdapter adapter : skuAdapters.values()) {
            for (ShoppingCartSkuData tao : adapter.getDatas()) {
                if ("1".equals(tao.getSelected())) {
                    price += Float.parseFloat(tao.getTao().getPay_dingjin());
                }
            }
        }
        // Rows from index skuAdapters.size() onward are treated as having no adapter yet, so their
        // raw flags are summed instead.
        if (skuAdapters.size() < mDatas.size()) {
            for (int i = skuAdapters.size(); i < mDatas.size(); i++) {
                List<ShoppingCartSkuData> data = mDatas.get(i).getData();
                for (ShoppingCartSkuData shoppingCartSkuData : data) {
                    if ("1".equals(shoppingCartSkuData.getSelected())) {
                        price += Float.parseFloat(shoppingCartSkuData.getTao().getPay_dingjin());
                    }
                }
            }

        }
        return price < 0 ? 0 : price;
    }

    /**
     * Returns the live list, so any change the caller makes affects what the adapter shows.
     */
    public List<ShoppingCartData> getmDatas() {
        return mDatas;
    }

    /**
     * True as soon as any SKU in any group, the unavailable group included, has a non-empty
     * depreciate value.
     */
    public boolean isPriceFalling() {
        for (ShoppingCartData data : mDatas) {
            List<ShoppingCartSkuData> datas = data.getData();
            for (ShoppingCartSkuData shoppingCartSkuData : datas) {
                if (!TextUtils.isEmpty(shoppingCartSkuData.getTao().getDepreciate())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any SKU's kucun_number parses below 10. Integer.parseInt throws on a non-numeric
     * value.
     */
    public boolean isInventoryNumber() {
        for (ShoppingCartData data : mDatas) {
            List<ShoppingCartSkuData> datas = data.getData();
            for (ShoppingCartSkuData shoppingCartSkuData : datas) {
                int kucun_number = Integer.parseInt(shoppingCartSkuData.getTao().getKucun_number());
                if (kucun_number < 10) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when every bound group reports isAllCheck and no SKU in an unbound row is "0". An empty
     * cart returns true.
     */
    public boolean allSelected() {
        boolean isSelected = true;
        for (ShoppingCartSkuAdapter adapter: skuAdapters.values()) {
            if (!adapter.isAllCheck()) {
                isSelected = false;
                break;
            }
        }
        if (skuAdapters.size() < mDatas.size()) {
            for (int i = skuAdapters.size(); i < mDatas.size(); i++) {
                List<ShoppingCartSkuData> data = mDatas.get(i).getData();
                for (ShoppingCartSkuData shoppingCartSkuData : data) {
                    if ("0".equals(shoppingCartSkuData.getSelected())) {
                        isSelected = false;
                        break;
                    }
                }
            }
        }
        return isSelected;
    }

    /**
     * True when any nested adapter reports isAllNotCheck, or when any SKU in an unbound row is
     * "1". It starts false, so an empty cart returns false.
     */
    public boolean haveSelected() {
        boolean isHasSelected = false;
        for (ShoppingCartSkuAdapter adapter: skuAdapters.values()) {
            if (adapter.isAllNotCheck()) {
                isHasSelected = true;
                break;
            }
        }
        if (skuAdapters.size() < mDatas.size()) {
            for (int i = skuAdapters.size(); i < mDatas.size(); i++) {
                List<ShoppingCartSkuData> data = mDatas.get(i).getData();
                for (ShoppingCartSkuData shoppingCartSkuData : data) {
                    if ("1".equals(shoppingCartSkuData.getSelected())) {
                        isHasSelected = true;
                        break;
                    }
                }
            }
        }
        return isHasSelected;
    }

    /**
     * Moves the first group with hos_id "0" to the end of the same list. The break right after the
     * change ends the for-each before the changed list's iterator is used again, which would
     * otherwise throw ConcurrentModificationException.
     */
    private List<ShoppingCartData> dataSort(List<ShoppingCartData> datas) {
        for (ShoppingCartData data : datas) {
            if ("0".equals(data.getHos_id())) {
                datas.remove(data);
                datas.add(data);
                break;
            }
        }
        return datas;
    }

    /**
     * 购物车数据切换时，需保留选中商品的状态
     *
     * @param isSaved true保存选中状态并全部取消选中，false恢复保存的选中状态
     */
    public void cartState(boolean isSaved) {
        // Saving records each SKU's flag by tao_id under its hos_id and then clears the flag to
        // "0". Restoring writes the saved flags back and empties the map. A SKU missing from the
        // saved map gets null, and a group with no saved map keeps its flags.
        if (isSaved) {
            for (ShoppingCartData data : mDatas) {
                HashMap<String, String> cartSelectd = new HashMap<>();
                List<ShoppingCartSkuData> datas = data.getData();
                for (ShoppingCartSkuData shoppingCartSkuData : datas) {
                    cartSelectd.put(shoppingCartSkuData.getTao_id(), shoppingCartSkuData.getSelected());
                    shoppingCartSkuData.setSelected("0");
                }
                selecteSkuList.put(data.getHos_id(), cartSelectd);
            }
        } else {
            for (ShoppingCartData data : mDatas) {
                HashMap<String, String> selected = selecteSkuList.get(data.getHos_id());
                List<ShoppingCartSkuData> datas = data.getData();
                for (ShoppingCartSkuData shoppingCartSkuData : datas) {
                    if (selected != null) {
                        shoppingCartSkuData.setSelected(selected.get(shoppingCartSkuData.getTao_id()));
                    }
                }
            }
            selecteSkuList.clear();
        }
        // A full rebind so every row's checkbox and coupon line reflect the new flags.
        notifyDataSetChanged();
    }

    /**
     * 暴露接口
     */
    public interface OnEventClickListener {
        void onSelectedClick(boolean isAllChecked, CartSelectedData cartSelectedData);

        void onDeleteClick(List<CartDeleteData> cartDeleteData);

        void onNumberClick(CartNumberData cartNumberData);
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Holds one group row: the hospital header with its checkbox and coupon line, the
     * unavailable-items block, and the inner SKU list. onBindViewHolder chooses which block is
     * visible from the hos_id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout       cartView;
        private LinearLayout       llHosSku;
        private CheckBox           hosRadio;
        private TextView           hosName;
        private LinearLayout       mRedPackageClick;            // 红包样式部分
        private TextView           mSecurities;                 // 优惠券的文字描述
        private TextView           mPreferential;
        private TextView           mAdditem;
        private LinearLayout       llFailureSku;
        private TextView           llFailureSkuNumber;
        private TextView           llDeleteSkuNumber;
        private TextView           llSeeSkuNumber;
        private RecyclerView       mSkuRecycler;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cartView = itemView.findViewById(R.id.shopping_cart_view);
            llHosSku = itemView.findViewById(R.id.ll_hos_sku);
            hosRadio = itemView.findViewById(R.id.shopping_cart_hos_radio);
            hosName = itemView.findViewById(R.id.shopping_cart_hos_name);
            mSecurities = itemView.findViewById(R.id.shopping_cart_securities);
            mRedPackageClick = itemView.findViewById(R.id.shopping_cart_red_package_click);
            mPreferential = itemView.findViewById(R.id.shopping_cart_view_preferential);
            mAdditem = itemView.findViewById(R.id.shopping_cart_additem);
            llFailureSku = itemView.findViewById(R.id.ll_failure_sku);
            llFailureSkuNumber = itemView.findViewById(R.id.ll_failure_sku_number);
            llDeleteSkuNumber = itemView.findViewById(R.id.ll_failure_delete_sku_number);
            llSeeSkuNumber = itemView.findViewById(R.id.ll_failure_see_sku_number);
            mSkuRecycler = itemView.findViewById(R.id.shopping_cart_sku_recycler);
        }

        private void initListener() {
            hosName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the handler acts on the row's
                    // current position even after insertions or removals.
                    if (!TextUtils.isEmpty(mDatas.get(getLayoutPosition()).getUrl())) {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(mDatas.get(getLayoutPosition()).getUrl(), "0", "0");
                    }
                }
            });
            mSecurities.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the coupon page URL when the group's URL is non-empty.
                    if (!TextUtils.isEmpty(mDatas.get(getLayoutPosition()).getUrl()))
                        WebViewUrlLoading.getInstance().showWebDetail(mContext, mDatas.get(getLayoutPosition()).getCoupons().getUrl());
                }
            });
            mAdditem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingCartSkuAdapter adapter = skuAdapters.get(getItemHosId(getLayoutPosition()));
                    if (adapter != null) {
                        CartSkuCouponsData[] couponsData = getMaxCoupons(adapter.getHosSelectedPrice(), mDatas.get(getLayoutPosition()).getCoupons().getData());
                        // Opens the search page of the next-tier coupon, the same target the
                        // add-item text was drawn from.
                        if (couponsData.length == 2 && !TextUtils.isEmpty(couponsData[1].getSearch_url())) {
                            WebViewUrlLoading.getInstance().showWebDetail(mContext, couponsData[1].getSearch_url());
                        }
                    }
                }
            });
            hosRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed filters out the setChecked calls made while binding or syncing, so
                    // only a user tap selects or clears the whole group.
                    if (buttonView.isPressed()) {
                        skuAdapters.get(getItemHosId(getLayoutPosition())).allSelected(isChecked);
                        CartSelectedData    cartSelectedData = new CartSelectedData();
                        if (isChecked) {
                            cartSelectedData.setSelect("1");
                        } else {
                            cartSelectedData.setSelect("0");
                        }
                        itemSelected(getLayoutPosition(), cartSelectedData);
                    }
                }
            });
            // Relies on this row's nested adapter having been stored before initListener runs. SKU
            // events are passed up with this row's position or hos_id attached.
            skuAdapters.get(getItemHosId(getLayoutPosition())).setOnEventClickListener(new ShoppingCartSkuAdapter.OnEventClickListener() {
                @Override
                public void onSelectedClick(boolean isAllChecked, CartSelectedData cartSelectedData) {
                    // Syncs the group checkbox with the nested adapter's state. This is not a
                    // press, so the checkbox callback above does not start a second selection.
                    hosRadio.setChecked(isAllChecked);
                    itemSelected(getLayoutPosition(), cartSelectedData);
                }

                @Override
                public void onDeleteClick(List<CartDeleteData> cartDeleteData) {
                    if (onEventClickListener != null) {
                        for (CartDeleteData deleteData : cartDeleteData) {
                            // Each delete entry is stamped with this group's hos_id before it goes
                            // to the owner.
                            deleteData.setHos_id(mDatas.get(getLayoutPosition()).getHos_id());
                        }
                        onEventClickListener.onDeleteClick(cartDeleteData);
                    }
                }

                @Override
                public void onNumberClick(CartNumberData cartNumberData) {
                    if (onEventClickListener != null) {
                        cartNumberData.setHosPos(getLayoutPosition());
                        onEventClickListener.onNumberClick(cartNumberData);
                    }
                }
            });
            // The unavailable group's delete button asks to delete every SKU in the row, with each
            // entry marked hos_id "0".
            llDeleteSkuNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        List<CartDeleteData> cartDeleteData = new ArrayList<>();
                        for (ShoppingCartSkuData skuData : mDatas.get(getLayoutPosition()).getData()) {
                            CartDeleteData cartDelete = new CartDeleteData();
                            cartDelete.setHos_id("0");
                            cartDelete.setSku_id(skuData.getTao_id());
                            cartDelete.setCart_id(skuData.getCart_id());
                            cartDeleteData.add(cartDelete);
                        }
                        onEventClickListener.onDeleteClick(cartDeleteData);
                    }
                }
            });
        }
    }


    /**
     * Holds the recommendation grid; its layout manager and adapter are set in onBindViewHolder.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        RecyclerView  footRecyclerView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footRecyclerView =  (RecyclerView) itemView.findViewById(R.id.shopping_car_recommend_list);

        }
    }

}
