/*
 * Runs a shopping-cart screen: it loads a recommendation list, then the cart (stores, each with a
 * list of sku rows), and keeps the select-all box, the payable total, the discount text and a
 * countdown bar in step with the server. The chain starts in initData and onResume with
 * loadRemmendData, whose success callback calls loadingData whatever the response code.
 * loadingData builds a new ShoppingCartAdapter and wires its select, delete and quantity callbacks
 * to selectedData, the delete dialog and numberData. Each of those sends its own request and then
 * calls preferentialData to recompute the price. The top-bar right text switches between a normal
 * mode and a manage mode, and the settle button's label (checkout or delete) decides what onClick
 * does. EventBus string messages can trigger either reload.
 */
package com.module.shopping.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.module.MainTableActivity;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.community.model.bean.ExposureLoginData;
import com.module.community.other.StaggeredItemDecoretion;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.activity.ProjectContrastActivity730;
import com.module.other.netWork.netWork.ServerData;
import com.module.shopping.controller.adapter.ShoppingCarRecommendAdapter;
import com.module.shopping.controller.adapter.ShoppingCartAdapter;
import com.module.shopping.controller.adapter.ShoppingCartSkuAdapter;
import com.module.shopping.model.api.ShopcarRcommendApi;
import com.module.shopping.model.api.ShoppingCartApi;
import com.module.shopping.model.api.ShoppingCartDeleteApi;
import com.module.shopping.model.api.ShoppingCartNumberApi;
import com.module.shopping.model.api.ShoppingCartPreferentialApi;
import com.module.shopping.model.api.ShoppingCartSelectedApi;
import com.module.shopping.model.bean.CartDeleteData;
import com.module.shopping.model.bean.CartNumberData;
import com.module.shopping.model.bean.CartSelectedData;
import com.module.shopping.model.bean.PreferentialRank;
import com.module.shopping.model.bean.ShopCarBean;
import com.module.shopping.model.bean.ShopCarCounpos;
import com.module.shopping.model.bean.ShoppingCartData;
import com.module.shopping.model.bean.ShoppingCartPreferentialData;
import com.module.shopping.model.bean.ShoppingCartSkuData;
import com.module.shopping.view.HeaderAndFooterRecyclerViewAdapter;
import com.module.shopping.view.SlideLayout;
import com.module.taodetail.model.bean.HomeTaoData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.TimerTextView;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.YMStaggeredGridLayoutManager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车列表页面
 */
public class ShoppingCartActivity extends YMBaseActivity {
    @BindView(R.id.shopping_cart_top)
    CommonTopBar mTop;
    @BindView(R.id.shopping_cart_hos_sku)
    RecyclerView mHosSku;
    /**
     * Select-all box. Code also calls setChecked on it often, so its listener acts only when the
     * box is pressed.
     */
    @BindView(R.id.shopping_cart_selected)
    CheckBox mSelected;
    /**
     * Shows the selected total minus the top discount, rounded to two decimals and never below
     * zero (see preferentialData).
     */
    @BindView(R.id.shopping_cart_allprice)
    TextView mAllprice;
    /**
     * Its label is "去结算" in normal mode and "删除" in manage mode; onClick reads the label to decide
     * between checkout and delete.
     */
    @BindView(R.id.shopping_cart_settle_accounts)
    TextView mSettleAccounts;
    @BindView(R.id.shopping_cart_preferential)
    TextView mPreferential;
    /**
     * Stock or price-drop hint line, set by setTopText.
     */
    @BindView(R.id.shopping_cart_prompt)
    TextView mPrompt;
    @BindView(R.id.shopping_car_coupons)
    TextView mShopCarText;
    @BindView(R.id.shopping_cart_refresh)
    SmartRefreshLayout mPullRefresh;
    @BindView(R.id.btn_gonshop)
    Button mButtonGoshop;
    @BindView(R.id.shopping_car_notdata_desc)
    TextView mShopCarNoDataDesc;
    @BindView(R.id.shopping_car_notdata_text)
    TextView mShopCarNoDataText;
    @BindView(R.id.shopping_car_notdataz_img)
    ImageView mShopCarNoDataImg;
    @BindView(R.id.shopping_car_countdown_time)
    TimerTextView mShopCarCountDownTime;
    /**
     * Bar holding the discount text and countdown. preferentialData shows it and manage mode hides
     * it.
     */
    @BindView(R.id.shopping_car_count_visorgone)
    RelativeLayout mShopCarCountVisorgone;
    @BindView(R.id.shopping_car_coupons_price)
    TextView mShopCarCouponsprice;
    @BindView(R.id.shopping_car_coupons_desc)
    TextView mShopCarCouponsDesc;
    @BindView(R.id.shopping_car_coupons_btn)
    Button mShopCarCouponsBtn;
    @BindView(R.id.shopping_car_coupons_container)
    LinearLayout mShopCarCouponsContainer;
    @BindView(R.id.shopping_car_recommend_list)
    RecyclerView mShopCarRecommendList;
    /**
     * Container shown when the cart has rows; shoppingCartNo below is its empty-cart counterpart,
     * and exactly one is made visible after each load or delete.
     */
    @BindView(R.id.shopping_cart_yes)
    LinearLayout shoppingCartYes;
    @BindView(R.id.shopping_cart_no)
    LinearLayout shoppingCartNo;
    @BindView(R.id.unlogin_layout)
    RelativeLayout mUnLoginLayout;
    @BindView(R.id.shopping_unlogin_btn)
    Button mUnLoginBtn;
    @BindView(R.id.shopping_cart_allprice_container)
    LinearLayout mAllpriceContainer;

