/*
 * Shows the shopping-cart items of one hospital group in a RecyclerView, either as off-shelf rows
 * or as normal rows with price, tags, quantity stepper and a selection checkbox. The adapter keeps
 * the caller's list of ShoppingCartSkuData and changes it in place: selection flags and quantities
 * are written into the items, and deleted items are removed from it. User actions are turned into
 * CartSelectedData, CartDeleteData or CartNumberData and passed to an OnEventClickListener set by
 * the caller. The caller reads the shared selection state back through isAllCheck, isAllNotCheck
 * and getHosSelectedPrice. Selection changes coming from outside are redrawn through the
 * "selected_button" partial-refresh payload.
 */
package com.module.shopping.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.view.NumberAddSubView;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.shopping.model.bean.CartDeleteData;
import com.module.shopping.model.bean.CartNumberData;
import com.module.shopping.model.bean.CartSelectedData;
import com.module.shopping.model.bean.ShopCarTaoData;
import com.module.shopping.model.bean.ShoppingCartSkuData;
import com.module.shopping.view.SlideLayout;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every row is a SlideLayout whose swipe state is reported to the ShoppingOnStateChangeListener
 * given to the constructor.
 */
public class ShoppingCartSkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "ShoppingCartSkuAdapter";
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ShoppingCartSkuData> mDatas;
    /**
     * Group id given at construction; the value "0" switches the whole adapter to off-shelf rows.
     */
    private String mHosId;
    private final int ITEM_TYPE_FAILURE = 0;//0.商品失效
    private final int ITEM_TYPE_NOT_FAILURE = 1;//1.正常商品
    /**
     * Stays null until setOnEventClickListener is called; every path that would report selection,
     * deletion or quantity changes checks it first.
     */
    private OnEventClickListener onEventClickListener;
    private ShoppingOnStateChangeListener mStateChangeListener;

    /**
     * The list is stored as the given reference, not copied, so allSelected, itemSelected, the
     * quantity callbacks and deleteData all change the caller's list.
     */
    public ShoppingCartSkuAdapter(Context context, String mHosId, List<ShoppingCartSkuData> data, ShoppingOnStateChangeListener l) {
        this.mContext = context;
        this.mHosId = mHosId;
        this.mDatas = data;
        this.mStateChangeListener = l;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on mHosId and not on position, so every row in one adapter
        // instance gets the same view type.
        if ("0".equals(mHosId)) {//0.商品失效
            return ITEM_TYPE_FAILURE;
        } else {
            return ITEM_TYPE_NOT_FAILURE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == ITEM_TYPE_FAILURE) {
            view = mInflater.inflate(R.layout.shopping_cart_failure_sku_view, viewGroup, false);
            ((SlideLayout) view).setOnStateChangeListener(mStateChangeListener);
            return new FailureViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.shopping_cart_sku_view, viewGroup, false);
            ((SlideLayout) view).setOnStateChangeListener(mStateChangeListener);
            return new SkuViewHolder(view);
        }
    }

    /**
     * Partial-refresh overload: an empty payload list falls back to a full bind, otherwise only
     * the parts named by the payloads are updated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // 逐个处理局部刷新的标记
            for (String type : (List<String>) (List) payloads) {
                switch (type) {
                    case "selected_button":
                        // Off-shelf rows have no checkbox, so the selection payload only affects
                        // normal rows.
                        if (holder instanceof SkuViewHolder) {
                            SkuViewHolder skuViewHolder = (SkuViewHolder) holder;
                            Log.e(TAG, "mDatas.get(pos).getSelected()) pos == " + mDatas.get(position).getSelected());
                            // Only the exact string "1" counts as selected; null, "0" or any other
                            // value leaves the box unchecked.
                            if ("1".equals(mDatas.get(position).getSelected())) {
                                skuViewHolder.skuHosRadio.setChecked(true);
                            } else {
                                skuViewHolder.skuHosRadio.setChecked(false);
                            }
                        }
                        break;
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FailureViewHolder) {
            setFailureViewHolder((FailureViewHolder) holder, position);
        } else if (holder instanceof SkuViewHolder) {
            setSkuViewHolder((SkuViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //商品已失效
    private void setFailureViewHolder(FailureViewHolder holder, int position) {
        // The first row has no top padding, while later rows get 11.5dp above and below, so the
        // gap between rows does not double at the top of the list.
        if (position == 0) {
            holder.cartSkuView.setPadding(0, 0, 0, Utils.dip2px(11.5f));
        } else {
            holder.cartSkuView.setPadding(0, Utils.dip2px(11.5f), 0, Utils.dip2px(11.5f));
        }
        ShopCarTaoData tao = mDatas.get(position).getTao();
        Glide.with(mContext)
                .load(tao.getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(4)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.skuImg);
        holder.skuNameFailure.setText(tao.getTitle());
        // The off-shelf text is fixed here and does not come from the item data.
        holder.skuDescribeFailure.setText("商品已下架");
    }

    //正常的商品
    @SuppressLint("SetTextI18n")
    private void setSkuViewHolder(final SkuViewHolder holder, int position) {
        ShoppingCartSkuData cartSkuData = mDatas.get(position);
        ShopCarTaoData tao = cartSkuData.getTao();
        Log.e(TAG, "pos == " + position);
        Log.e(TAG, "skuNumbr == " + cartSkuData.getNumber());
        // All of these numeric strings are parsed on every bind; a null or non-numeric value
        // throws and stops the bind.
        int skuNumber = Integer.parseInt(cartSkuData.getNumber());
        int start_number = Integer.parseInt(tao.getStart_number());
        int maxNumber = Integer.parseInt(tao.getNumber());
        int kuCunNumber = Integer.parseInt(tao.getKucun_number());
        float payDiscountPrice = Float.parseFloat(tao.getPay_price_discount());
        float vipPrice = Float.parseFloat(tao.getMember_price());
        float skuPrice = Float.parseFloat(tao.getPrice_discount());
        float dingjinPrice = Float.parseFloat(tao.getPay_dingjin());
        if (position == 0) {
            holder.cartSkuView.setPadding(0, 0, 0, Utils.dip2px(11.5f));
        } else {
            holder.cartSkuView.setPadding(0, Utils.dip2px(11.5f), 0, Utils.dip2px(11.5f));
        }
        Glide.with(mContext)
                .load(tao.getImg())
                .transform((new GlideRoundTransform(mContext, Utils.dip2px(4))))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.skuImg);
        holder.skuName.setText(tao.getTitle());
        if (!TextUtils.isEmpty(tao.getDoc_name())) {
            holder.skuDoc.setVisibility(View.VISIBLE);
            holder.skuDoc.setText(tao.getDoc_name());
        } else {
            holder.skuDoc.setVisibility(View.GONE);
        }

        // The price-drop row is hidden only when there is no price-drop text and stock is 10 or
        // more. So an item with stock 3 and no price-drop text still shows the row, with the drop
        // text INVISIBLE (keeping its space) and the rate text shown if present.
        if (TextUtils.isEmpty(tao.getDepreciate()) && kuCunNumber >= 10) {
            holder.dropPriceClick.setVisibility(View.GONE);
        } else {
            holder.dropPriceClick.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tao.getDepreciate())) {
                holder.dropPrice.setVisibility(View.VISIBLE);
                holder.dropPrice.setText(tao.getDepreciate());
            } else {
                holder.dropPrice.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(tao.getRate())) {
                holder.skuInventory.setVisibility(View.VISIBLE);
                holder.skuInventory.setText(tao.getRate());
            } else {
                holder.skuInventory.setVisibility(View.INVISIBLE);
            }
        }
        // The cast drops the fraction without rounding, e.g. 99.9 is shown as "¥99".
        holder.skuPrice.setText("¥" + (int) skuPrice);
        holder.skuUnit.setText(tao.getFeeScale());
        // The member price is shown only when it is positive and strictly below the discounted
        // price; 0 or an equal or higher member price hides it.
        if (vipPrice > 0 && vipPrice < skuPrice) {
            holder.vipPrice.setVisibility(View.VISIBLE);
            holder.vipPrice.setText("¥" + (int) vipPrice);
        } else {
            holder.vipPrice.setVisibility(View.GONE);
        }
        setTagView(holder.mFlowLayout, tao.getPromotion());
        // The value is set before the limits; the stepper's own handling of a value outside the
        // limits is not shown here.
        holder.addsubView.setValue(skuNumber);
        holder.addsubView.setMinValue(start_number);
        // The upper limit is the smaller of stock and purchase limit, e.g. stock 5 with limit 10
        // gives 5, and stock 20 with limit 10 gives 10.
        holder.addsubView.setMaxValue(kuCunNumber <= maxNumber ? kuCunNumber : maxNumber);
        holder.skuDeposit.setText("订金 ¥" + dingjinPrice);
        Log.e(TAG, "payDiscountPrice == " + payDiscountPrice);
        Log.e(TAG, "dingjinPrice == " + dingjinPrice);
        // The amount paid at the hospital is the discounted pay price minus the deposit, rounded
        // half-up to two decimals, e.g. 1299.0 minus 100.0 gives "到院支付 ¥1199.0".
        float beforePrice = payDiscountPrice - dingjinPrice;
        BigDecimal b = new BigDecimal(beforePrice);
        float round = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        holder.hosBalace.setText("到院支付 ¥" + round);
        Log.e(TAG, "mDatas.get(pos).getSelected() == " + mDatas.get(position).getSelected());
        // Setting the checkbox here does not start itemSelected, because the checkbox listener
        // only reacts while the button is pressed.
        if ("1".equals(mDatas.get(position).getSelected())) {
            holder.skuHosRadio.setChecked(true);
        } else {
            holder.skuHosRadio.setChecked(false);
        }
    }

    private void setTagView(FlowLayout fl, List<String> list) {
        // Tags are rebuilt on every bind. A null list throws here.
        {
            // Old tags are cleared first because the FlowLayout is reused by recycled holders.
            fl.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                String tagStr = list.get(i);
                TextView tag = new TextView(mContext);
                tag.setText(tagStr);
                tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tag.setBackgroundResource(R.drawable.shopping_cart_sku_tab_background);
                tag.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
                fl.addView(tag);
            }
        }
    }

    /**
     * Sets every item's flag to "1" or "0" and redraws only the checkbox of each row through the
     * "selected_button" payload. It does not call the event listener.
     */
    public void allSelected(boolean isSelected) {
        for (int i = 0; i < mDatas.size(); i++) {
            ShoppingCartSkuData data = mDatas.get(i);
            if (isSelected) {
                data.setSelected("1");
            } else {
                data.setSelected("0");
            }
            notifyItemChanged(i, "selected_button");
        }
    }

    /**
     * Records the new flag on the item first, so isAllCheck already counts this change. A request
     * with flag "2" and the item's hos_id is built when the whole group is now selected, and flag
     * "0" otherwise; select carries the checkbox state.
     */
    private void itemSelected(int pos, boolean isSelected) {
        if (isSelected) {
            mDatas.get(pos).setSelected("1");
        } else {
            mDatas.get(pos).setSelected("0");
        }
        CartSelectedData data = new CartSelectedData();
        data.setCart_id(mDatas.get(pos).getCart_id());
        if (isAllCheck()) {
            data.setFlag("2");
            data.setHos_id(mDatas.get(pos).getHos_id());
        } else {
            data.setFlag("0");
        }
        if (isSelected) {
            data.setSelect("1");
        } else {
            data.setSelect("0");
        }
        if (onEventClickListener != null) {
            // The listener gets the same all-selected result that chose the flag, since nothing
            // changes the list between the two isAllCheck calls.
            onEventClickListener.onSelectedClick(isAllCheck(), data);
        }

    }


    /**
     * Holder for normal items; its listeners read the item at getLayoutPosition() each time, so
     * they follow the row even after items above it are removed.
     */
    public class SkuViewHolder extends RecyclerView.ViewHolder {
        private SlideLayout cartSkuView;
        private TextView skuMenu;
        private LinearLayout skuContent;
        private CheckBox skuHosRadio;
        private ImageView skuImg;
        private TextView skuName;
        private TextView skuDoc;

        private LinearLayout dropPriceClick;
        private TextView dropPrice;
        private TextView skuInventory;
        private TextView skuPrice;
        private TextView skuUnit;
        private TextView vipPrice;
        private FlowLayout mFlowLayout;

        private NumberAddSubView addsubView;
        private TextView skuDeposit;
        private TextView hosBalace;

        public SkuViewHolder(@NonNull View itemView) {
            super(itemView);
            cartSkuView = itemView.findViewById(R.id.shopping_cart_sku_view);
            skuContent = itemView.findViewById(R.id.shopping_cart_sku_content);
            skuMenu = itemView.findViewById(R.id.shopping_cart_sku_menu);
            skuHosRadio = itemView.findViewById(R.id.shopping_cart_sku_hos_radio);
            skuImg = itemView.findViewById(R.id.shopping_cart_sku_img);
            skuName = itemView.findViewById(R.id.shopping_cart_sku_name);
            skuDoc = itemView.findViewById(R.id.shopping_cart_sku_doc);
            dropPriceClick = itemView.findViewById(R.id.shopping_cart_sku_drop_price_click);
            dropPrice = itemView.findViewById(R.id.shopping_cart_sku_drop_price);
            skuInventory = itemView.findViewById(R.id.shopping_cart_sku_inventory);
            skuPrice = itemView.findViewById(R.id.shopping_cart_sku_price);
            skuUnit = itemView.findViewById(R.id.shopping_cart_sku_unit);
            vipPrice = itemView.findViewById(R.id.shopping_cart_sku_vip_price);
            mFlowLayout = itemView.findViewById(R.id.shopping_cart_sku_preferential_flowLayout);

            skuDeposit = itemView.findViewById(R.id.shopping_cart_sku_deposit);
            hosBalace = itemView.findViewById(R.id.shopping_cart_sku_hos_balace);
            addsubView = itemView.findViewById(R.id.shopping_cart_sku_addsub_view);
            skuContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the slide menu is open, a tap only closes it and does not open the
                    // detail page.
                    if (cartSkuView.isOpen()) {
                        cartSkuView.closeMenu();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("id", mDatas.get(getLayoutPosition()).getTao_id());
                        // Normal items open the detail page with source "93", off-shelf items with
                        // "0".
                        intent.putExtra("source", "93");
                        intent.putExtra("objid", "0");
                        intent.setClass(mContext, TaoDetailActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            skuHosRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.e(TAG, "aaa = " + isChecked);
                    // Only user presses are reported; changes made by setChecked during binding or
                    // a payload refresh are ignored.
                    if (buttonView.isPressed()) {
                        itemSelected(getLayoutPosition(), isChecked);
                    }
                }
            });
            skuMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is only reported to the listener as a one-item list; the row stays
                    // until deleteData is called with the item's tao id.
                    if (onEventClickListener != null) {
                        CartDeleteData cartDeleteData = new CartDeleteData();
                        cartDeleteData.setCart_id(mDatas.get(getLayoutPosition()).getCart_id());
                        cartDeleteData.setSku_id(mDatas.get(getLayoutPosition()).getTao_id());
                        List<CartDeleteData> list = new ArrayList<>();
                        list.add(cartDeleteData);
                        onEventClickListener.onDeleteClick(list);
                    }
                }
            });
            addsubView.setOnButtonClickListenter(new NumberAddSubView.OnButtonClickListenter() {
                @Override
                public void onButtonAddClick(int value, boolean isSelected) {
                    // A true isSelected means the stepper accepted the new value. The new quantity
                    // is written into the item before the listener is told with flag "1" and the
                    // row position.
                    if (isSelected) {
                        if (onEventClickListener != null) {
                            Log.e(TAG, "onButtonAddClick value ===  " + value);
                            Log.e(TAG, "position ===  " + getLayoutPosition());
                            mDatas.get(getLayoutPosition()).setNumber(value + "");
                            CartNumberData data = new CartNumberData();
                            data.setCart_id(mDatas.get(getLayoutPosition()).getCart_id());
                            data.setFlag("1");
                            data.setSkuPos(getLayoutPosition());
                            String number = mDatas.get(getLayoutPosition()).getNumber();
                            Log.e(TAG, "number ===  " + number);
                            onEventClickListener.onNumberClick(data);
                        }
                    } else {
                        int kuCunNumber = Integer.parseInt(mDatas.get(getLayoutPosition()).getTao().getKucun_number());
                        int maxNumber = Integer.parseInt(mDatas.get(getLayoutPosition()).getTao().getNumber());
                        // When the stepper refuses an increase, the message names whichever limit
                        // applies: with stock 8 and limit 5 it names the limit of 5, with stock 3
                        // and limit 5 it names the stock of 3.
                        if (kuCunNumber >= maxNumber) {
                            MyToast.makeTextToast2(mContext, "不能再增加啦，最高限购" + maxNumber + "件", 1000).show();
                        } else {
                            MyToast.makeTextToast2(mContext, "不能再增加啦，剩余库存" + kuCunNumber + "件", 1000).show();
                        }
                    }
                }

                @Override
                public void onTextViewClick(int value) {
                    if (onEventClickListener != null) {
                        Log.e(TAG, "onTextViewClick value ===  " + value);
                        mDatas.get(getLayoutPosition()).setNumber(value + "");
                        CartNumberData data = new CartNumberData();
                        data.setCart_id(mDatas.get(getLayoutPosition()).getCart_id());
                        data.setFlag("3");
                        data.setSkuPos(getLayoutPosition());
                        data.setValue(value);
                        onEventClickListener.onNumberClick(data);
                    }
                }

                @Override
                public void onButtonSubClick(int value, boolean isSelected) {
                    // Accepted decreases are stored and reported with flag "2".
                    if (isSelected) {
                        if (onEventClickListener != null) {
                            Log.e(TAG, "onButtonSubClick value ===  " + value);
                            mDatas.get(getLayoutPosition()).setNumber(value + "");
                            CartNumberData data = new CartNumberData();
                            data.setCart_id(mDatas.get(getLayoutPosition()).getCart_id());
                            data.setFlag("2");
                            data.setSkuPos(getLayoutPosition());
                            onEventClickListener.onNumberClick(data);
                        }
                    } else {
                        int start_number = Integer.parseInt(mDatas.get(getLayoutPosition()).getTao().getStart_number());
                        // A start number of 1 or more is named in the message as the minimum; 0 or
                        // less gives the plain message.
                        if (start_number >= 1) {
                            MyToast.makeTextToast2(mContext, "不能再减少啦，最低" + start_number + "件起预订", 1000).show();
                        } else {
                            MyToast.makeTextToast2(mContext, "不能再减少啦", 1000).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Holder for off-shelf items: a tap still opens the detail page and the slide menu still
     * offers deletion, but there is no checkbox or quantity stepper.
     */
    public class FailureViewHolder extends RecyclerView.ViewHolder {
        private SlideLayout cartSkuView;
        private LinearLayout skuContent;
        private TextView skuMenu;
        private ImageView skuImg;
        private TextView skuNameFailure;
        private TextView skuDescribeFailure;

        public FailureViewHolder(@NonNull View itemView) {
            super(itemView);
            cartSkuView = itemView.findViewById(R.id.shopping_cart_failure_sku_view);
            skuContent = itemView.findViewById(R.id.shopping_cart_failure_sku_content);
            skuMenu = itemView.findViewById(R.id.shopping_cart_failure_sku_menu);
            skuImg = itemView.findViewById(R.id.shopping_cart_failure_sku_img);
            skuNameFailure = itemView.findViewById(R.id.shopping_cart_failure_sku_name);
            skuDescribeFailure = itemView.findViewById(R.id.shopping_cart_failure_sku_describe);

            skuContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cartSkuView.isOpen()) {
                        cartSkuView.closeMenu();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("id", mDatas.get(getLayoutPosition()).getTao_id());
                        intent.putExtra("source", "0");
                        intent.putExtra("objid", "0");
                        intent.setClass(mContext, TaoDetailActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            Log.e(TAG, "skuMenu === " + skuMenu);
            skuMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        CartDeleteData cartDeleteData = new CartDeleteData();
                        cartDeleteData.setCart_id(mDatas.get(getLayoutPosition()).getCart_id());
                        cartDeleteData.setSku_id(mDatas.get(getLayoutPosition()).getTao_id());
                        List<CartDeleteData> list = new ArrayList<>();
                        list.add(cartDeleteData);
                        onEventClickListener.onDeleteClick(list);
                    }
                }
            });

        }
    }

    /**
     * Implemented by the caller to send cart changes on; the adapter has already changed its own
     * data before these methods are called.
     */
    public interface OnEventClickListener {
        void onSelectedClick(boolean isAllChecked, CartSelectedData data);

        void onDeleteClick(List<CartDeleteData> list);

        void onNumberClick(CartNumberData data);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in the adapter's
     * state.
     */
    public List<ShoppingCartSkuData> getDatas() {
        return mDatas;
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Removes only the first item whose tao id matches; the loop stops at once, so the shift of
     * later indexes after remove does not matter. An unknown id leaves the list unchanged.
     */
    public void deleteData(String skuId) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getTao_id().equals(skuId)) {
                Log.e(TAG, "删除第 == " + i + "个");
                mDatas.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Returns false only when some item has exactly "0"; null or other values do not count as
     * unselected, and an empty list gives true.
     */
    public boolean isAllCheck() {
        for (ShoppingCartSkuData data : mDatas) {
            if ("0".equals(data.getSelected())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Despite the name, returns true when at least one item is exactly "1" and false when none is,
     * including for an empty list.
     */
    public boolean isAllNotCheck() {
        for (ShoppingCartSkuData data : mDatas) {
            if ("1".equals(data.getSelected())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds one discounted pay price per selected item and does not multiply by quantity, e.g. two
     * selected items at 100.5 and 200 give 300.5 whatever their numbers.
     */
    public float getHosSelectedPrice() {
        float totalPrice = 0;
        for (ShoppingCartSkuData data : mDatas) {
            if ("1".equals(data.getSelected())) {
                totalPrice += Float.parseFloat(data.getTao().getPay_price_discount());
            }
        }
        return totalPrice;
    }
}
