/*
 * Lets the user open or renew a membership and pay for the order through one of three payment
 * options. initView sets the labels from the "flag" extra, resets the stored PAY_STATE and
 * registers a result callback on the shared OpeningMemberManage. initData fetches switches that
 * hide payment rows and requests an order. The order response fills the prices and saves the
 * service, money and order id used at submit. Results arrive three ways: the manager's code
 * callback, the PAY_STATE value read in onResume, and extras in onActivityResult. Each of these
 * can show a toast or close the screen.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.home.controller.activity.WebUrlTitleActivity;
import com.module.my.controller.other.OpeningMemberManage;
import com.module.my.model.api.SaveorderiApi;
import com.module.my.model.api.ShenHeApi;
import com.module.my.model.bean.SaveorderiData;
import com.module.my.model.bean.ShenHeData;
import com.module.my.view.view.BannedClickRadioButton;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

public class OpeningMemberActivity extends YMBaseActivity {

    /**
     * Stored int read in onResume: 1 reports success and closes, 2 reports failure, 3 reports
     * cancel. Any other value, including the 0 written in initView, shows nothing.
     */
    public static final String PAY_STATE = "pay_state";

    @BindView(R.id.opening_member_top)
    CommonTopBar mTop;
    @BindView(R.id.opening_member_title)
    TextView mTitle;
    @BindView(R.id.opening_member_model)
    TextView mModel;
    @BindView(R.id.opening_member_service_price)
    TextView mServicePrice;
    @BindView(R.id.opening_member_preferential_price_line)
    View mPreferentialPriceLine;
    @BindView(R.id.opening_member_preferential_price_click)
    LinearLayout mPreferentialPriceClick;
    @BindView(R.id.opening_member_preferential_price)
    TextView mPreferentialPrice;
    @BindView(R.id.opening_member_remaining_pay)
    TextView mRemainingPay;
    @BindView(R.id.opening_member_zhifubao_click)
    LinearLayout zhifubaoLl;//支付宝
    @BindView(R.id.opening_member_zhifubao_rb)
    BannedClickRadioButton mZhifubaoRb;
    @BindView(R.id.opening_member_weixin_click)
    LinearLayout weixinoLl;//微信
    @BindView(R.id.opening_member_weixin_rb)
    BannedClickRadioButton mWeixinRb;
    @BindView(R.id.opening_member_yinlian_click)
    LinearLayout yinlianLl;//银联
    @BindView(R.id.opening_member_yinlian_rb)
    BannedClickRadioButton mYinlianRb;
    @BindView(R.id.opening_member_submit)
    Button mSubmit;

    private SaveorderiApi saveorderiApi;
    private ShenHeApi shenHeApi;
    private String orderId, dataService, dataMoney;
    private OpeningMemberManage memberManage;

    private String TAG = "OpeningMemberActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opening_member;
    }

    @Override
    protected void initView() {
        // Only the exact value "renewals" switches to the renewal labels; any other or missing
        // flag shows the opening labels. Calling equals on the literal keeps a null extra from
        // throwing.
        String flag = getIntent().getStringExtra("flag");

        Log.e(TAG, "flag ===" + flag);

        if ("renewals".equals(flag)) {//renewals:续费
            mTop.setCenterText("续费PLUS会员");
            mSubmit.setText("续费");
        } else {//开通
            mTop.setCenterText("开通PLUS会员");
            mSubmit.setText("开通");
        }

        // Cleared before onResume reads it, so a value left from an earlier payment is not
        // reported again on this screen.
        mFunctionManager.saveInt(PAY_STATE, 0);
        // The callback is set on the shared manager instance that the pay methods in
        // onSubmitClicked use, so their result codes come back here.
        memberManage = OpeningMemberManage.getInstance(mContext);
        memberManage.setPayStatusCallback(new OpeningMemberManage.PayStatusCallback() {
            @Override
            public void PayStatus(final String code) {
                // Posting to the UI thread lets the toasts and onBackPressed run on the main
                // thread whatever thread reports the code.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each known code maps to its own message; 8000 and 6004 both say the
                        // result is unknown and may still be paid, and any unlisted code falls to
                        // the failure message.
                        if (TextUtils.equals(code, "9000")) {
                            mFunctionManager.showShort("订单支付成功");
                            onBackPressed();
                        } else if (TextUtils.equals(code, "8000")) {
                            mFunctionManager.showShort("正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
                        } else if (TextUtils.equals(code, "4000")) {
                            mFunctionManager.showShort("订单支付失败");
                        } else if (TextUtils.equals(code, "5000")) {
                            mFunctionManager.showShort("重复请求");
                        } else if (TextUtils.equals(code, "6001")) {
                            mFunctionManager.showShort("中途取消了订单");
                        } else if (TextUtils.equals(code, "6002")) {
                            mFunctionManager.showShort("网络连接出错，请检查网络");
                        } else if (TextUtils.equals(code, "6004")) {
                            mFunctionManager.showShort("支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
                        } else {
                            mFunctionManager.showShort("订单支付失败");
                        }
                        // Reached after every branch, so the screen closes for any code, not only
                        // for success.
                        onBackPressed();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only 1 also closes the screen; 2 and 3 just show a toast and leave the user free to
        // retry.
        switch (mFunctionManager.loadInt(PAY_STATE, 0)) {
            case 1:
                mFunctionManager.showShort("支付成功");
                onBackPressed();
                break;
            case 2:
                mFunctionManager.showShort("支付失败");
                break;
            case 3:
                mFunctionManager.showShort("取消了支付");
                break;
        }
    }

    @Override
    protected void initData() {
        // Both API objects must exist before initShenHe and generateOrders, which call them at
        // once.
        saveorderiApi = new SaveorderiApi();
        shenHeApi = new ShenHeApi();
        //新增支付方式审核开关,1为关，收起该支付方式,0为开,不需操作
        initShenHe();

        generateOrders();
    }

    /**
     * 新增支付方式审核开关,1为关，收起该支付方式,0为开,不需操作
     * 审核用
     */
    private void initShenHe() {
        // The request is sent with an empty parameter map and only onSuccess is handled. A flag
        // that is null or anything other than "1" leaves its row visible.
        shenHeApi.getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<ShenHeData>() {
            @Override
            public void onSuccess(ShenHeData shenHeData) {
                if ("1".equals(shenHeData.getAlipay()))
                    zhifubaoLl.setVisibility(View.GONE);
                else
                    zhifubaoLl.setVisibility(View.VISIBLE);
                if ("1".equals(shenHeData.getWxpay()))
                    weixinoLl.setVisibility(View.GONE);
                else
                    weixinoLl.setVisibility(View.VISIBLE);
                if ("1".equals(shenHeData.getBankpay()))
                    yinlianLl.setVisibility(View.GONE);
                else
                    yinlianLl.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, and pay_result is matched without regard to case. "success"
        // closes the screen, "fail" and "cancel" only show a toast, and any other text does
        // nothing.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String pay_result = bundle.getString("pay_result");
            if (pay_result.equalsIgnoreCase("success")) {
                // 支付成功
                mFunctionManager.showShort("支付成功");
                onBackPressed();

            } else if (pay_result.equalsIgnoreCase("fail")) {
                // 支付失败
                mFunctionManager.showShort("支付失败");

            } else if (pay_result.equalsIgnoreCase("cancel")) {
                // 用户中途取消
                mFunctionManager.showShort("取消了支付");
            }
        }
    }

    /**
     * The three rows pass 1, 2 and 3, the same numbers orderPay returns and onSubmitClicked
     * switches on.
     */
    @OnClick(R.id.opening_member_zhifubao_click)
    public void onZhifubaoClicked() {
        chooseOrder(1);
    }

    @OnClick(R.id.opening_member_weixin_click)
    public void onWeixinClicked() {
        chooseOrder(2);
    }

    @OnClick(R.id.opening_member_yinlian_click)
    public void onYinlianClicked() {
        chooseOrder(3);
    }

    @OnClick(R.id.opening_member_agreement)
    public void onAgreementClicked() {
        // Opens WebUrlTitleActivity and passes the relative path "/member/protocol/" as the "link"
        // extra.
        Intent intent = new Intent(mContext, WebUrlTitleActivity.class);
        intent.putExtra("link", "/member/protocol/");
        startActivity(intent);
    }

    @OnClick(R.id.opening_member_submit)
    public void onSubmitClicked() {
        // Submit does nothing until generateOrders has succeeded and set orderId. After that,
        // orderPay decides whether to ask for a method (0) or to start one of the three payments.
        if (!TextUtils.isEmpty(orderId)) {
            switch (orderPay()) {
                case 0:
                    mFunctionManager.showShort("请选择支付方式");
                    break;
                case 1:
                    // Each pay call gets the service name, order id and amount saved from the
                    // order response.
                    memberManage.payALiPay(dataService, orderId, dataMoney);
                    break;
                case 2:
                    memberManage.payWeixin(dataService, orderId, dataMoney);
                    break;
                case 3:
                    memberManage.payYinlian(dataService, orderId, dataMoney);
                    break;
            }
        }
    }

    /**
     * 生成订单
     */
    private void generateOrders() {
        // onSuccess fills the price texts and stores dataService, dataMoney and orderId, which
        // onSubmitClicked later needs.
        saveorderiApi.getCallBack(mContext, saveorderiApi.getSaveorderiHashMap(), new BaseCallBackListener<SaveorderiData>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(SaveorderiData saveorderiData) {
                dataService = saveorderiData.getService();
                mTitle.setText(dataService);
                mServicePrice.setText("￥" + saveorderiData.getPrice());
                // A discount such as "30" shows "-￥30" and makes its divider and row visible;
                // exactly "0" hides both.
                if (!"0".equals(saveorderiData.getMember_lijian_money())) {
                    mPreferentialPrice.setText("-￥" + saveorderiData.getMember_lijian_money());
                    mPreferentialPriceLine.setVisibility(View.VISIBLE);
                    mPreferentialPriceClick.setVisibility(View.VISIBLE);
                } else {
                    mPreferentialPriceLine.setVisibility(View.GONE);
                    mPreferentialPriceClick.setVisibility(View.GONE);
                }
                dataMoney = saveorderiData.getMoney();
                mRemainingPay.setText("￥" + dataMoney);
                orderId = saveorderiData.getOrder_id();
            }
        });
    }

    /**
     * 点击选择支付方式
     *
     * @param state 1.支付宝  2.微信  3.银联支付
     */
    private void chooseOrder(int state) {

        // Every case clears the other two buttons, so at most one method stays checked; a state
        // outside 1 to 3 leaves the buttons unchanged.
        switch (state) {
            case 1:
                mZhifubaoRb.setChecked(true);
                mWeixinRb.setChecked(false);
                mYinlianRb.setChecked(false);
                break;
            case 2:
                mZhifubaoRb.setChecked(false);
                mWeixinRb.setChecked(true);
                mYinlianRb.setChecked(false);
                break;
            case 3:
                mZhifubaoRb.setChecked(false);
                mWeixinRb.setChecked(false);
                mYinlianRb.setChecked(true);
                break;
        }
    }

    /**
     * 支付方式
     */
    private int orderPay() {
        // Buttons are checked in fixed order and the first checked one wins; 0 means none is
        // checked.
        if (mZhifubaoRb.isChecked()) {
            return 1; // zhifubao
        } else if (mWeixinRb.isChecked()) {
            return 2; // weixin
        } else if (mYinlianRb.isChecked()) {
            return 3; // yinlian
        }
        return 0;
    }
}