    private String TAG = "ShoppingCartActivity";
    private ShoppingCartAdapter mShoppingCartAdapter;
    private ShoppingCartApi shoppingCartApi;
    private ShoppingCartDeleteApi shoppingCartDeleteApi;
    private ShoppingCartNumberApi shoppingCartNumberApi;
    private ShoppingCartSelectedApi shoppingCartSelectedApi;
    private ShoppingCartPreferentialApi shoppingCartPreferentialApi;
    private ShopcarRcommendApi mShopcarRcommendApi;
    private NordaRelDialog nordaRelDialog;
    /**
     * Kept as a field so callers can store the pending delete list in its data before showing the
     * shared dialog.
     */
    private DeleteDialogClickListener deleteDialogClickListener;
    private RecyclerView mRecommendList;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * Recommendation items from loadRemmendData. They feed the grid and are also passed to each
     * new cart adapter in loadingData.
     */
    private ArrayList<HomeTaoData> mData;
    private ShoppingCarRecommendAdapter mRecommendAdapter;
    /**
     * Last parsed cart response; setNoDataText reads its coupon, so it is only valid after a
     * successful loadingData.
     */
    private ShopCarBean mShopCarBean;
    private ShopCarCounpos mCoupons;
    /**
     * Remembers whether preferentialData last showed the countdown bar, so that leaving manage
     * mode can restore it.
     */
    private boolean isShowCoupons = false;
    /**
     * Comma-separated tao ids built for the compare page; emptied again right after use.
     */
    private String tao_id;
    /**
     * loadRemmendData runs on every onResume, so this flag keeps the grid from stacking a new item
     * decoration on each reload.
     */
    private boolean isAddDecoretion = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initView() {

        // Pushes the top bar down by the status bar height so its content starts below the status
        // bar.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        ((ViewGroup.MarginLayoutParams) mTop.getLayoutParams()).topMargin = statusbarHeight;
        // A single confirmation dialog is reused for every delete; its listener's data is set just
        // before each show.
        nordaRelDialog = new NordaRelDialog(mContext, "好东西很抢手，确定要删除？", "再想想", "删除");
        deleteDialogClickListener = new DeleteDialogClickListener();
        nordaRelDialog.setBtnClickListener(deleteDialogClickListener);
        mTop.setRightTextVisibility(View.VISIBLE);
        mTop.setBottomLineVisibility(View.GONE);
        mTop.getTv_right().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTop.setRightText2Visibility(View.VISIBLE);
        mTop.setRightText2("项目对比");
        // Compare action: works only while one of the cart containers is visible, and gathers the
        // tao_id of every sku row whose selected flag is "1", across all store groups.
        mTop.setRightText2ClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                if (shoppingCartNo.getVisibility() == View.VISIBLE || shoppingCartYes.getVisibility() == View.VISIBLE) {
                    List<String> toatIdList = new ArrayList<String>();
                    if (mShoppingCartAdapter != null) {
                        for (int i = 0; i < mShoppingCartAdapter.getmDatas().size(); i++) {
                            for (int j = 0; j < mShoppingCartAdapter.getmDatas().get(i).getData().size(); j++) {
                                if (((mShoppingCartAdapter.getmDatas().get(i)).getData().get(j)).getSelected().equals("1")) {
                                    toatIdList.add(mShoppingCartAdapter.getmDatas().get(i).getData().get(j).getTao_id());
                                }
                            }
                        }
                    }
                    // List.toString gives "[12, 34]"; stripping the brackets and trimming leaves
                    // "12, 34", which is sent both to statistics and to the compare page.
                    tao_id = StringUtils.strip(toatIdList.toString(),"[]").trim();
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("to_page_type", "167");
                    hashMap.put("event_others", tao_id);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("cart_to_tao_pk")
                            , hashMap, new ActivityTypeData("93"));
                    ProjectContrastActivity730.invoke(mContext, tao_id, "3");
                    tao_id = "";
                }
            }
        });
        // The right text itself holds the mode: "管理" means normal mode, so a click enters manage
        // mode; any other text returns to normal mode.
        mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {

            @Override
            public void onClick(View view) {
                if ("管理".equals(mTop.getTv_right().getText().toString())) {
                    if (mShoppingCartAdapter != null) {
                        // Manage mode clears select-all so that delete starts from a fresh choice.
                        // Only the local box is changed; no selection request is sent.
                        mShoppingCartAdapter.cartState(true);
                        mSelected.setChecked(false);
                    }
                    mTop.setRightText("完成");
                    mSettleAccounts.setText("删除");
                    // INVISIBLE rather than GONE keeps the price area's space, so the bottom bar
                    // layout does not shift while switching modes.
                    mAllpriceContainer.setVisibility(View.INVISIBLE);
                    mShopCarCountVisorgone.setVisibility(View.GONE);
                } else {
                    if (mShoppingCartAdapter != null) {
                        mShoppingCartAdapter.cartState(false);
                        // Leaving manage mode resyncs select-all with the adapter, because rows
                        // may have been ticked while managing.
                        mSelected.setChecked(mShoppingCartAdapter.allSelected());
                    }
                    mTop.setRightText("管理");
                    mSettleAccounts.setText("去结算");
                    mAllpriceContainer.setVisibility(View.VISIBLE);
                    // Restores the countdown bar only if the last discount refresh decided it
                    // should show.
                    if (isShowCoupons) {
                        mShopCarCountVisorgone.setVisibility(View.VISIBLE);
                    } else {
                        mShopCarCountVisorgone.setVisibility(View.GONE);
                    }
                }

            }
        });
        mUnLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.isLoginAndBind(mContext);

            }
        });
        mUnLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.isLoginAndBind(mContext);

            }
        });


        // Returns to the main tabs. The tab position saved under "tao_index" is used, or position
        // 1 when none is saved (stored as -1). This screen then finishes.
        mButtonGoshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MainTableActivity.mainBottomBar != null) {
                    int aInt = Cfg.loadInt(mContext, "tao_index", -1);
                    if (aInt != -1) {
                        MainTableActivity.mainBottomBar.setCheckedPos(aInt);
                    } else {
                        MainTableActivity.mainBottomBar.setCheckedPos(1);
                    }
                }
                Intent it = new Intent(mContext, MainTableActivity.class);
                startActivity(it);
                finish();

            }
        });

        // Pull-to-refresh reloads only the cart; loadingData stops the refresh indicator once the
        // response arrives.
        mPullRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadingData();
            }
        });
        // Routes the settle button's clicks to onClick.
        setMultiOnClickListener(mSettleAccounts);
        // Stores an exposure-login marker as JSON; onDestroy overwrites it with an empty string.
        ExposureLoginData loginData = new ExposureLoginData("93", "0");
        Cfg.saveStr(mContext, "exposure_login", new Gson().toJson(loginData));
    }

    /**
     * "6022" reloads only the cart. "refresh" reloads the recommendations, which then reload the
     * cart as well. Any other string is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(String flag) {
        Log.e(TAG, "refresh ==" + flag);
        switch (flag) {
            case "6022":
                loadingData();
                break;
            case "refresh":
                loadRemmendData();
                break;
        }
    }

    /**
     * onStart runs every time the screen becomes visible. EventBus throws if the same subscriber
     * registers twice, hence the check.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Updates the not-logged-in overlay and reloads recommendations, and through them the cart, on
     * each return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Utils.isLogin()) {
            mUnLoginLayout.setVisibility(View.VISIBLE);
        } else {
            mUnLoginLayout.setVisibility(View.GONE);
        }
        loadRemmendData();

    }

    /**
     * The API objects must exist before any load, since loadRemmendData and everything it chains
     * to use them.
     */
    @Override
    protected void initData() {
        shoppingCartApi = new ShoppingCartApi();
        shoppingCartDeleteApi = new ShoppingCartDeleteApi();
        shoppingCartNumberApi = new ShoppingCartNumberApi();
        shoppingCartSelectedApi = new ShoppingCartSelectedApi();
        shoppingCartPreferentialApi = new ShoppingCartPreferentialApi();
        mShopcarRcommendApi = new ShopcarRcommendApi();
        loadRemmendData();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The settle button works in two ways, chosen by its current label.
        if (v.getId() == R.id.shopping_cart_settle_accounts) {
            if ("去结算".equals(mSettleAccounts.getText().toString())) {
                if (Utils.isLoginAndBind(mContext)) {  //判断登录绑定
                    // Checkout needs at least one selected row. The order page gets buy_for_cart =
                    // "1" to mark that the order comes from the cart.
                    if (mShoppingCartAdapter.haveSelected()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("buy_for_cart", "1");
                        mFunctionManager.goToActivity(MakeSureOrderActivity.class, bundle);
                    } else {
                        mFunctionManager.showShort("还没有选择商品哦");
                    }
                }
            } else {
                // Manage mode: the selected rows are collected and handed to the dialog listener,
                // and deleteData runs only if the user confirms.
                if (getCartDeleteData().size() > 0) {
                    deleteDialogClickListener.data = getCartDeleteData();
                    nordaRelDialog.show();
                } else {
                    mFunctionManager.showShort("没有选中删除项");
                }
            }
        }
    }

    /**
     * Fetches the cart. On code "1" it fills the coupon header, then either builds a new adapter
     * and its listeners or shows the empty-cart view.
     */
    private void loadingData() {

        shoppingCartApi.getCallBack(mContext, shoppingCartApi.getmShoppingCartHashMap(), new BaseCallBackListener<ServerData>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ServerData serverData) {
                // Called before the code check, so the pull-to-refresh indicator stops even when
                // the server reports a failure.
                mPullRefresh.finishRefresh();
                if (("1").equals(serverData.code)) {
                    mShopCarBean = JSONUtil.TransformSingleBean(serverData.data, ShopCarBean.class);

                    mCoupons = mShopCarBean.getCoupons();
                    if (mCoupons != null) {
                        mShopCarCouponsContainer.setVisibility(View.VISIBLE);
                        mShopCarCouponsprice.setText(mCoupons.getMoney());
                        mShopCarCouponsDesc.setText(mCoupons.getUse_text());
                        // isGet is captured when the button is bound. A click opens the use URL
                        // when it is "1" and the receive URL otherwise.
                        final String isGet = mCoupons.getIs_get();
                        if ("1".equals(isGet)) {
                            mShopCarCouponsBtn.setText("去使用");
                        } else {
                            mShopCarCouponsBtn.setText("立即领取");
                        }
                        YmStatistics.getInstance().tongjiApp(new EventParamData("cart_coupons_exposure"));
                        mShopCarCouponsBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("1".equals(isGet)) {
                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(mCoupons.getUse_url());
                                } else {
                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(mCoupons.getReceive_url());
                                }
                            }
                        });
                    } else {
                        mShopCarCouponsContainer.setVisibility(View.GONE);
                    }

                    List<ShoppingCartData> list = mShopCarBean.getTao_list();

                    if (list != null && list.size() > 0) {
                        mTop.setRightTextVisibility(View.VISIBLE);
                        shoppingCartYes.setVisibility(View.VISIBLE);
                        shoppingCartNo.setVisibility(View.GONE);
                        // A new layout manager and adapter are made on every load, so all row and
                        // selection state comes from the fresh response.
                        ScrollLayoutManager scrollLayoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        mHosSku.setLayoutManager(scrollLayoutManager);
                        mShoppingCartAdapter = new ShoppingCartAdapter(mContext, list);
                        mHosSku.setAdapter(mShoppingCartAdapter);

                        // Recommendations are loaded before this call in loadRemmendData, so on
                        // that path the adapter gets them here.
                        if (CollectionUtils.isNotEmpty(mData))
                            mShoppingCartAdapter.setData(mData);


                        //设置top的文字
                        setTopText();
                        mSelected.setChecked(mShoppingCartAdapter.allSelected());
                        // The price depends on the adapter's selected total, so it is recomputed
                        // only after the adapter is in place.
                        preferentialData();
                        mShoppingCartAdapter.setOnEventClickListener(new ShoppingCartAdapter.OnEventClickListener() {
                            @Override
                            public void onSelectedClick(boolean isSelected, CartSelectedData data) {
                                // The adapter reports the cart's overall all-selected state after
                                // a row or group toggle, and that state is mirrored on the box.
                                mSelected.setChecked(isSelected);
                                selectedData(data);
                            }

                            @Override
                            public void onDeleteClick(List<CartDeleteData> data) {
                                deleteDialogClickListener.data = data;
                                nordaRelDialog.show();
                            }

                            @Override
                            public void onNumberClick(CartNumberData data) {
                                numberData(data);
                            }
                        });
                        mSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // isPressed filters out the setChecked calls made by code (after
                                // loads, toggles and deletes), so only a real touch selects or
                                // clears every row and sends a flag "1" request.
                                if (buttonView.isPressed()) {
                                    mShoppingCartAdapter.allSelected(isChecked);
                                    CartSelectedData data = new CartSelectedData();
                                    data.setFlag("1");
                                    if (isChecked) {
                                        data.setSelect("1");
                                    } else {
                                        data.setSelect("0");
                                    }
                                    selectedData(data);
                                }
                            }
                        });
                        //滑动的关闭
                        mHosSku.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                            }

                            // When the user starts dragging the list, any row whose slide menu is
                            // open is closed.
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                SlideLayout slideLayout = mShoppingCartAdapter.getStateChangeListener().getSlideLayout();

                                Log.e(TAG, "newState == " + newState);
                                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                    if (slideLayout != null) {
                                        slideLayout.closeMenu();
                                    }
                                }
                            }
                        });
                    } else {
                        // An empty or missing list switches to the empty view and hides the manage
                        // text, since there is nothing to manage.
                        shoppingCartYes.setVisibility(View.GONE);
                        shoppingCartNo.setVisibility(View.VISIBLE);
                        mTop.setRightTextVisibility(View.GONE);
                        setNoDataText();
                    }
                }
            }


        });
    }


    /**
     * A coupon whose money is neither empty nor "0" gives a compact layout: a 66x66 dp image, a 22
     * dp top margin, the darker text colour and a visible description. Otherwise the image is
     * 120x118 dp with a 44 dp margin, the lighter colour, and the description is hidden. For
     * example, money "0" takes the second branch.
     */
    private void setNoDataText() {
        ShopCarCounpos coupons = mShopCarBean.getCoupons();
        if (coupons != null && (!TextUtils.isEmpty(coupons.getMoney()) && !"0".equals(coupons.getMoney()))) {
            ViewGroup.LayoutParams layoutParams = mShopCarNoDataImg.getLayoutParams();
            layoutParams.height = Utils.dip2px(66);
            layoutParams.width = Utils.dip2px(66);
            mShopCarNoDataImg.setLayoutParams(layoutParams);

            // The same params object is cast to MarginLayoutParams, which needs the image's parent
            // to use margin-capable layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mShopCarNoDataImg.getLayoutParams();
            params.topMargin = Utils.dip2px(22);
            mShopCarNoDataImg.setLayoutParams(params);

            mShopCarNoDataText.setTextColor(ContextCompat.getColor(mContext, R.color._66));
            mShopCarNoDataDesc.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams layoutParams = mShopCarNoDataImg.getLayoutParams();
            layoutParams.height = Utils.dip2px(120);
            layoutParams.width = Utils.dip2px(118);
            mShopCarNoDataImg.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mShopCarNoDataImg.getLayoutParams();
            params.topMargin = Utils.dip2px(44);
            mShopCarNoDataImg.setLayoutParams(params);

            mShopCarNoDataText.setTextColor(ContextCompat.getColor(mContext, R.color._99));
            mShopCarNoDataDesc.setVisibility(View.GONE);
        }


    }

    /**
     * Requests recommendations with list_source "1". On success the cart is loaded next, and the
     * result fills a two-column staggered grid.
     */
    private void loadRemmendData() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("list_source", "1");
        mShopcarRcommendApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    mData = JSONUtil.jsonToArrayList(serverData.data, HomeTaoData.class);
                    // The cart is loaded after mData is set so that loadingData can hand the
                    // recommendations to the new cart adapter.
                    loadingData();
                    if (CollectionUtils.isNotEmpty(mData)) {
                        YMStaggeredGridLayoutManager manager  = new YMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                        mShopCarRecommendList.setItemAnimator(null);
                        mShopCarRecommendList.setLayoutManager(manager);
                        mShopCarRecommendList.setHasFixedSize(true);
                        // Nested scrolling is off so the grid scrolls with the outer page rather
                        // than on its own.
                        mShopCarRecommendList.setNestedScrollingEnabled(false);
                        mShopCarRecommendList.setFocusableInTouchMode(false);
                        StaggeredItemDecoretion decoretion = new StaggeredItemDecoretion();
                        if (!isAddDecoretion) {
                            mShopCarRecommendList.addItemDecoration(decoretion);
                            isAddDecoretion = true;
                        }
                        ShoppingCarRecommendAdapter recommendAdapter = new ShoppingCarRecommendAdapter(R.layout.item_tao_staggered_view, mData);
                        mShopCarRecommendList.setAdapter(recommendAdapter);
                        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The position indexes mData, the same list given to the adapter.
                                // The item's event parameters go to statistics, then the detail
                                // page opens with its id.
                                HashMap<String, String> event_params = mData.get(position).getEvent_params();
                                YmStatistics.getInstance().tongjiApp(event_params);
                                Intent it = new Intent(mContext, TaoDetailActivity.class);
                                it.putExtra("id", mData.get(position).getId());
                                it.putExtra("source", "0");
                                it.putExtra("objid", "0");
                                startActivity(it);
                            }
                        });
                    }
                } else {
                    // A non-success code still loads the cart, just without new recommendations.
                    loadingData();
                }
            }
        });
    }

    /**
     * Flag "0" targets one row by cart_id, "2" a whole store group by hos_id, and "1" the whole
     * cart with neither id. flag and select are always sent. On success the group at hosPos has
     * its red-package view refreshed and the price is recomputed.
     */
    private void selectedData(CartSelectedData data) {
        Log.e(TAG, "data.getCart_id() == " + data.getCart_id());
        Log.e(TAG, "data.getFlag() == " + data.getFlag());
        Log.e(TAG, "data.getHos_id() == " + data.getHos_id());
        Log.e(TAG, "data.getSelect() == " + data.getSelect());
        // Captured before the async call so the callback refreshes the group that was clicked.
        final int hosPos = data.getHosPos();
        switch (data.getFlag()) {
            case "0":
                shoppingCartSelectedApi.addData("cart_id", data.getCart_id());
                shoppingCartSelectedApi.addData("hos_id", "");
                break;
            case "1":

                break;
            case "2":
                shoppingCartSelectedApi.addData("cart_id", "");
                shoppingCartSelectedApi.addData("hos_id", data.getHos_id());
                break;
        }
        shoppingCartSelectedApi.addData("flag", data.getFlag());
        shoppingCartSelectedApi.addData("select", data.getSelect());
        shoppingCartSelectedApi.getCallBack(mContext, shoppingCartSelectedApi.getmShoppingCartSelectedHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                Log.e(TAG, "选中操作serverData == " + serverData.toString());
                if ("1".equals(serverData.code)) {
                    mShoppingCartAdapter.notifyItemLocal(hosPos, "red_package");
                    preferentialData();
                }
            }
        });
    }

    /**
     * Sends the cart ids as a JSON array; for example ids "5" and "9" become ["5","9"].
     * deleteCartData removes the rows locally right after the request is issued, not in its
     * callback. The callback refreshes the cart count badge and the price.
     */
    private void deleteData(List<CartDeleteData> data) {
        List<String> cartList = new ArrayList<>();
        for (CartDeleteData cartDeleteData : data) {
            cartList.add(cartDeleteData.getCart_id());
        }
        String cartJson = new Gson().toJson(cartList);
        Log.e(TAG, "cartJson == " + cartJson);
        shoppingCartDeleteApi.addData("cart_json", cartJson);
        shoppingCartDeleteApi.getCallBack(mContext, shoppingCartDeleteApi.getmShoppingCartDeleteHashMap(), new BaseCallBackListener<List<ShoppingCartData>>() {
            @Override
            public void onSuccess(List<ShoppingCartData> list) {
                Log.e(TAG, "删除数据 = " + list.toString());
                Utils.getCartNumber(mContext);
                preferentialData();
            }
        });
        deleteCartData(data);

    }


    /**
     * Each item is found by hos_id. If that group has a bound sku adapter, the adapter removes the
     * sku, or the whole group when it was the last row. Without a bound adapter, the group's data
     * list is edited directly, matching tao_id against sku_id, which getCartDeleteData filled from
     * tao_id.
     */
    private void deleteCartData(List<CartDeleteData> data) {
        for (CartDeleteData cartDeleteData : data) {
            String hos_id = cartDeleteData.getHos_id();
            String sku_id = cartDeleteData.getSku_id();
            Log.e(TAG, "hos_id == " + hos_id);
            ShoppingCartSkuAdapter skuAdapters = mShoppingCartAdapter.getSkuIdAdapters(hos_id);
            if (skuAdapters != null) {
                // Removing the last sku removes the whole store group, so no empty group header is
                // left.
                if (skuAdapters.getDatas().size() == 1) {
                    mShoppingCartAdapter.deleteData(hos_id);
                    mSelected.setChecked(mShoppingCartAdapter.allSelected());
                } else {
                    skuAdapters.deleteData(sku_id);
                    mSelected.setChecked(mShoppingCartAdapter.allSelected());
                    mShoppingCartAdapter.notifyItemLocal(hos_id, "red_package");
                    mShoppingCartAdapter.notifyItemLocal(hos_id, "selected_button");
                }
            } else {
                // Only the first group with a matching hos_id is changed; the break stops the
                // search there.
                for (int i = 0; i < mShoppingCartAdapter.getmDatas().size(); i++) {
                    if (mShoppingCartAdapter.getmDatas().get(i).getHos_id().equals(hos_id)) {
                        if (mShoppingCartAdapter.getmDatas().get(i).getData().size() == 1) {
                            mShoppingCartAdapter.deleteData(hos_id);
                            mSelected.setChecked(mShoppingCartAdapter.allSelected());
                            break;
                        }
                        for (int j = 0; j < mShoppingCartAdapter.getmDatas().get(i).getData().size(); j++) {
                            if (mShoppingCartAdapter.getmDatas().get(i).getData().get(j).getTao_id().equals(sku_id)) {
                                mShoppingCartAdapter.getmDatas().get(i).getData().remove(j);
                                break;
                            }
                        }
                        mSelected.setChecked(mShoppingCartAdapter.allSelected());
                        mShoppingCartAdapter.notifyItemLocal(hos_id, "red_package");
                        mShoppingCartAdapter.notifyItemLocal(hos_id, "selected_button");
                        break;
                    }
                }
            }
        }
        // After all removals the prompt is recomputed and the view switches to empty if no groups
        // are left.
        setTopText();
        if (mShoppingCartAdapter.getmDatas().size() > 0) {
            mTop.setRightTextVisibility(View.VISIBLE);
            shoppingCartYes.setVisibility(View.VISIBLE);
            shoppingCartNo.setVisibility(View.GONE);
        } else {
            mTop.setRightTextVisibility(View.GONE);
            shoppingCartYes.setVisibility(View.GONE);
            shoppingCartNo.setVisibility(View.VISIBLE);
            setNoDataText();
        }
    }

    /**
     * Changes a row's quantity. "number" is sent only when value is positive, so a zero or
     * negative value sends just cart_id and flag. On success the returned row replaces the one at
     * skuPos in group hosPos, and that row and the group's red-package view are redrawn.
     */
    private void numberData(CartNumberData data) {
        final String cart_id = data.getCart_id();
        final String flag = data.getFlag();
        final int hosPos = data.getHosPos();
        final int skuPos = data.getSkuPos();
        final int value = data.getValue();
        Log.e(TAG, "cart_id == " + cart_id);
        Log.e(TAG, "flag == " + flag);
        shoppingCartNumberApi.addData("cart_id", cart_id);
        shoppingCartNumberApi.addData("flag", flag);
        // With a non-positive value, no number is added on this call.
        if (value > 0) {
            shoppingCartNumberApi.addData("number", value + "");
        }
        shoppingCartNumberApi.getCallBack(mContext, shoppingCartNumberApi.getmShoppingCartNumberHashMap(), new BaseCallBackListener<ShoppingCartSkuData>() {
            @Override
            public void onSuccess(ShoppingCartSkuData shoppingCartSkuData) {
                preferentialData();
                if (mShoppingCartAdapter.getSkuAdapters(hosPos).getDatas() != null) {
                    mShoppingCartAdapter.getSkuAdapters(hosPos).getDatas().set(skuPos, shoppingCartSkuData);
                }
                mShoppingCartAdapter.getSkuAdapters(hosPos).notifyItemChanged(skuPos);
                mShoppingCartAdapter.notifyItemLocal(hosPos, "red_package");
            }
        });
    }

    /**
     * Fetches the available discounts, sorts them with PreferentialRank and uses the first. The
     * total is the selected price minus its money, rounded half-up to two decimals and shown as 0
     * if negative. For example, 120.5 − 20 shows ¥100.5, and 150 − 200 shows ¥0.
     */
    private void preferentialData() {
        shoppingCartPreferentialApi.getCallBack(mContext, shoppingCartPreferentialApi.getHashMap(), new BaseCallBackListener<List<ShoppingCartPreferentialData>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(List<ShoppingCartPreferentialData> shoppingCartPreferentialData) {
                Collections.sort(shoppingCartPreferentialData, new PreferentialRank());
                for (ShoppingCartPreferentialData preferentialData : shoppingCartPreferentialData) {
                    Log.e(TAG, "订金满" + preferentialData.getLowest_consumption() + "减" + preferentialData.getMoney());
                }
                if (shoppingCartPreferentialData.size() > 0) {
                    ShoppingCartPreferentialData shoppingCartPreferentialData1 = shoppingCartPreferentialData.get(0);
                    mPreferential.setText("订金满" + shoppingCartPreferentialData1.getLowest_consumption() + "减" + shoppingCartPreferentialData1.getMoney());
                    float price = 0;
                    price = mShoppingCartAdapter.getSelectedPrice() - Float.parseFloat(shoppingCartPreferentialData1.getMoney());

                    BigDecimal eachSku = new BigDecimal(price);
                    float sku_money = eachSku.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();   // 保留2位小数
                    mAllprice.setText("¥" + ((sku_money < 0) ? 0 : sku_money));
                    // The end time is turned into a date string and compared with the current time
                    // in "yyyy-MM-dd HH:mm:ss" form. The first four elements of the difference go
                    // to the timer, and the bar shows when the first element is at most 1.
                    String formatTime = Utils.stampToPhpDate(shoppingCartPreferentialData1.getEnd_time());
                    Date date = new Date();
                    String date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                    long[] remainTime = Utils.getTimeSub(date1, formatTime);
                    long[] sumTime = new long[]{remainTime[0], remainTime[1], remainTime[2], remainTime[3]};
                    if (sumTime[0] <= 1) {
                        mShopCarCountVisorgone.setVisibility(View.VISIBLE);
                        isShowCoupons = true;
                        mShopCarText.setText("满" + shoppingCartPreferentialData1.getLowest_consumption() + "减" + shoppingCartPreferentialData1.getMoney());
                        mShopCarCountDownTime.setTimes(sumTime);
                        mShopCarCountDownTime.setCopywriting("使用倒计时 ");
                        // This method runs after every selection, quantity or delete change, so
                        // the timer is started only if it is not already running.
                        if (!mShopCarCountDownTime.isRun()) {
                            mShopCarCountDownTime.beginRun();
                        }
                    } else {
                        mShopCarCountVisorgone.setVisibility(View.GONE);
                        isShowCoupons = false;
                    }
                } else {
                    // With no discount the plain selected price is shown, rounded the same way,
                    // and the countdown bar is hidden.
                    mPreferential.setText("");
                    BigDecimal eachSku = new BigDecimal(mShoppingCartAdapter.getSelectedPrice());
                    float sku_money = eachSku.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();   // 保留2位小数
                    mAllprice.setText("¥" + sku_money);
                    mShopCarCountVisorgone.setVisibility(View.GONE);


                }
            }
        });
    }

    /**
     * Walks every store group. A group with a bound sku adapter is read from that adapter, but
     * only when isAllNotCheck() returns true. A group without one is read from its data list. Each
     * row with selected "1" becomes an entry with hos_id, sku_id taken from tao_id, and cart_id.
     * The result is empty, never null, when no adapter exists yet.
     */
    @NonNull
    private List<CartDeleteData> getCartDeleteData() {
        List<CartDeleteData> data = new ArrayList<>();
        if (mShoppingCartAdapter != null) {
            for (int i = 0; i < mShoppingCartAdapter.getmDatas().size(); i++) {
                ShoppingCartSkuAdapter skuAdapters = mShoppingCartAdapter.getSkuAdapters(i);
                if (skuAdapters != null) {
                    if (skuAdapters.isAllNotCheck()) {
                        for (int j = 0; j < skuAdapters.getDatas().size(); j++) {
                            ShoppingCartSkuData datas = skuAdapters.getDatas().get(j);
                            if ("1".equals(datas.getSelected())) {
                                CartDeleteData deleteData = new CartDeleteData();
                                deleteData.setHos_id(mShoppingCartAdapter.getmDatas().get(i).getHos_id());
                                deleteData.setSku_id(datas.getTao_id());
                                deleteData.setCart_id(datas.getCart_id());
                                data.add(deleteData);
                            }
                        }
                    }
                } else {
                    ShoppingCartData shoppingCartData = mShoppingCartAdapter.getmDatas().get(i);
                    for (int j = 0; j < shoppingCartData.getData().size(); j++) {
                        ShoppingCartSkuData datas = shoppingCartData.getData().get(j);
                        if ("1".equals(datas.getSelected())) {
                            CartDeleteData deleteData = new CartDeleteData();
                            deleteData.setHos_id(mShoppingCartAdapter.getmDatas().get(i).getHos_id());
                            deleteData.setSku_id(datas.getTao_id());
                            deleteData.setCart_id(datas.getCart_id());
                            data.add(deleteData);
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * The low-stock hint wins over the price-drop hint; the line is hidden when neither applies.
     */
    private void setTopText() {
        if (mShoppingCartAdapter.isInventoryNumber()) {
            mPrompt.setVisibility(View.VISIBLE);
            mPrompt.setText("购物车中有商品快要卖光了，快去看看吧");
        } else if (mShoppingCartAdapter.isPriceFalling()) {
            mPrompt.setVisibility(View.VISIBLE);
            mPrompt.setText("购物车有降价商品，快去看看吧");
        } else {
            mPrompt.setVisibility(View.GONE);
        }
    }

    private void upUITopRightImg() {
    }

    /**
     * Unregisters from EventBus, matching the registration made in onStart, and clears the
     * exposure marker saved in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Cfg.saveStr(mContext, "exposure_login", "");

    }

    /**
     * data must be set before the dialog is shown. The left button only dismisses; the right
     * button deletes those rows, then dismisses.
     */
    private class DeleteDialogClickListener implements NordaRelDialog.BtnClickListener {
        private List<CartDeleteData> data;

        @Override
        public void leftBtnClick() {
            nordaRelDialog.dismiss();
        }

        @Override
        public void rightBtnClick() {
            deleteData(data);
            nordaRelDialog.dismiss();
        }
    }
}
