/*
 * Shows an order confirmation screen for one or more packages, works out the deposit still to pay
 * and submits the order. Loading runs as a chain: the order request fills mData and the adapter,
 * its success starts the coin-deduction request, and that result starts the red envelope request.
 * Each stage ends in setDingJinNum, which recomputes every amount on screen. The amounts come from
 * shared fields: the chosen deposit coupon, the chosen red envelope, checked insurance items, coin
 * data and the switch states. Switch toggles and results from the coupon, red envelope and
 * insured-person screens feed back into the same recompute. Paying builds one request from this
 * state, asks for a security code first when wallet balance is used, and on success opens the
 * payment, status or group page and closes this screen.
 */
package com.module.shopping.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.SpeltActivity;
import com.module.commonview.utils.StatisticalManage;
import com.module.commonview.view.PayOrderDetailsDialog;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.view.LoadingProgress;
import com.module.my.controller.activity.InSureActivity;
import com.module.my.controller.activity.OrderPreferentialActivity639;
import com.module.my.model.api.InsuranceMessageApi;
import com.module.my.model.bean.BaoXianData;
import com.module.my.view.orderpay.OrderMethodActivity594;
import com.module.my.view.orderpay.OrderZhiFuStatus1Activity;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.module.shopping.controller.adapter.MakeSureOrderAdapter;
import com.module.shopping.controller.adapter.TipsAdapter;
import com.module.shopping.model.api.GetRedEnvelopeApi;
import com.module.shopping.model.api.MakeSureOrderApi;
import com.module.shopping.model.api.PayOrderApi;
import com.module.shopping.model.bean.BalancePaymentData;
import com.module.shopping.model.bean.DingjinCouponsRank;
import com.module.shopping.model.bean.InsuranceCheckedData;
import com.module.shopping.model.bean.MakeSureOrderCoinData;
import com.module.shopping.model.bean.MakeSureOrderData;
import com.module.shopping.model.bean.MakeSureOrderSkuData;
import com.module.shopping.model.bean.MakeSureOrderSkuNumberData;
import com.module.shopping.model.bean.MakeSureOrderSkuNumberTao;
import com.module.shopping.model.bean.MakeSureOrderTaomember;
import com.module.shopping.model.bean.PayOrderData;
import com.module.shopping.model.bean.PayOrderTao;
import com.module.shopping.model.bean.PayOrderTao2;
import com.module.shopping.model.bean.PayOrderTaoSku;
import com.module.shopping.model.bean.RedEnvelopeData;
import com.module.shopping.model.bean.YouHuiCoupons;
import com.module.shopping.view.MakeSureCoinTipDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.view.WalletSecurityCodePop;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.YMLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 * 改颜币抵扣  判断是否显示 收起为隐藏， 展开为显示
 * 改颜币抵扣  当 选项卡获取为true调用接口
 * 改颜币抵扣  金额 如果switch打开 就显示抵扣金额 否则不显示或者 显示抵扣金额不让选
 */
public class MakeSureOrderActivity extends YMBaseActivity {

    /**
     * Request codes matched in onActivityResult: 4 for the insured-person form, 2 for the deposit
     * or balance coupon picker, 5 for the red envelope list.
     */
    public static final int REQUEST_CODE1 = 1;
    public static final int REQUEST_CODE2 = 2;
    public static final int REQUEST_CODE4 = 4;
    public static final int RED_ENVELOPES_CODE = 5;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Row that offers buying membership; loadingData shows it only when the user is not a member
     * and memberlijian is above 150. Its visibility is also checked when payOrder sets buy_plus.
     */
    @BindView(R.id.make_sure_order_open_vip)
    LinearLayout mOpenVip;
    @BindView(R.id.make_sure_order_vip_price)
    TextView mOrderVipPrice;
    @BindView(R.id.make_sure_order_vip_sup)
    TextView mOrderVipSup;
    @BindView(R.id.make_sure_order_vip_sup_price)
    TextView mOrderVipSupPrice;
    /**
     * Besides choosing membership, this switch decides which deposit coupon list applies, adds the
     * membership fee in getDeposit, and makes non-members count as first-order buyers in
     * isFirstSingle.
     */
    @BindView(R.id.make_sure_order_vip_switch)
    Switch mVipSwitch;

    @BindView(R.id.make_sure_order_insurance_information)
    TextView mOrderInformation;
    @BindView(R.id.make_sure_order_insurance_price)
    TextView mOrderInsurancePrice;
    /**
     * Made visible by setInsurancePrice once checked insurance adds up to more than zero; payOrder
     * sends the insured person's details only while it is visible.
     */
    @BindView(R.id.make_sure_order_insurance)
    LinearLayout mOrderInsurance;

    @BindView(R.id.make_sure_order_recycler)
    RecyclerView mOrderRecycler;

    @BindView(R.id.make_sure_order_deposit_price)
    TextView mDepositPrice;
    @BindView(R.id.make_sure_order_vip_sub_price)
    TextView mVipSubPrice;

    @BindView(R.id.make_sure_order_platform_securities_price)
    TextView mPlatformSecuritiesPrice;
    @BindView(R.id.make_sure_order_platform_securities)
    RelativeLayout mPlatformSecurities;
    @BindView(R.id.make_sure_order_vip_sub_price_container)
    RelativeLayout mVipSubPriceContainer;
    /**
     * Shown only when coinData says the coin deduction should be shown; see setCoinPrice.
     */
    @BindView(R.id.make_sure_order_coin_container)
    RelativeLayout mCoinContainer;


    @BindView(R.id.make_sure_order_wallet_balance)
    TextView mWalletBalance;
    /**
     * Visible only when the wallet balance is above zero. Pay actions ask for a security code only
     * while it is visible and mDeductionSwitch is on.
     */
    @BindView(R.id.make_sure_order_wallet_click)
    LinearLayout mWalletClick;
    @BindView(R.id.make_sure_order_deduction_amount)
    TextView mDeductionAmount;
    /**
     * When checked, the wallet balance is applied to the remaining deposit; setWalletBalance caps
     * the shown deduction at what is left to pay.
     */
    @BindView(R.id.make_sure_order_deduction_switch)
    Switch mDeductionSwitch;

    @BindView(R.id.make_sure_order_coin_title)
    TextView mCoinTitle;
    /**
     * Its checked state is read by getDeposit to subtract the coin deduction and sent as
     * yanCoinDeductionRes when paying.
     */
    @BindView(R.id.make_sure_order_coin_switch)
    Switch mCoinSwitch;
    @BindView(R.id.make_sure_order_coin_tip)
    ImageView mCoinTip;

    /**
     * Pay button; the same routing is used by the pay action inside the details dialog.
     */
    @BindView(R.id.make_sure_order_pay_order)
    Button mPayOrder;


    @BindView(R.id.ll_order_details)
    LinearLayout mPayOrderDeatils;
    // 电话订购
    @BindView(R.id.make_sure_order_phone_click)
    LinearLayout mOrderPhoneClick;

    @BindView(R.id.make_sure_order_order_price)
    TextView mOrderPrice;
    @BindView(R.id.make_sure_order_red_envelopes_price)
    TextView mRedEnvelopesPrice; //红包
    @BindView(R.id.make_sure_order_red_envelopes)
    RelativeLayout mRedEnvelopes; //红包
    @BindView(R.id.activity_make_sure_order)
    LinearLayout mMakeSureOrder;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.title_bg)
    View title_bg;
    @BindView(R.id.iv_stage)
    ImageView ivStage;
    @BindView(R.id.tv_stage_description)
    TextView tvStageDescription;
    @BindView(R.id.rl_stage)
    RelativeLayout rlStage;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;
    @BindView(R.id.rv_remind)
    RecyclerView rvRemind;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    /**
     * "1" marks an order opened from the cart. In that case quantity changes in the adapter do not
     * reload the order. The bundle value may replace this default with null, which is why it is
     * always compared as "1".equals(buyForCart).
     */
    private String buyForCart = "0";
    /**
     * Read from the "u" extra, with a default of "0", and sent unchanged as "u" with the order
     * request.
     */
    private String mU = "0";
    private String TAG = "MakeSureOrderActivity";
    private MakeSureOrderApi makeSureOrderApi;
    /**
     * Generic API bound to the cart/getyancoindeduction endpoint. loadingCarCoinData clears its
     * parameters on each call, so no value is carried over from an earlier request.
     */
    private BaseNetWorkCallBackApi makeSureOrderCoinApi;
    private MakeSureOrderData mData;
    private MakeSureOrderAdapter makeSureOrderAdapter;
    /**
     * Set only from the server response in loadingData and not changed by the VIP switch. Because
     * of that, isMember is still sent after a non-member toggles the switch.
     */
    private boolean userIsMember;

    private InsuranceMessageApi insuranceMessageApi;
    private PayOrderApi payOrderApi;
    /**
     * One or more package ids; the cart passes several joined by commas. Sent as tao_id to both
     * the order and coin requests.
     */
    private String taoId; //套餐id  购物车传入多个 用逗号分割
    private String number;
    private String source;
    private String objid;
    private String groupId;
    private String isGroup;

    private WalletSecurityCodePop securityCodePop;

    private Gson mGson;

    /**
     * Insurance selections reported by the adapter, keyed by tao id, so a second report for the
     * same tao replaces the first. This class only adds entries. The summed prices feed getDeposit
     * and setInsurancePrice, and a key match sets is_insure to "1" in getPayOrderTao.
     */
    private HashMap<String, InsuranceCheckedData> mInsuranceHashMap = new HashMap<>();

    /**
     * Empty coupon used as the "no deposit coupon" value. Throughout the class a selection is
     * detected with TextUtils.isEmpty on the card id, not by comparing references.
     */
    private YouHuiCoupons dingjinNull = new YouHuiCoupons();

    /**
     * Currently chosen platform deposit coupon. It is set by setDepositPreferential on a first
     * pass or by the coupon picker result. Its money is subtracted from the deposit in every
     * amount calculation and its card id is sent when paying.
     */
    private YouHuiCoupons youHuiCoupons = dingjinNull;

    /**
     * Insured person's details, prefilled by getInsuranceData and replaced by the insurance form
     * result. payOrder reads it whenever the insurance row is visible.
     */
    private BaoXianData mBaoXianData;

    private LoadingProgress mDialog;

    /**
     * Breakdown amounts for PayOrderDetailsDialog. They are written as side effects: price1,
     * price4, price5 and price6 by getDeposit, price2 by setOrderPrice and price3 by
     * setWalletBalance. They only match the screen after setDingJinNum has run.
     */
    private float price1;   //价格
    private float price2;   //抵价劵折扣
    private float price3;   //零钱
    private float price4;   //改颜币抵扣
    private float price5;   //vip
    private float price6;   //首单立减
    private float redEnvelope;   //红包

    /**
     * Formatted amount due ("¥" plus the value) from the last setOrderPrice pass that had a
     * non-zero deposit; passed to the details dialog.
     */
    private String orderMoney;
    private PayOrderDetailsDialog mPayOrderDetailsDialog;

    private MakeSureCoinTipDialog coinTipDialog;

    private final String NO_SECURITIES_TITLE = "暂无可用订金劵";
    private final String NUMBER_SECURITIES_TITLE = "张订金劵可用";
    /**
     * Placeholder token that setCoinPrice replaces with the coin deduction amount.
     */
    private final String MONEY = "[money]";

    /**
     * Extra key/value pairs from the order response. payOrder adds each one to the pay request
     * unchanged.
     */
    private HashMap<String, String> mBargainData;

    /**
     * Last successful coin-deduction response. It stays null until that request returns, and while
     * null getDeposit subtracts no coins and the coin row is hidden.
     */
    private MakeSureOrderCoinData coinData;
    private String mBargainOrderId;

    /**
     * Red envelopes returned for the current order. Each item's selected flag marks the applied
     * one, and payOrder sends that id.
     */
    private List<RedEnvelopeData> mRedEnvelopeData;
    private GetRedEnvelopeApi getRedEnvelopeApi;

    /**
     * Order amount offered to the red envelope query: price1 minus the first-order reduction and
     * the deposit coupon, floored at 0.
     */
    private float use_red_envelope_money;

    /**
     * When true, the next setDepositPreferential picks a default coupon from the current list. The
     * VIP switch and quantity changes set it back to true.
     */
    private boolean isFrist = true;
    /**
     * Lets initWallet set the deduction switch's default only once. Later recomputes leave the
     * user's choice alone.
     */
    private boolean isInitWallet = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null until this binding runs, so the view setup in
        // initView depends on it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The loading indicator stays up until the order request succeeds in loadingData. The same
        // callback also makes the page visible.
        mDialog = new LoadingProgress(mContext);
        mDialog.startLoading();

        // With no "data" bundle, every request field stays unset and the requests simply leave
        // those parameters out.
        Bundle mBundle = getIntent().getBundleExtra("data");
        if (mBundle != null) {
            taoId = mBundle.getString("tao_id");  //套餐id
            number = mBundle.getString("number");  //商品数量  number  taoId 都有值 输入1 不输入1 2
            source = mBundle.getString("source"); //表示同意页面跳入
            objid = mBundle.getString("objid"); //表示同意页面跳入
            groupId = mBundle.getString("group_id", ""); //group_id
            isGroup = mBundle.getString("is_group");  // is_group 传入1的时候是拼团
            buyForCart = mBundle.getString("buy_for_cart");
            mU = mBundle.getString("u", "0");
            mBargainOrderId = mBundle.getString("bargain_order_id");
        }
        Log.e(TAG, "taoId == " + taoId);
        Log.e(TAG, "taoId == " + taoId);
        Log.e(TAG, "number == " + number);
        Log.e(TAG, "source == " + source);
        Log.e(TAG, "objid == " + objid);
        Log.e(TAG, "groupId == " + groupId);
        Log.e(TAG, "isGroup == " + isGroup);
        Log.e(TAG, "buyForCart == " + buyForCart);

        // Toggling VIP changes the deposit coupon list, the membership fee and the first-order
        // reduction, so everything is reloaded from the coin request onward.
        mVipSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (makeSureOrderAdapter != null) {
                    // isVipOrder is read here before mData's member flag is updated on the next
                    // line, so the adapter receives the flag as it was before this toggle.
                    makeSureOrderAdapter.openOrDownVip(isVipOrder());
                    if (mData != null) {
                        // Writing the switch state into mData makes isVipOrder, and through it
                        // isFirstSingle, follow the switch from here on.
                        mData.getTaomember().setUser_is_member(isChecked ? "1" : "0");
                    }

                    if (isFirstSingle()) {
                        mVipSubPriceContainer.setVisibility(View.VISIBLE);
                        mVipSubPrice.setText("-¥" + mData.getTaomember().getFrist_lijian_price() + "订金");
                    } else {
                        mVipSubPriceContainer.setVisibility(View.GONE);
                    }

                    // Resets the coupon default so setDepositPreferential chooses again from the
                    // list that matches the new VIP state.
                    isFrist = true;
                    loadingCarCoinData();
                }
            }
        });

        // Turning wallet deduction on is refused when the coupon and red envelope already cover
        // the deposit. For example, a deposit of 100 with an 80 coupon and a 20 envelope leaves 0,
        // so a toast is shown and the switch goes back off.
        mDeductionSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (mData != null && !TextUtils.isEmpty(mData.getUserWalletBalance())) {
                // Wallet balance must be a numeric string, because Float.parseFloat throws on
                // anything else.
                float userWalletBalance = Float.parseFloat(mData.getUserWalletBalance());
                if (isChecked) {
                    float alldingjing = 0;
                    if (!TextUtils.isEmpty(youHuiCoupons.getCard_id()))
                        alldingjing = Float.parseFloat(youHuiCoupons.getMoney());
                    if (getDeposit() - alldingjing - redEnvelope <= 0) {
                        MyToast.nordarelToast(mContext, "该订单无需支付订金").show();
                        // setChecked(false) calls this listener again with false, which updates
                        // the label and recomputes. The outer call then recomputes once more.
                        mDeductionSwitch.setChecked(false);
                    } else
                        mWalletBalance.setText("(¥" + userWalletBalance + ")");
                } else
                    mWalletBalance.setText("(可用余额¥" + userWalletBalance + ")");

                // Recompute so the deduction line and the amount due reflect the new switch state.
                setDingJinNum();
            }
        });

        // Every listed view is handled in onClick below.
        setMultiOnClickListener(mOrderPhoneClick, mPayOrder, mOrderInsurance, mPlatformSecurities
                , mPayOrderDeatils, ivBack, mRedEnvelopes,rlStage);
    }

    @Override
    protected void initData() {
        makeSureOrderApi = new MakeSureOrderApi();
        makeSureOrderCoinApi = new BaseNetWorkCallBackApi("cart", "getyancoindeduction");
        insuranceMessageApi = new InsuranceMessageApi();
        payOrderApi = new PayOrderApi();
        securityCodePop = new WalletSecurityCodePop(mContext);
        mGson = new Gson();

        // The order list's own scrolling is turned off here.
        ScrollLayoutManager mScrollLayoutManager = new ScrollLayoutManager(mContext, 1, false);
        mScrollLayoutManager.setScrollEnable(false);
        mOrderRecycler.setLayoutManager(mScrollLayoutManager);
        // The order request and the insurance-info request run independently; nothing waits for
        // the insurance data.
        loadingData();
        getInsuranceData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // A second tap inside the double-click window is ignored, so a single tap cannot start two
        // payments or open two screens.
        if (Utils.isFastDoubleClick())
            return;

        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_stage:
                // Needs mData and its hbFeilv to be loaded. The row itself is only visible once
                // setFeilv has found hbFeilv.
                YmStatistics.getInstance().tongjiApp(mData.getHbFeilv().getEvent_params());
                // Collapses the instalment explanation if it is open. It only expands when there
                // is explanation text to show.
                if (tvStageDescription.getVisibility() == View.VISIBLE) {
                    tvStageDescription.setVisibility(View.GONE);
                    ivStage.setImageResource(R.drawable.close_fq);
                } else {
                    if (!TextUtils.isEmpty(mData.getHbFeilv().getExplain())) {
                        tvStageDescription.setVisibility(View.VISIBLE);
                        ivStage.setImageResource(R.drawable.open_fq);
                    }
                }
                break;
            case R.id.make_sure_order_insurance:
                // Opens the insured-person form, prefilled with any known details; the result
                // comes back under REQUEST_CODE4.
                Intent mInSureIntent = new Intent(mContext, InSureActivity.class);
                mInSureIntent.putExtra("taoid", taoId);

                if (mBaoXianData != null) {
                    mInSureIntent.putExtra("insure_name", mBaoXianData.getName());
                    mInSureIntent.putExtra("insure_phone", mBaoXianData.getPhone());
                    mInSureIntent.putExtra("insure_card", mBaoXianData.getIdcard());
                    mInSureIntent.putExtra("insure_sex", mBaoXianData.getSex());
                }

                mContext.startActivityForResult(mInSureIntent, REQUEST_CODE4);
                break;
            case R.id.make_sure_order_platform_securities:
                // The picker receives the coupon list that matches the current VIP switch state,
                // plus the current selection so it can mark it.
                ArrayList<YouHuiCoupons> mDingjins = mVipSwitch.isChecked() ? mData.getDepositCoupons().getUsemember() : mData.getDepositCoupons().getNousemember();

                Intent mYouhuiIntent = new Intent(mContext, OrderPreferentialActivity639.class);
                mYouhuiIntent.putExtra("youhui_coupon", youHuiCoupons);
                mYouhuiIntent.putParcelableArrayListExtra("youhui_coupons", mDingjins);
                startActivityForResult(mYouhuiIntent, REQUEST_CODE2);
                break;
            case R.id.make_sure_order_red_envelopes:
                // Nothing opens until the red envelope request has returned at least one envelope.
                if (!EmptyUtils.isEmpty(mRedEnvelopeData)) {
                    Intent intent = new Intent(mContext, RedEnvelopesActivity.class);
                    intent.putParcelableArrayListExtra("RedEnvelopeData", (ArrayList) mRedEnvelopeData);
                    startActivityForResult(intent, RED_ENVELOPES_CODE);
                }
                break;
            case R.id.ll_order_details:
                // 付款详情
                YmStatistics.getInstance().tongjiApp(
                        new EventParamData("payment_detail_click", "1")
                        , new ActivityTypeData("86"));

                // The dialog gets a snapshot of the breakdown fields from the last recompute. The
                // wallet amount is passed only while deduction is on, otherwise 0.
                mPayOrderDetailsDialog = new PayOrderDetailsDialog(mContext,
                        price1, price2, mDeductionSwitch.isChecked() ? price3 : 0, price4, price5, price6, redEnvelope, orderMoney, new PayOrderDetailsDialog.PayListener() {
                    @Override
                    public void onPay(View view) {
                        // Same routing as the pay button: wallet use needs a security code first,
                        // any other payment goes straight to payOrder.
                        if (mWalletClick.getVisibility() != View.GONE && mDeductionSwitch.isChecked()) {
                            getCode();
                        } else {
                            payOrder();
                        }
                    }
                });

                if (mPayOrderDetailsDialog != null)
                    mPayOrderDetailsDialog.show();
                break;
            case R.id.make_sure_order_pay_order:
                // 付款

                if (mWalletClick.getVisibility() != View.GONE && mDeductionSwitch.isChecked()) {
                    // The security-code popup calls payOrder with the entered code once it is
                    // confirmed.
                    getCode();
                } else {
                    payOrder();
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns without a result Intent leaves every current selection unchanged.
        if (data == null) return;
        YouHuiCoupons coupon;
        switch (requestCode) {
            case REQUEST_CODE4:
                String name = data.getStringExtra("name");
                String phone = data.getStringExtra("phone");
                String card = data.getStringExtra("card");
                String sex = data.getStringExtra("sex");
                // The form result is used only when all four values are present; otherwise the
                // earlier insured person is kept.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(card)
                        && !TextUtils.isEmpty(sex)) {
                    if (mBaoXianData == null) mBaoXianData = new BaoXianData();
                    mBaoXianData.setName(name);
                    mBaoXianData.setIdcard(card);
                    mBaoXianData.setPhone(phone);
                    mBaoXianData.setSex(sex);

                    // Masks the phone as its first three characters, "****", then everything from
                    // index 7. For example "12345678901" becomes "123****8901". The phone needs at
                    // least seven characters.
                    mOrderInformation.setText("被保险人：" + name + " (" + phone.substring(0, 3) + "****" + phone.substring(7, phone.length()) + ")");
                }
                break;
            case REQUEST_CODE2:

                // 选择订金劵用户返回
                int hos_pos = data.getIntExtra("hos_pos", -1);
                coupon = (YouHuiCoupons) data.getParcelableExtra("youhui_coupon");
                if (hos_pos >= 0) {
                    // Balance coupons are kept per hospital inside the adapter and do not change
                    // youHuiCoupons.
                    makeSureOrderAdapter.setWkYouhui(hos_pos, coupon);
                } else {
                    // A new platform coupon changes the deposit, so the coin request is repeated;
                    // it sends the new couponsID and then recomputes everything.
                    youHuiCoupons = coupon;
                    Log.e(TAG, "youHuiCoupons == " + youHuiCoupons);
                    Log.e(TAG, "wkqCoupon == " + youHuiCoupons);
                    // 重新请求下接口看刷新页面
                    loadingCarCoinData();
                }
                break;
            case RED_ENVELOPES_CODE:
                if (data != null) {
                    RedEnvelopeData redEnvelopeData = data.getParcelableExtra("RedEnvelopeData");
                    if (redEnvelopeData != null) {
                        // The returned envelope's money must be numeric. Its id marks the matching
                        // entry in mRedEnvelopeData so payOrder sends the right envelope.
                        redEnvelope = Float.parseFloat(redEnvelopeData.getMoney());
                        mRedEnvelopesPrice.setText("已抵扣¥" + redEnvelope + "元");
                        mRedEnvelopesPrice.setTypeface(Typeface.DEFAULT_BOLD);
                        mRedEnvelopesPrice.setTextColor(Color.parseColor("#FF527F"));

                        for (int i = 0; i < mRedEnvelopeData.size(); i++) {
                            mRedEnvelopeData.get(i).setSelected(false);
                            if (mRedEnvelopeData.get(i).getId().equals(redEnvelopeData.getId())) {
                                mRedEnvelopeData.get(i).setSelected(true);
                            }
                        }
                    } else {
                        // No envelope was returned, so the deduction is cleared and every entry is
                        // unselected, leaving nothing to send as deposit_red_envelope_id.
                        redEnvelope = 0;
                        mRedEnvelopesPrice.setText(mRedEnvelopeData.size() + "个红包可用");
                        mRedEnvelopesPrice.setTypeface(Typeface.DEFAULT_BOLD);
                        mRedEnvelopesPrice.setTextColor(Color.parseColor("#FF527F"));

                        for (int i = 0; i < mRedEnvelopeData.size(); i++) {
                            mRedEnvelopeData.get(i).setSelected(false);
                        }
                    }

                    // 重新设置订金数值
                    setDingJinNum();

                    // If the envelope now covers the rest of the deposit, wallet deduction is
                    // switched off. That fires the deduction listener, which recomputes again.
                    float alldingjing = 0;
                    if (!TextUtils.isEmpty(youHuiCoupons.getCard_id()))
                        alldingjing = Float.parseFloat(youHuiCoupons.getMoney());
                    if (getDeposit() - alldingjing - redEnvelope <= 0 && mDeductionSwitch.isChecked()) {
                        mDeductionSwitch.setChecked(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server which red envelopes fit the current order and applies the largest one by
     * default. It runs after setDingJinNum in the coin callback, so price1 already holds the fresh
     * adapter total.
     */
    private void getRedEnvelopeData() {
        float first = 0;
        if (isFirstSingle())
            first = Float.parseFloat(mData.getTaomember().getFrist_lijian_price()); //首单立减

        // Example: price1 500, first-order reduction 50 and coupon 100 give 350. A negative result
        // is floored to 0.
        use_red_envelope_money = price1 - first - (TextUtils.isEmpty(youHuiCoupons.getCard_id()) ? 0 : Float.parseFloat(youHuiCoupons.getMoney()));
        if (use_red_envelope_money < 0) {
            use_red_envelope_money = 0;
        }

        getRedEnvelopeApi = new GetRedEnvelopeApi();
        // A new API object is created on each call, and its parameters are cleared before the
        // package list and amount are added.
        getRedEnvelopeApi.getHashMap().clear();
        getRedEnvelopeApi.addData("tao_json", getPayOrderTao2());
        getRedEnvelopeApi.addData("use_red_envelope_money", use_red_envelope_money + "");

        getRedEnvelopeApi.getCallBack(mContext, getRedEnvelopeApi.getHashMap(), new BaseCallBackListener<List<RedEnvelopeData>>() {
            @Override
            public void onSuccess(List<RedEnvelopeData> redEnvelopeData) {
                // No envelopes: the deduction is cleared and the row shows a grey "none available"
                // label.
                if (EmptyUtils.isEmpty(redEnvelopeData)) {
                    redEnvelope = 0;
                    mRedEnvelopesPrice.setText("暂无红包可用");
                    mRedEnvelopesPrice.setTypeface(Typeface.DEFAULT);
                    mRedEnvelopesPrice.setTextColor(Color.parseColor("#999999"));
                } else {
                    // Picks the envelope with the highest money; the strict comparison keeps the
                    // first one on ties. Amounts of 5, 20 and 10 select index 1 with a value of
                    // 20.
                    if (use_red_envelope_money > 0) {
                        float maxValue = Float.parseFloat(redEnvelopeData.get(0).getMoney());
                        int maxIndex = 0;
                        for (int i = 0; i < redEnvelopeData.size(); i++) {
                            if (maxValue < Float.parseFloat(redEnvelopeData.get(i).getMoney())) {
                                maxValue = Float.parseFloat(redEnvelopeData.get(i).getMoney());
                                maxIndex = i;
                            }
                        }
                        redEnvelopeData.get(maxIndex).setSelected(true);

                        redEnvelope = maxValue;
                        mRedEnvelopesPrice.setText("已抵扣¥" + maxValue + "元");
                        mRedEnvelopesPrice.setTypeface(Typeface.DEFAULT_BOLD);
                        mRedEnvelopesPrice.setTextColor(Color.parseColor("#FF527F"));
                    } else {
                        // When nothing is left to cover, no envelope is applied and the row only
                        // shows how many are available.
                        redEnvelope = 0;
                        mRedEnvelopesPrice.setText(redEnvelopeData.size() + "个红包可用");
                        mRedEnvelopesPrice.setTypeface(Typeface.DEFAULT_BOLD);
                        mRedEnvelopesPrice.setTextColor(Color.parseColor("#FF527F"));
                    }
                }
                // Recompute with the new envelope, then let initWallet set the wallet default
                // against the reduced deposit.
                setDingJinNum();

                initWallet();
                // The list is stored only after initWallet, so until this callback runs the red
                // envelope row click does nothing.
                mRedEnvelopeData = redEnvelopeData;
            }
        });
    }

    /**
     * 请求数据
     */
    private void loadingData() {

        // Each parameter is added only when it is non-empty. This API's map is not cleared first,
        // so a reload from onNumberClick adds the new number over the existing parameters.
        if (!TextUtils.isEmpty(taoId))
            makeSureOrderApi.addData("tao_id", taoId);
        if (!TextUtils.isEmpty(number)) {
            makeSureOrderApi.addData("number", number);
        }
        if (!TextUtils.isEmpty(source)) {
            makeSureOrderApi.addData("source", source);
        }
        if (!TextUtils.isEmpty(objid)) {
            makeSureOrderApi.addData("objid", objid);
        }
        if (!TextUtils.isEmpty(isGroup))
            makeSureOrderApi.addData("is_group", isGroup);

        if (!TextUtils.isEmpty(mU))
            makeSureOrderApi.addData("u", mU);

        if (!TextUtils.isEmpty(mBargainOrderId)) {
            makeSureOrderApi.addData("bargain_order_id", mBargainOrderId);
        }
        makeSureOrderApi.getCallBack(mContext, makeSureOrderApi.getHashMap(), new BaseCallBackListener<MakeSureOrderData>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(MakeSureOrderData bannerHomeDataList) {
                // Page content stays hidden until the first successful order response.
                mDialog.stopLoading();
                mMakeSureOrder.setVisibility(View.VISIBLE);

                // Sizes the title background to 50dp plus the status bar height and pushes the
                // title bar below the status bar.
                QMUIStatusBarHelper.setStatusBarDarkMode(mContext);
                ViewGroup.LayoutParams layoutParams = title_bg.getLayoutParams();
                layoutParams.height = Utils.dip2px(50) + statusbarHeight;
                title_bg.setLayoutParams(layoutParams);

                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
                layoutParams1.topMargin = statusbarHeight;
                rlTitle.setLayoutParams(layoutParams1);

                // mData is replaced on every load, including the reloads after a quantity change.
                mData = bannerHomeDataList;

                userIsMember = "1".equals(mData.getTaomember().getUser_is_member());
                mBargainData = bannerHomeDataList.getBargain_data();

                MakeSureOrderTaomember mMakeSureOrderTaomember = mData.getTaomember();

                // Both member reduction values must be numeric strings, because Float.parseFloat
                // throws on anything else.
                float memberlijian = Float.parseFloat(mMakeSureOrderTaomember.getMemberlijian());
                float firstLijian = Float.parseFloat(mMakeSureOrderTaomember.getFrist_lijian_price());
                // 判断是否是vip
                if ("0".equals(mData.getTaomember().getUser_is_member())) {
                    // 判断是否需要显示
                    if (memberlijian > 150) {
                        // The membership offer is shown only to non-members whose saving on this
                        // order is above 150.
                        mOpenVip.setVisibility(View.VISIBLE);
                        mOrderVipPrice.setText("¥" + mMakeSureOrderTaomember.getBuy_plus_price() + "/年");
                        mOrderVipSup.setText("本单立省¥" + memberlijian + "元");
                        // The extra first-order line appears only when there is a positive
                        // first-order reduction.
                        if (firstLijian > 0) {
                            mOrderVipSupPrice.setVisibility(View.VISIBLE);
                            mOrderVipSupPrice.setText("开通即可用立减" + firstLijian + "元");
                        } else {
                            mOrderVipSupPrice.setVisibility(View.GONE);
                        }
                    } else {
                        mOpenVip.setVisibility(View.GONE);
                    }
                } else {
                    mOpenVip.setVisibility(View.GONE);
                }

                // Uses isFirstSingle: members qualify when the reduction is positive, non-members
                // when the VIP switch is on.
                if (isFirstSingle()) {
                    mVipSubPriceContainer.setVisibility(View.VISIBLE);
                    mVipSubPrice.setText("-¥" + mMakeSureOrderTaomember.getFrist_lijian_price() + "订金");
                } else {
                    mVipSubPriceContainer.setVisibility(View.GONE);
                }

                // 显示数据
                makeSureOrderAdapter = new MakeSureOrderAdapter(mContext, isVipOrder(), isGroupSku(), buyForCart
                        , mData.getData(), mData.getHbFeilv());
                // A new adapter is built on each load. Its allDeposit is the base that getDeposit
                // builds on, so the amount methods need it before they can run.
                mOrderRecycler.setAdapter(makeSureOrderAdapter);

                // Runs while isFrist is still true, so the default deposit coupon is chosen here
                // before the coin request reads youHuiCoupons.
                setDepositPreferential();
                // Starts the chain coin deduction → setDingJinNum → red envelopes → setDingJinNum
                // → initWallet.
                loadingCarCoinData();

                setFeilv();
                setTips();
                makeSureOrderAdapter.setOnEventClickListener(new MakeSureOrderAdapter.OnEventClickListener() {
                    @Override
                    public void onInsuranceClick(InsuranceCheckedData data) {
                        // Each insurance check is stored by tao id, then the totals are
                        // recomputed.
                        mInsuranceHashMap.put(data.getTaoid(), data);
                        setDingJinNum();
                    }

                    @Override
                    public void onNumberClick(int quantity) {
                        // Only non-cart orders reload on a quantity change. The new number is used
                        // by both the order and coin requests, and the coupon default is chosen
                        // again.
                        if (!buyForCart()) {
                            // 请求数据；
                            isFrist = true;
                            number = "" + quantity;
                            loadingData();
                        }
                    }

                    @Override
                    public void onBalancePaymentClick(BalancePaymentData coupons) {
                        // 显示优惠劵 弹框

                        if (coupons.getWk_coupons().size() != 0) {
                            Log.e(TAG, "data.getHosPos() == " + coupons.getHosPos());
                            // Opens the coupon picker with hos_pos, so the result is routed to the
                            // adapter's per-hospital balance coupon rather than to the platform
                            // coupon.
                            Intent mIntent = new Intent(mContext, OrderPreferentialActivity639.class);
                            mIntent.putExtra("youhui_coupon", coupons.getCoupons());
                            mIntent.putExtra("hos_pos", coupons.getHosPos());
                            mIntent.putParcelableArrayListExtra("youhui_coupons", coupons.getWk_coupons());
                            startActivityForResult(mIntent, REQUEST_CODE2);
                        }
                    }
                });
            }
        });
    }

    private void setFeilv() {
        // The instalment row appears whenever hbFeilv is present; the explanation text is filled
        // only when it is non-empty.
        if (mData != null && mData.getHbFeilv() != null) {
            rlStage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mData.getHbFeilv().getExplain())) {
                tvStageDescription.setText(mData.getHbFeilv().getExplain());
            }
        } else {
            rlStage.setVisibility(View.GONE);
        }
    }

    private void setTips() {
        // The tips block is shown when tips exist. Its service list and title are filled only when
        // non-empty.
        if (mData != null && mData.getTips() != null) {
            if (!EmptyUtils.isEmpty(mData.getTips().getService())) {
                YMLinearLayoutManager mLayoutManager = new YMLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                rvRemind.setLayoutManager(mLayoutManager);

                TipsAdapter mAdapter = new TipsAdapter(mContext, mData.getTips().getService());
                rvRemind.setAdapter(mAdapter);
            }

            if (!TextUtils.isEmpty(mData.getTips().getTitle())) {
                tvRemind.setText(mData.getTips().getTitle());
            }

            llRemind.setVisibility(View.VISIBLE);
        } else {
            llRemind.setVisibility(View.GONE);
        }
    }

    /**
     * 获取改颜币的抵扣值
     */
    private void loadingCarCoinData() {
        // Parameters are rebuilt from scratch on each call so stale values are not sent.
        makeSureOrderCoinApi.getHashMap().clear();
        if (!TextUtils.isEmpty(number)) {
            makeSureOrderCoinApi.addData("number", number);
        }
        if (!TextUtils.isEmpty(taoId)) {
            makeSureOrderCoinApi.addData("tao_id", taoId);
        }
        if (!TextUtils.isEmpty(isGroup)) {
            makeSureOrderCoinApi.addData("is_group", isGroup);
        }
        // isMember is sent only for non-members, carrying the VIP switch state as "1" or "0".
        if (!userIsMember) {
            if (mVipSwitch.isChecked()) {
                makeSureOrderCoinApi.addData("isMember", "1");
            } else {
                makeSureOrderCoinApi.addData("isMember", "0");
            }
        }
        Log.e(TAG, "youHuiCoupons.getCard_id() === " + youHuiCoupons.getCard_id());
        // The current deposit coupon is sent so the server can work out the coin deduction against
        // the reduced amount.
        if (!TextUtils.isEmpty(youHuiCoupons.getCard_id())) {
            makeSureOrderCoinApi.addData("couponsID", youHuiCoupons.getCard_id());
        }
        if (!TextUtils.isEmpty(mBargainOrderId)) {
            makeSureOrderCoinApi.addData("bargain_order_id", mBargainOrderId);
        }

        makeSureOrderCoinApi.startCallBack(new BaseCallBackListener<ServerData>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ServerData data) {
                // Only a response code of "1" updates coinData and continues the chain. Any other
                // code stops it, leaving the red envelope request unsent.
                if ("1".equals(data.code)) {
                    coinData = JSONUtil.TransformSingleBean(data.data, MakeSureOrderCoinData.class);
                    setDingJinNum();
                    // Must come after setDingJinNum, because getRedEnvelopeData reads price1,
                    // which getDeposit sets during that recompute.
                    getRedEnvelopeData();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initWallet() {
        // The wallet row is shown only for a positive balance. When the balance is 0 or less the
        // row is hidden and payments skip the security code.
        float userWalletBalance = Float.parseFloat(mData.getUserWalletBalance()); // 用户零钱余额
        if (userWalletBalance > 0) {
            mWalletClick.setVisibility(View.VISIBLE);

            float alldingjing = 0;
            if (!TextUtils.isEmpty(youHuiCoupons.getCard_id()))
                alldingjing = Float.parseFloat(youHuiCoupons.getMoney());
            Log.e(TAG, "dingjinDeposit == " + alldingjing);

            // Deposit left after the coupon and red envelope, for example 638 - 100 - 20 = 518.
            // Above 0 the switch defaults on, otherwise off.
            float deposit = getDeposit() - alldingjing - redEnvelope;
            if (deposit > 0) {
                // The default is applied on the first call only. Setting the switch fires its
                // listener, which recomputes the amounts.
                if (isInitWallet) {
                    mDeductionSwitch.setChecked(true);
                    isInitWallet = false;
                }
                mWalletBalance.setText("(¥" + userWalletBalance + ")");
            } else {
                if (isInitWallet) {
                    mDeductionSwitch.setChecked(false);
                    isInitWallet = false;
                }
                mWalletBalance.setText("(可用余额¥" + userWalletBalance + ")");
            }
        } else {
            mWalletClick.setVisibility(View.GONE);
        }
    }

    private void getInsuranceData() {
        // Loads any saved insured-person details with no parameters; only a response code of "1"
        // is used.
        insuranceMessageApi.getCallBack(mContext, new HashMap<>(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                if ("1".equals(data.code)) {
                    Log.e(TAG, "serverData == " + data.toString());
                    try {
                        // A parse failure is only logged, so mBaoXianData keeps its previous
                        // value, possibly null.
                        if (!TextUtils.isEmpty(data.data))
                            mBaoXianData = JSONUtil.TransformSingleBean(data.data, BaoXianData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 支付订单
     */
    private void payOrder() {
        // Payment without wallet use needs no security code, so an empty code is passed.
        payOrder("");
    }

    private void payOrder(String code) {
        // Builds the full pay request from the current screen state; the order of additions does
        // not affect the values sent.
        payOrderApi.addData("phone", mData.getLoginphone());
        // While the insurance row is visible, mBaoXianData must be non-null, because its fields
        // are read directly.
        if (mOrderInsurance.getVisibility() == View.VISIBLE) {
            payOrderApi.addData("insure_name", mBaoXianData.getName());   //被保险人姓名
            payOrderApi.addData("insure_phone", mBaoXianData.getPhone());   //被保险人电话
            payOrderApi.addData("insure_card_id", mBaoXianData.getIdcard());    //被保险人身份证号
            payOrderApi.addData("insure_sex", mBaoXianData.getSex());   //被保险人性别 男、女
        } else {
            payOrderApi.addData("insure_name", "");   //为空
            payOrderApi.addData("insure_phone", "");    //为空
            payOrderApi.addData("insure_card_id", "0");    //为0
            payOrderApi.addData("insure_sex", "");  //为空
        }

        // The platform deposit coupon's card id is sent, or "0" when none is chosen.
        if (!TextUtils.isEmpty(youHuiCoupons.getCard_id())) {
            payOrderApi.addData("deposit_coupons_card_id", youHuiCoupons.getCard_id());
            Log.e(TAG, "youHuiCoupons.getCard_id() === " + youHuiCoupons.getCard_id());
        } else {
            payOrderApi.addData("deposit_coupons_card_id", "0");
        }

        // Group orders send is_group "1" and the group id, or "0" when no group id was passed in;
        // other orders send "0" for both.
        if (isGroupSku()) {
            payOrderApi.addData("is_group", "1");
            if (!TextUtils.isEmpty(groupId)) {
                payOrderApi.addData("group_id", groupId);
            } else {
                payOrderApi.addData("group_id", "0");
            }
        } else {
            payOrderApi.addData("is_group", "0");
            payOrderApi.addData("group_id", "0");
        }

        // Sends whether the first-order reduction applies, using the same rule as getDeposit.
        if (isFirstSingle()) {
            payOrderApi.addData("is_have_first_reduce", "1");
        } else {
            payOrderApi.addData("is_have_first_reduce", "0");
        }

        // Per-hospital package JSON, including remarks, balance coupon ids and insurance flags;
        // see getPayOrderTao.
        String payOrderTao = getPayOrderTao();
        Log.e(TAG, "payOrderTao == " + payOrderTao);
        payOrderApi.addData("tao_json", payOrderTao);

        // Wallet use needs both a positive balance and the deduction switch on. Only then is the
        // security code added.
        if (Float.parseFloat(mData.getUserWalletBalance()) > 0 && mDeductionSwitch.isChecked()) {
            payOrderApi.addData("use_wallet", "1");
            payOrderApi.addData("code", code);
        } else {
            payOrderApi.addData("use_wallet", "0");
        }

        // 是否开通会员
        if (mOpenVip.getVisibility() == View.VISIBLE && mVipSwitch.isChecked()) {
            // buy_plus is "1" only when the membership offer row is visible and switched on;
            // members never see that row, so they always send "0".
            payOrderApi.addData("buy_plus", "1");
        } else {
            payOrderApi.addData("buy_plus", "0");
        }
        payOrderApi.addData("buyForCart", buyForCart);

        // Tells the server whether the coin deduction shown on screen was taken.
        payOrderApi.addData("yanCoinDeductionRes", mCoinSwitch.isChecked() ? "1" : "0");

        // Bargain values from the order response are copied into the request unchanged.
        if (mBargainData != null && !mBargainData.isEmpty()) {
            Log.e(TAG, "mBargainData ==" + mBargainData.toString());
            for (Map.Entry<String, String> mEntry : mBargainData.entrySet()) {
                payOrderApi.addData(mEntry.getKey(), mEntry.getValue());
            }
        }

        // 添加使用的红包ID
        payOrderApi.getHashMap().remove("deposit_red_envelope_id");
        // deposit_red_envelope_id was removed just above, so an id left from an earlier attempt on
        // the same payOrderApi is not sent when no envelope is selected now. If more than one
        // entry were flagged, the last one added would be sent.
        if (!EmptyUtils.isEmpty(mRedEnvelopeData)) {
            for (RedEnvelopeData data : mRedEnvelopeData) {
                if (data != null && data.isSelected()) {
                    if (!TextUtils.isEmpty(data.getId())) {
                        payOrderApi.addData("deposit_red_envelope_id", data.getId());
                    }
                }
            }
        }

        // 只记录参数名，不记录支付密码等参数值
        Log.e(TAG, "payOrderApi.getHashMap() == " + payOrderApi.getHashMap().keySet().toString());

        payOrderApi.getCallBack(mContext, payOrderApi.getHashMap(), new BaseCallBackListener<PayOrderData>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(PayOrderData data) {
                // Refreshes the cart count, since the ordered items may have come from the cart.
                Utils.getCartNumber(mContext);
                // 订单id
                String order_id = data.getOrder_id();
                //order_time
                String order_time = data.getOrder_time();
                // 付款价格
                String money = data.getMoney();
                //服务id
                String server_id = data.getServer_id();
                //是否拼团 1 是 0 不是 （商品详情传入的）
                String is_group = data.getIs_group();
                //拼团id
                String group_id = data.getGroup_id();
                //是否保险
                String is_insure = data.getIs_insure();
                // 是否可以分期
                String is_repayment = data.getIs_repayment();
                // 是否走美美分期
                String is_repayment_mimo = data.getIs_repayment_mimo();

                //商品商品总金额;
                String total_price = data.getTotal_price();

                //商品总数量;
                String number = data.getNumber();


                Log.e(TAG, "total_price == " + total_price);
                Log.e(TAG, "number == " + number);

                // Reports the unpaid order amount as an analytics event.
                HashMap<String, String> mGioHashMap = new HashMap<>();
                mGioHashMap.put("Time", Utils.getTime());
                mGioHashMap.put("XDO1_jine", money);
                StatisticalManage.getInstance().growingIO("Unpaid_orders", mGioHashMap);

                // Stores quantity and total price under keys made from the order id, so later
                // screens can look them up by order id.
                mFunctionManager.saveStr(order_id + "quantity", number);
                mFunctionManager.saveStr(order_id + "gmv", total_price);

                // The server's money decides the next page and must be numeric. When nothing is
                // due, payment is skipped: group orders open the group page, others open the
                // payment status page.
                if (Float.parseFloat(money) <= 0) {
                    if (!TextUtils.isEmpty(group_id) && "1".equals(is_group)) {
                        Intent mIntent = new Intent(mContext, SpeltActivity.class);
                        mIntent.putExtra("group_id", group_id);
                        mIntent.putExtra("order_id", order_id);
                        mIntent.putExtra("type", "2");
                        startActivity(mIntent);
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("payType", "2");
                        mBundle.putString("pay_type", "1");
                        mBundle.putString("server_id", server_id);
                        mBundle.putString("order_id", order_id);
                        mBundle.putString("sku_type", "1");
                        mBundle.putString("is_repayment", is_repayment);
                        mBundle.putString("is_repayment_mimo", is_repayment_mimo);
                        mBundle.putString("price", money);
                        mFunctionManager.goToActivity(OrderZhiFuStatus1Activity.class, mBundle);
                    }
                } else {
                    // When an amount is due, the payment method page is opened with the order
                    // details.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("price", money);
                    mBundle.putString("server_id", server_id);
                    mBundle.putString("order_id", order_id);
                    mBundle.putString("order_time", order_time);
                    mBundle.putString("type", "1");
                    mBundle.putString("sku_type", "1");
                    mBundle.putString("is_repayment", is_repayment);
                    mBundle.putString("is_repayment_mimo", is_repayment_mimo);
                    mBundle.putString("weikuan", "0");
                    mBundle.putString("is_group", is_group);
                    mBundle.putString("group_id", group_id);
                    mFunctionManager.goToActivity(OrderMethodActivity594.class, mBundle);
                }
                // This screen is closed on every successful order, whichever page was opened.
                onBackPressed();
            }
        });
    }

    /**
     * Recomputes every amount on screen. setDepositPreferential must run before the deposit,
     * wallet and amount-due steps because it may change youHuiCoupons. setWalletBalance sets
     * price3 and setOrderPrice sets price2 and orderMoney. Each step calls getDeposit, which
     * refreshes the other breakdown fields.
     */
    @SuppressLint("SetTextI18n")
    private void setDingJinNum() {
        //保险
        setInsurancePrice();
        //改颜币抵扣
        setCoinPrice();
        // 获取可用的订金劵
        setDepositPreferential();
        // 订金合计
        setDeposit();
        // 余额抵扣多少
        setWalletBalance();
        // 实付款
        setOrderPrice();
    }


    /**
     * 保险
     */
    @SuppressLint("SetTextI18n")
    private void setInsurancePrice() {
        // Shows the insurance row once the summed price is above 0. Nothing in this method hides
        // it again.
        float mInsurancePice = 0;
        for (InsuranceCheckedData insuranceCheckedData : mInsuranceHashMap.values()) {
            mInsurancePice += insuranceCheckedData.getPrice();
        }
        if (mInsurancePice > 0) {
            mOrderInsurance.setVisibility(View.VISIBLE);
            mOrderInsurancePrice.setText("¥" + mInsurancePice);
        }
    }

    /**
     * 改颜币抵扣
     */
    private void setCoinPrice() {
        Log.e(TAG, "coinData == " + coinData);
        // The coin row is shown only when coinData has arrived and its show flag is "1"; otherwise
        // it is hidden.
        if (coinData != null && "1".equals(coinData.getIsShowDeduction())) {
            mCoinContainer.setVisibility(View.VISIBLE);

            String desc = coinData.getDeductionDesc();
            // If the description contains the placeholder, the amount is put in its place and part
            // of the text is coloured; otherwise the text is shown as it is.
            if (desc.contains(MONEY)) {
                Log.e(TAG, "desc === " + desc);
                String deductionMoney = "¥" + coinData.getDeductionMoney();
                Log.e(TAG, "deductionMoney === " + deductionMoney);
                String newDesc = desc.replace(MONEY, deductionMoney);
                Log.e(TAG, "descText === " + newDesc);
                // String.split treats its argument as a regular expression, so "[money]" is a
                // character class matching any one of the letters m, o, n, e and y. split[0] is
                // the text before the first such letter.
                String[] split = desc.split("[money]");
                Log.e(TAG, "split[0] === " + split[0]);
                // The coloured span starts one character before the end of split[0] and runs to
                // the end of the replaced text.
                int start = split[0].length() - 1;
                int end = newDesc.length();
                Log.e(TAG, "start === " + start);
                Log.e(TAG, "end === " + end);
                SpannableString spannableString = new SpannableString(newDesc);
                spannableString.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color.red_ff5c77))
                        , start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mCoinTitle.setText(spannableString);
            } else {
                mCoinTitle.setText(desc);
            }

            // 是否显示提示图标
            if (!TextUtils.isEmpty(coinData.getYanCoinUesDesc())) {
                // The tip icon appears only when there is usage text, and tapping it shows that
                // text in a dialog.
                mCoinTip.setVisibility(View.VISIBLE);
                mCoinTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String yanCoinUesDesc = coinData.getYanCoinUesDesc();
                        if (!TextUtils.isEmpty(yanCoinUesDesc)) {
                            // The dialog is built once and reused, so it keeps the text it was
                            // created with even if coinData later changes.
                            if (coinTipDialog == null) {
                                coinTipDialog = new MakeSureCoinTipDialog(mContext, yanCoinUesDesc);
                            }
                            coinTipDialog.show();
                        }
                    }
                });
            } else {
                mCoinTip.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on each recompute; it reads whichever coinData
            // is current.
            mCoinSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Coins can be applied only when isCanUse is "1". Otherwise the notice is
                    // shown and the switch is forced off, which calls this listener again with
                    // false.
                    if ("1".equals(coinData.getIsCanUse())) {
                        setDingJinNum();
                    } else {
                        if (!TextUtils.isEmpty(coinData.getNotUesNotice())) {
                            mFunctionManager.showShort(coinData.getNotUesNotice());
                        }
                        mCoinSwitch.setChecked(false);
                    }
                }
            });
        } else {
            mCoinContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 设置优惠订金、平台订金
     */
    @SuppressLint("SetTextI18n")
    private void setDepositPreferential() {
        // A first pass chooses a default coupon from the list that matches the VIP switch. Later
        // passes only refresh the row's label.
        if (isFrist) {
            isFrist = false;
            ArrayList<YouHuiCoupons> dingjinList = new ArrayList<>();
            if (mVipSwitch.isChecked()) {
                makeSureOrderAdapter.openOrDownVip(true);
                if (mData != null)
                    dingjinList = mData.getDepositCoupons().getUsemember();
            } else {
                makeSureOrderAdapter.openOrDownVip(false);
                if (mData != null)
                    dingjinList = mData.getDepositCoupons().getNousemember();
            }
            // A coupon is chosen only when there is a deposit to reduce. With a deposit of 0
            // nothing is chosen and the label just counts the available coupons.
            if (dingjinList.size() > 0) {
                if (getDeposit() != 0) {
                    // 每次进来默认从大到小排列显示
                    mPlatformSecurities.setVisibility(View.VISIBLE);
                    // The list is sorted with DingjinCouponsRank and the first entry becomes the
                    // default. Sorting happens in place on the list held by mData.
                    Collections.sort(dingjinList, new DingjinCouponsRank());
                    youHuiCoupons = dingjinList.get(0);
                    mPlatformSecuritiesPrice.setText("抵扣¥" + youHuiCoupons.getMoney());
                } else {
                    youHuiCoupons = dingjinNull;
                    mPlatformSecuritiesPrice.setText(dingjinList.size() + NUMBER_SECURITIES_TITLE);
                }
            } else {
                // With no coupons the whole row is hidden and the selection is cleared.
                mPlatformSecurities.setVisibility(View.GONE);
                youHuiCoupons = dingjinNull;
                mPlatformSecuritiesPrice.setText(NO_SECURITIES_TITLE);
            }
        } else {
            // Later passes keep the user's selection and only change the label: the deduction when
            // a coupon is chosen and the deposit is non-zero, otherwise the count of coupons.
            ArrayList<YouHuiCoupons> dingjinList = getDingjinList();
            if (!TextUtils.isEmpty(youHuiCoupons.getCard_id())) {
                if (getDeposit() != 0) {
                    mPlatformSecuritiesPrice.setText("抵扣¥" + youHuiCoupons.getMoney());
                } else {
                    mPlatformSecuritiesPrice.setText(dingjinList.size() + NUMBER_SECURITIES_TITLE);
                }
            } else {
                if (dingjinList.size() > 0) {
                    mPlatformSecuritiesPrice.setText(dingjinList.size() + NUMBER_SECURITIES_TITLE);
                } else
                    mPlatformSecuritiesPrice.setText(NO_SECURITIES_TITLE);
            }
        }
    }

    /**
     * 设置订金
     */
    @SuppressLint("SetTextI18n")
    private void setDeposit() {
        // Deposit after the coupon and red envelope, rounded half up to two decimals at each step.
        // Example: 638 - 100 = 538.00, then 538 - 20 = 518.00. A negative result is shown as 0.
        float youhui = 0;
        if (!TextUtils.isEmpty(youHuiCoupons.getCard_id()))
            youhui = Float.parseFloat(youHuiCoupons.getMoney());
        if (getDeposit() != 0) {
            // BigDecimal四舍五入
            BigDecimal bigDecimal = new BigDecimal(getDeposit() - youhui);
            float dingjinMoney = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

            if (redEnvelope > 0) {
                BigDecimal decimal = new BigDecimal(dingjinMoney - redEnvelope);
                dingjinMoney = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            }

            mDepositPrice.setText("¥" + (dingjinMoney < 0 ? 0 : dingjinMoney));
        } else {
            mDepositPrice.setText("¥0");
        }
    }

    /**
     * 设置余额
     */
    @SuppressLint("SetTextI18n")
    private void setWalletBalance() {
        // The wallet balance must parse as a number even when deduction is off.
        float mWalletBalancePrice = Float.parseFloat(mData.getUserWalletBalance());// 用户零钱余额
        if (mDeductionSwitch.isChecked()) {
            float alldingjing = getDeposit();
            Log.e(TAG, "youHuiCoupons == " + youHuiCoupons);
            // Deposit left after the coupon and red envelope, for example 638 - 100 - 20 = 518.
            float dingjinDeposit = alldingjing - (TextUtils.isEmpty(youHuiCoupons.getCard_id()) ? 0 : Float.parseFloat(youHuiCoupons.getMoney())) - redEnvelope;
            mDeductionAmount.setVisibility(View.VISIBLE);
            // Deducts the smaller of the balance and the remainder, never below 0. A balance of
            // 300 against 518 deducts 300, and a balance of 600 deducts 518. The same value is
            // stored in price3.
            mDeductionAmount.setText("抵扣" + (mWalletBalancePrice < dingjinDeposit ?
                    mWalletBalancePrice > 0 ? mWalletBalancePrice : 0 :
                    dingjinDeposit > 0 ? dingjinDeposit : 0));
            price3 = mWalletBalancePrice < dingjinDeposit ?
                    mWalletBalancePrice > 0 ? mWalletBalancePrice : 0 :
                    dingjinDeposit > 0 ? dingjinDeposit : 0;
        } else {
            mDeductionAmount.setVisibility(View.GONE);
        }
    }

    /**
     * 设置实付款
     */
    @SuppressLint("SetTextI18n")
    private void setOrderPrice() {
        // Works out the amount due and stores it in orderMoney; price2 gets the coupon money.
        float allDeposit = getDeposit();
        if (allDeposit != 0) {
            float youhui = 0;
            if (!TextUtils.isEmpty(youHuiCoupons.getCard_id()))
                youhui = Float.parseFloat(youHuiCoupons.getMoney()); //订金劵合计
            price2 = youhui;
            float dingjinDeposit = allDeposit - youhui; //订金降低 后的值

            if ((dingjinDeposit) > 0) {
                // The full wallet balance is subtracted, not the capped price3. The displayed
                // result is floored at 0, so a balance larger than the remainder shows ¥0.
                float useYue = mDeductionSwitch.isChecked() ? Float.parseFloat(mData.getUserWalletBalance()) : 0;
                float allDeposit1 = dingjinDeposit - useYue; // 实付款

                // BigDecimal四舍五入
                BigDecimal bigDecimal = new BigDecimal(allDeposit1);
                float allDeposit2 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                if (redEnvelope > 0) {
                    BigDecimal decimal = new BigDecimal(allDeposit2 - redEnvelope);
                    allDeposit2 = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                }

                mOrderPrice.setText("¥" + (allDeposit2 < 0 ? 0 : allDeposit2));
                orderMoney = "¥" + (allDeposit2 < 0 ? 0 : allDeposit2);

            } else {
                // When the coupon alone covers the deposit, no wallet amount is subtracted and the
                // result is floored at 0.
                BigDecimal bigDecimal = new BigDecimal(dingjinDeposit);
                float allDeposit2 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                if (redEnvelope > 0) {
                    BigDecimal decimal = new BigDecimal(allDeposit2 - redEnvelope);
                    allDeposit2 = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                }
                mOrderPrice.setText("¥" + (allDeposit2 < 0 ? 0 : allDeposit2));
                orderMoney = "¥" + (allDeposit2 < 0 ? 0 : allDeposit2);
            }

        } else {
            // With a deposit of 0, orderMoney keeps the value from the previous pass.
            mOrderPrice.setText("¥0");
        }
    }

    /**
     * Coupon list for the current VIP switch state; mData must be loaded.
     */
    private ArrayList<YouHuiCoupons> getDingjinList() {
        return mVipSwitch.isChecked() ? mData.getDepositCoupons().getUsemember() : mData.getDepositCoupons().getNousemember();
    }

    @SuppressLint("SetTextI18n")
    private float getDeposit() {
        float allDeposit;
        allDeposit = makeSureOrderAdapter.allDeposit();
        price1 = allDeposit;
        //保险
        float mInsurancePice = 0;
        for (InsuranceCheckedData insuranceCheckedData : mInsuranceHashMap.values()) {
            mInsurancePice += insuranceCheckedData.getPrice();
        }
        //开通vip费用
        float kqp = mVipSwitch.isChecked() ? Float.parseFloat(mData.getTaomember().getBuy_plus_price()) : 0;
        price5 = kqp;
        //改颜币
        int yanCoin = 0;
        if (coinData != null && mCoinSwitch.isChecked()) {
            // The coin deduction is parsed with Integer.parseInt, so it must be a whole-number
            // string.
            yanCoin = Integer.parseInt(coinData.getDeductionMoney());
        }
        price4 = yanCoin;
        //首单立减
        float first = isFirstSingle() ? Float.parseFloat(mData.getTaomember().getFrist_lijian_price()) : 0;
        price6 = first;
        allDeposit = allDeposit - yanCoin;
        // Coins can cut the base only down to 0; insurance and the membership fee are added after
        // that floor. Example: 500 - 30 = 470, plus 20 insurance and 198 fee, minus 50
        // first-order, gives 638. The final total is floored at 0.
        allDeposit = (allDeposit >= 0 ? allDeposit : 0) + mInsurancePice + kqp - first;
        allDeposit = allDeposit < 0 ? 0 : allDeposit;

        return allDeposit;
    }

    /**
     * 支付订单 商品信息字符串
     *
     * @return
     */
    private String getPayOrderTao() {
        // One entry per adapter row, holding the hospital id, the remark, the balance coupon card
        // id (or "0") and each package's id, quantity, extension user, insurance flag and postStr,
        // serialised with Gson.
        List<PayOrderTao> payOrderTaos = new ArrayList<>();
        if (makeSureOrderAdapter != null) {
            for (int i = 0; i < makeSureOrderAdapter.getmDatas().size(); i++) {
                MakeSureOrderSkuNumberData makeSureOrderSkuNumberData = makeSureOrderAdapter.getMakeSureOrderSkuNumberData(i);
                PayOrderTao mPayOrderTao = new PayOrderTao();
                mPayOrderTao.setHos_id(makeSureOrderAdapter.getMakeSureOrderSkuNumberData(i).getHos_id());
                mPayOrderTao.setBeizhu(makeSureOrderAdapter.getmDatas().get(i).getEditTextStr());

                // Without a per-hospital balance coupon the card id is sent as "0".
                if (makeSureOrderSkuNumberData.getCoupons() != null && !TextUtils.isEmpty(makeSureOrderSkuNumberData.getCoupons().getCard_id()))
                    mPayOrderTao.setHos_hongbao_card_id(makeSureOrderSkuNumberData.getCoupons().getCard_id());
                else
                    mPayOrderTao.setHos_hongbao_card_id("0");


                List<PayOrderTaoSku> mPayOrderTaoSku = new ArrayList<>();
                for (MakeSureOrderSkuNumberTao mMakeSureOrderSkuNumberTao : makeSureOrderSkuNumberData.getTao_data()) {
                    PayOrderTaoSku mPayOrderTaoSku1 = new PayOrderTaoSku();
                    mPayOrderTaoSku1.setTao_id(mMakeSureOrderSkuNumberTao.get_id());
                    mPayOrderTaoSku1.setNumber(mMakeSureOrderSkuNumberTao.getNumber());
                    mPayOrderTaoSku1.setExtension_user(mMakeSureOrderSkuNumberTao.getExtension_user());

                    // A tao is marked insured whenever mInsuranceHashMap has an entry for its id.
                    if (mInsuranceHashMap.get(mMakeSureOrderSkuNumberTao.get_id()) != null)
                        mPayOrderTaoSku1.setIs_insure("1");
                    else
                        mPayOrderTaoSku1.setIs_insure("0");

                    mPayOrderTaoSku1.setPostStr(mMakeSureOrderSkuNumberTao.getPostStr());

                    mPayOrderTaoSku.add(mPayOrderTaoSku1);
                }
                mPayOrderTao.setTaodata(mPayOrderTaoSku);

                payOrderTaos.add(mPayOrderTao);
            }
        }
        return mGson.toJson(payOrderTaos);
    }

    /**
     * 支付订单 商品信息字符串
     *
     * @return
     */
    private String getPayOrderTao2() {
        // Flattens every row's packages into a single list of tao id and quantity pairs; this is
        // the tao_json sent with the red envelope query.
        List<PayOrderTao2> payOrderTaos = new ArrayList<>();
        if (makeSureOrderAdapter != null) {
            for (int i = 0; i < makeSureOrderAdapter.getmDatas().size(); i++) {
                MakeSureOrderSkuNumberData makeSureOrderSkuNumberData = makeSureOrderAdapter.getMakeSureOrderSkuNumberData(i);
                // 组装tao
                List<MakeSureOrderSkuNumberTao> tao_data = makeSureOrderSkuNumberData.getTao_data();
                for (MakeSureOrderSkuNumberTao makeSureOrderSkuNumberTao : tao_data) {
                    PayOrderTao2 mPayOrderTao = new PayOrderTao2();
                    mPayOrderTao.setTao_id(makeSureOrderSkuNumberTao.get_id());
                    mPayOrderTao.setNumber(makeSureOrderSkuNumberTao.getNumber());
                    payOrderTaos.add(mPayOrderTao);
                }
            }
        }
        return mGson.toJson(payOrderTaos);
    }

    private String getOmitPhone(String phone) {
        // Keeps the first three and last four characters, so "12345678901" becomes "123****8901".
        // The string needs at least four characters.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
    }

    private void getCode() {
        // Shows the security-code popup at the bottom; confirming pays with the entered code and
        // closes the popup.
        securityCodePop.showAtLocation(mMakeSureOrder, Gravity.BOTTOM, 0, 0);
        securityCodePop.setOnTureClickListener(new WalletSecurityCodePop.OnTrueClickListener() {
            @Override
            public void onTrueClick(String result) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Log.e(TAG, "22222222");
                payOrder(result);
                securityCodePop.dismiss();
            }
        });
    }

    /**
     * 是否是首单
     *
     * @return
     */
    private boolean isFirstSingle() {
        // Members qualify when the first-order reduction is positive; non-members qualify whenever
        // the VIP switch is on.
        if (isVipOrder()) {
            return Float.parseFloat(mData.getTaomember().getFrist_lijian_price()) > 0;
        } else
            return mVipSwitch.isChecked();
    }

    private boolean buyForCart() {
        // Cart orders are marked with "1"; any other value, including null, counts as not from the
        // cart.
        return "1".equals(buyForCart);
    }

    private boolean isGroupSku() {
        // A group order is marked with "1" in the is_group extra; anything else is sent as a
        // normal order.
        return "1".equals(isGroup);
    }

    private boolean isVipOrder() {
        // Before mData is loaded, the VIP switch state stands in for membership.
        if (mData != null)
            return "1".equals(mData.getTaomember().getUser_is_member());
        else
            return mVipSwitch.isChecked();
    }

    @Override
    protected void onDestroy() {
        // The security-code popup is dismissed here only when the activity is not finishing.
        if (!isFinishing()) {
            securityCodePop.dismiss();
            securityCodePop = null;
        }

        // The loading dialog is dismissed only while the context is alive and the dialog is
        // showing.
        if (!(mContext == null || this.mContext.isFinishing() || mDialog == null || !mDialog.isShowing())) {
            mDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Layout whose views are bound to the BindView fields above.
        return R.layout.activity_make_sure_order;
    }
}
