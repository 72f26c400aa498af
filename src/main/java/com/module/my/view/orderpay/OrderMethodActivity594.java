/*
 * Lets the user choose how to pay for an order that already exists, starts that payment, and
 * routes the outcome to a success screen, a failure screen or a group screen. initView reads the
 * order from the "data" bundle and starts two asynchronous server calls: one hides payment rows
 * the server turns off, the other loads instalment rates used to build the hb period prices. It
 * also wires seven mutually exclusive check boxes, and their listeners are the only code that
 * changes pay_id. sumbitOrder dispatches on pay_id to an SDK payment (Alipay, WeChat, UnionPay),
 * to a web payment screen, or to a bank transfer screen. Results come back through mHandler, the
 * static WeChat callback or onActivityResult; each success path reuses successBundle, and each
 * failure path builds a fresh bundle from the order fields.
 */
package com.module.my.view.orderpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.SpeltActivity;
import com.module.my.controller.activity.JDzhifuWebActivity;
import com.module.my.controller.activity.UserAgreementWebActivity;
import com.module.my.model.api.InitHBFenqiApi;
import com.module.my.model.api.PayALiPay;
import com.module.my.model.api.PayWeixinApi;
import com.module.my.model.api.PayYinlianApi;
import com.module.my.model.api.ShenHeApi;
import com.module.my.model.bean.ALiPayData;
import com.module.my.model.bean.HBMMFenqi;
import com.module.my.model.bean.HbFenqiItem;
import com.module.my.model.bean.MimoData;
import com.module.my.model.bean.ShenHeData;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.quicklyack.constant.FinalConstant;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.nordarel.entity.PrePayIdData;
import com.nordarel.entity.Result;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.BaoxianPopWindow;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;
import com.nordarel.xinxuan.interfaces.PayStatusCallBack;
import com.nordarel.xinxuan.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.kymjs.aframe.database.KJDB;

public class OrderMethodActivity594 extends YMBaseActivity {
    private final String TAG = "OrderMethodActivity594";

    @BindView(R.id.sumbit_order_bt)
    Button next1;
    /**
     * Shows "￥price" for one-off methods. Once an instalment period is picked, it shows an
     * HTML-styled per-period amount followed by an "xN期" suffix.
     */
    @BindView(R.id.order_method_shifu_tv)
    TextView shifuTv;     //实付款
    /**
     * Order amount in yuan as a decimal string, taken from the incoming bundle. It must parse with
     * Float.parseFloat wherever instalments or analytics amounts are computed, so it cannot be
     * null or non-numeric on those paths.
     */
    private String price;
    private String server_id;
    private String order_id;
    /**
     * Written only by the check box listeners, and only when a box becomes checked; row taps and
     * popup rows reach it indirectly through setChecked(true). sumbitOrder reads it to choose the
     * payment path. The default "6" stays in place until a listener runs.
     */
    private String pay_id = "6";//2微信3银行转账4银联6支付宝7京东10乐白分分期15hb分期
    private String type;//为1时显示下单头部
    private String order_time;
    private String sku_type;
    private String is_repayment;//是否支持分期0=不分期，1=分期
    private String is_repayment_mimo;
    private String weikuan;
    /**
     * When this parses to more than 1, submitting first shows the multi-item confirmation dialog.
     * A null value skips the dialog and submits directly.
     */
    private String number; //购买套餐数量

    /*************************支付控件********************************/
    @BindView(R.id.order_paytype_zhifubao1)
    RelativeLayout zhifubaoLy;
    @BindView(R.id.order_zhifubao_check)
    CheckBox check1;
    @BindView(R.id.order_paytype_weixin)
    RelativeLayout weixinLy;
    @BindView(R.id.order_weixin_check)
    CheckBox check2;
    @BindView(R.id.order_paytype_yinhang)
    RelativeLayout yinhangLy;
    @BindView(R.id.order_yinhangka_check)
    CheckBox check3;
    @BindView(R.id.order_paytype_yinlian)
    RelativeLayout yinlianLy;
    @BindView(R.id.order_yinlian_check)
    CheckBox check4;
    @BindView(R.id.order_paytype_jd)
    RelativeLayout jdLy;
    @BindView(R.id.order_jd_check)
    CheckBox check5;
    @BindView(R.id.order_paytype_hbfneqi)
    RelativeLayout hbpayLy;
    @BindView(R.id.oder_paytype_hbfenqi_content)
    LinearLayout hbpayLLy;
    @BindView(R.id.order_hbfenqi_check)
    CheckBox check6;
    @BindView(R.id.order_hbfenqi_tips_rly)
    RelativeLayout hbTipsLy;//hb分期选择的金额布局
    @BindView(R.id.hbfenqi_price_tv)
    TextView hbfenqiTv;//hb分期选择的金额
    @BindView(R.id.hbfenqi_sxf_tv)
    TextView hbsxffenqiTv;//手续费
    @BindView(R.id.order_paytype_fneqi)
    RelativeLayout lefenqiLy;//乐白分分期
    @BindView(R.id.order_lebaifenfenqi_tips_rly)
    RelativeLayout lefenTipsLy;
    @BindView(R.id.lebaifenfenqi_price_tv)
    TextView lefenqiTv;
    @BindView(R.id.oder_paytype_fenqi_content)
    LinearLayout fenqiContentLy;
    @BindView(R.id.order_lebaifenfenqi_check)
    CheckBox check7;//乐白分分期

    @BindView(R.id.order_time_all_ly)
    LinearLayout allLy;
    @BindView(R.id.oder_method_title_ly)
    LinearLayout xiadanLy;

    @BindView(R.id.paytype_fenqi_tips_iv)
    ImageView fenqiTipsIv;
    @BindView(R.id.paytype_hbfenqi_tips_iv)
    ImageView hbfenqiTipsIv;

    @BindView(R.id.nordarel_yinsi_ly)
    LinearLayout nordarelYinsiLy;
    /*************************************************/
    StringBuffer sb;
    /**
     * Message codes for mHandler. SDK_PAY_FLAG carries the raw result string from the payment
     * thread; SDK_CHECK_FLAG only toasts whatever msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * One request object reused for every WeChat payment; genPayReq overwrites all of its fields
     * before each send.
     */
    PayReq req;
    /**
     * Created in a field initializer while the activity object is constructed, with the activity
     * as context. initView registers the app id before any request can be built.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

    /**
     * Request codes that onActivityResult uses to tell the two web payment screens apart. Any
     * other request code falls to its default branch, which reads a "pay_result" extra instead of
     * "type_code".
     */
    private static final int REQUEST_JD_CODE = 888888;//京东支付的请求码
    private static final int REQUEST_FENQI_CODE = 999999;
    /**
     * Period chosen in the hb popup: "0" until a row is tapped, then "3", "6" or "12". It selects
     * which hbfenqiS entry the summary shows and is sent as installments_num when pay_id is "15".
     */
    private String hbfenqiPaytype = "0";//0是什么都不选
    /**
     * Period chosen in the second instalment popup: "0", "6" or "12". It is sent as
     * installments_num for pay_id "10", and any value other than "0" also lets sumbitOrder proceed
     * when no box is checked.
     */
    private String fenqiPaytype = "0";
    private List<HbFenqiItem> hbdata;
    /**
     * Per-period total (fee plus principal) and per-period fee, both as yuan strings with two
     * decimals, one pair per hb entry in server order. The popup and the check6 listener read
     * indexes 0, 1 and 2 as the 3, 6 and 12 period options, so they depend on that order and on at
     * least three entries.
     */
    private String[] hbfenqiS;
    private String[] hbSxffenqiS;
    /**
     * Assigned only inside the success callback of initHbfenqi, so it stays null until the rate
     * request returns and stays null if parsing fails.
     */
    private HbPopupWindows hbPop;
    /**
     * Local database opened under the name "nordarel_mimo"; MimoData rows are read from it after
     * the rates load.
     */
    private KJDB kjdb;
    /**
     * Both flags start true and are cleared by the matching popup's rows. While a flag is true,
     * tapping that payment row opens its period popup instead of selecting the method, so the
     * first selection of either plan always goes through a period choice.
     */
    private boolean ifHbpop = true;
    private boolean iflebaifenpop = true;
    /**
     * Principal per period for 6 and 12 periods, the price divided without any fee. They are set
     * only when is_repayment is "1", so they stay 0.0 otherwise.
     */
    private double fenqi6;
    private double fenqi12;

    /**
     * Recreated on every tap of either explanation icon; only the newest instance is kept.
     */
    private BaoxianPopWindow baoxianPop;     //分期说明弹出框
    /**
     * One parameter map shared by both explanation popups. Its "type" entry is overwritten with
     * "2" or "3" just before each popup is built, so the last icon tapped decides the value.
     */
    private HashMap<String, Object> urlMap = new HashMap<>();      //网页参数

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Result wraps the raw string returned by PayTask.pay; only its resultStatus
                    // is read here.
                    Result resultObj = new Result((String) msg.obj);
                    String resultStatus = resultObj.resultStatus;
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        mFunctionManager.showShort("支付成功");
                        // Group routing: "0" opens the success status screen and "1" opens the
                        // group screen with type "2", and both then finish. Any other value, null
                        // included, only shows the toast and leaves this screen open.
                        if ("0".equals(isGroup)) {
                            mFunctionManager.goToActivity(OrderZhiFuStatus1Activity.class, successBundle);
                            finish();
                        } else if ("1".equals(isGroup)) {
                            Log.e(TAG, "groupId  == " + groupId);
                            Intent intent1 = new Intent(OrderMethodActivity594.this, SpeltActivity.class);
                            intent1.putExtra("group_id", groupId);
                            intent1.putExtra("order_id", order_id);
                            intent1.putExtra("type", "2");
                            startActivity(intent1);
                            finish();
                        }

                        // Reports the amount in fen. For example, finalPrice "12.5" becomes 1250;
                        // the int cast drops any fraction left over from float rounding.
                        TalkingDataAppCpa.onOrderPaySucc(Utils.getUid(), order_id, (int) (Float.parseFloat(finalPrice) * 100), "CNY", "支付宝");


                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            mFunctionManager.showShort("支付结果确认中");

                        } else {
                            // 其他值判断为支付失败
                            mFunctionManager.showShort("支付失败");

                        }
                        // Every status other than "9000", "8000" included, opens the failure
                        // status screen. It receives the order, group and instalment fields from
                        // this screen, and this screen then finishes.
                        Bundle bundle = new Bundle();
                        bundle.putString("server_id", server_id);
                        bundle.putString("order_id", order_id);
                        bundle.putString("price", price);
                        bundle.putString("order_time", order_time);
                        bundle.putString("sku_type", sku_type);
                        bundle.putString("is_repayment", is_repayment);
                        bundle.putString("is_repayment_mimo", is_repayment_mimo);
                        bundle.putString("weikuan", weikuan);
                        bundle.putString("group_id", groupId);
                        bundle.putString("is_group", isGroup);
                        mFunctionManager.goToActivity(OrderZhiFuStatus2Activity.class, bundle);
                        finish();
                    }
                    break;
                case SDK_CHECK_FLAG:


                    mFunctionManager.showShort("检查结果为：" + msg.obj);

                    break;
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Built once in initView and handed unchanged to every success screen, whichever payment path
     * succeeded.
     */
    private Bundle successBundle;
    /**
     * Set to price in initView and never changed in this class. It is the amount sent with every
     * payment request and with each analytics success report.
     */
    private String finalPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.order_method_594;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Opened before the rate request starts, because that request's callback reads from this
        // database.
        kjdb = KJDB.create(mContext, "nordarel_mimo");
        req = new PayReq();
        sb = new StringBuffer();
        // The app id must be registered before genPayReq can send a request through msgApi.
        msgApi.registerApp("YOUR_WX_APP_ID");
        //接收bundle
        Bundle bundle = getIntent().getBundleExtra("data");
        price = bundle.getString("price");
        server_id = bundle.getString("server_id");
        order_id = bundle.getString("order_id");
        type = bundle.getString("type");
        order_time = bundle.getString("order_time");
        sku_type = bundle.getString("sku_type");
        is_repayment = bundle.getString("is_repayment");
        is_repayment_mimo = bundle.getString("is_repayment_mimo");
        weikuan = bundle.getString("weikuan");
        number = bundle.getString("number");
        groupId = bundle.getString("group_id");//开团id
        isGroup = bundle.getString("is_group");//是否开团：0=不开团，1=开团
        Log.e(TAG, "groupId == " + groupId);


        finalPrice = price;
        shifuTv.setText("￥" + price);
        // The two fixed keys "payType" and "pay_type" are passed through as given; the other
        // entries copy the received order so the success screen gets the same order data.
        successBundle = new Bundle();
        successBundle.putString("payType", "2");
        successBundle.putString("pay_type", "1");
        successBundle.putString("server_id", server_id);
        successBundle.putString("order_id", order_id);
        successBundle.putString("sku_type", sku_type);
        successBundle.putString("is_repayment", is_repayment);
        successBundle.putString("is_repayment_mimo", is_repayment_mimo);
        successBundle.putString("price", price);
        // Both calls are asynchronous. Row visibility and the hb popup update only when their
        // callbacks arrive, which can be after the user has started tapping.
        initShenHe();
        initHbfenqi();
        //下单头部
        if ("1".equals(type)) {
            xiadanLy.setVisibility(View.VISIBLE);
        } else {
            xiadanLy.setVisibility(View.GONE);
        }

        //分期
        if (is_repayment != null) {
            if ("1".equals(is_repayment)) {
                // 应用宝市场不显示分期

                if ("yingyongbao".equals(FinalConstant1.NORDAREL_MARKET)) {
                    fenqiContentLy.setVisibility(View.GONE);
                } else {
                    fenqiContentLy.setVisibility(View.VISIBLE);
                }

                // Example: price "1200" gives fenqi6 = 200.0 and fenqi12 = 100.0. The float
                // division keeps about seven significant digits, and formatDouble4 rounds the
                // result to two places when it is displayed.
                fenqi6 = Float.parseFloat(price) / 6f;
                fenqi12 = Float.parseFloat(price) / 12f;
                // The popup reads fenqi6 and fenqi12 in its constructor, so it has to be built
                // after both values are set.
                lebaifenPop = new LeBaiFenPopupWindows(mContext);
            } else {
                fenqiContentLy.setVisibility(View.GONE);
            }
        } else {
            fenqiContentLy.setVisibility(View.GONE);

        }

        // Each listener acts only when its box becomes checked. It records its pay_id, unchecks
        // the other six boxes and refreshes the amount text. Unchecking fires the other listeners
        // with false, and those do nothing, so the boxes never bounce back and forth.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    pay_id = "6";
                    check2.setChecked(false);
                    check3.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(false);
                    check7.setChecked(false);
                    shifuTv.setText("￥" + price);

                }
            }
        });
        // Same pattern for WeChat: pay_id "2" and the plain price.
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    pay_id = "2";
                    check1.setChecked(false);
                    check3.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(false);
                    check7.setChecked(false);
                    shifuTv.setText("￥" + price);
                }
            }
        });
        // Same pattern for bank transfer: pay_id "3" and the plain price.
        check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    pay_id = "3";
                    check1.setChecked(false);
                    check2.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(false);
                    check7.setChecked(false);
                    shifuTv.setText("￥" + price);
                }
            }
        });
        // Same pattern for the yinlian row: pay_id "4" and the plain price.
        check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    pay_id = "4";
                    check1.setChecked(false);
                    check2.setChecked(false);
                    check3.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(false);
                    check7.setChecked(false);
                    shifuTv.setText("￥" + price);
                }
            }
        });
        // Same pattern for the web payment row: pay_id "7" and the plain price.
        check5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    pay_id = "7";
                    check1.setChecked(false);
                    check2.setChecked(false);
                    check3.setChecked(false);
                    check4.setChecked(false);
                    check6.setChecked(false);
                    check7.setChecked(false);
                    shifuTv.setText("￥" + price);
                }
            }
        });
        // Choosing hb instalments restores the per-period summary for the period picked earlier.
        // While hbfenqiPaytype is still "0", the amount text is left as it was.
        check6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    pay_id = "15";
                    check1.setChecked(false);
                    check2.setChecked(false);
                    check3.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check7.setChecked(false);

                    // Indexes 0, 1 and 2 of hbfenqiS correspond to 3, 6 and 12 periods, the same
                    // order as the popup rows.
                    if (hbfenqiPaytype.equals("3")) {
                        shifuTv.setText(Html.fromHtml("<small><font color=\"#ff5c77\">￥</font></small>" + "<font color=\"#ff5c77\" size=\"40\">" + hbfenqiS[0] + "</font>"
                                + "<small><font color=\"#333333\">x3期</font></small>"));
                    } else if (hbfenqiPaytype.equals("6")) {
                        shifuTv.setText(Html.fromHtml("<small><font color=\"#ff5c77\">￥</font></small>" + "<font color=\"#ff5c77\" size=\"40\">" + hbfenqiS[1] + "</font>"
                                + "<small><font color=\"#333333\">x6期</font></small>"));
                    } else if (hbfenqiPaytype.equals("12")) {
                        shifuTv.setText(Html.fromHtml("<small><font color=\"#ff5c77\">￥</font></small>" + "<font color=\"#ff5c77\" size=\"40\">" + hbfenqiS[2] + "</font>"
                                + "<small><font color=\"#333333\">x12期</font></small>"));
                    }

                }
            }
        });

        // Same behaviour for the second plan. fenqi6 or fenqi12 is shown to two decimals, and with
        // fenqiPaytype "0" the amount text is not touched.
        check7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    pay_id = "10";
                    check1.setChecked(false);
                    check2.setChecked(false);
                    check3.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(false);

                    if (fenqiPaytype.equals("6")) {
                        shifuTv.setText(Html.fromHtml("<small><font color=\"#ff5c77\">￥</font></small>" + "<font color=\"#ff5c77\" size=\"40\">" + formatDouble4(fenqi6) + "</font>"
                                + "<small><font color=\"#333333\">x6期</font></small>"));
                    } else if (fenqiPaytype.equals("12")) {
                        shifuTv.setText(Html.fromHtml("<small><font color=\"#ff5c77\">￥</font></small>" + "<font color=\"#ff5c77\" size=\"40\">" + formatDouble4(fenqi12) + "</font>"
                                + "<small><font color=\"#333333\">x12期</font></small>"));
                    }


                }
            }
        });
        // These views send their taps to onClick below. The check boxes change only through
        // setChecked calls, which then fire the listeners above.
        setMultiOnClickListener(next1, zhifubaoLy, weixinLy, yinhangLy, yinlianLy, jdLy, hbpayLy, hbpayLLy, hbTipsLy, lefenqiLy, lefenTipsLy,
                fenqiTipsIv, hbfenqiTipsIv, nordarelYinsiLy);


        // Registers a static callback on the WeChat result activity. ERR_OK closes this screen and
        // opens the success screen with successBundle whatever isGroup holds; ERR_USER_CANCEL only
        // toasts; every other code is ignored.
        WXPayEntryActivity.setPayStatusCallBack(new PayStatusCallBack() {
            @Override
            public void onPayStatusCallBack(BaseResp resp) {
                switch (resp.errCode) {//根据支付结果进行处理
                    case BaseResp.ErrCode.ERR_OK:
                        Log.e(TAG, "pay------success");
                        finish();
                        mFunctionManager.goToActivity(OrderZhiFuStatus1Activity.class, successBundle);

                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Log.e(TAG, "pay----cancle");
                        mFunctionManager.showShort("支付取消");
                        break;
                    default:
                        break;
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sumbit_order_bt:
                // number goes through Integer.parseInt, so it has to be numeric whenever it is
                // non-null.
                if (number != null && Integer.parseInt(number) > 1) {
                    showDialogExitEdit3();
                } else {
                    sumbitOrder();
                }
                break;
            case R.id.nordarel_yinsi_ly:
                //用户协议
                Intent intent3 = new Intent();
                intent3.setClass(this, UserAgreementWebActivity.class);
                startActivity(intent3);
                break;
            // The row handlers only toggle the boxes; pay_id is set by the listener of the box
            // that becomes checked. Both tips rows are hidden because a one-off method carries no
            // period.
            case R.id.order_paytype_zhifubao1:
                check1.setChecked(true);
                check2.setChecked(false);
                check3.setChecked(false);
                check4.setChecked(false);
                check5.setChecked(false);
                check6.setChecked(false);
                check7.setChecked(false);
                hbTipsLy.setVisibility(View.GONE);
                lefenTipsLy.setVisibility(View.GONE);
                break;
            case R.id.order_paytype_weixin:
                check1.setChecked(false);
                check3.setChecked(false);
                check2.setChecked(true);
                check4.setChecked(false);
                check5.setChecked(false);
                check6.setChecked(false);
                check7.setChecked(false);
                hbTipsLy.setVisibility(View.GONE);
                lefenTipsLy.setVisibility(View.GONE);
                break;
            case R.id.order_paytype_yinlian:
                check1.setChecked(false);
                check3.setChecked(false);
                check2.setChecked(false);
                check4.setChecked(true);
                check5.setChecked(false);
                check6.setChecked(false);
                check7.setChecked(false);
                hbTipsLy.setVisibility(View.GONE);
                lefenTipsLy.setVisibility(View.GONE);
                break;
            case R.id.order_paytype_yinhang:
                check1.setChecked(false);
                check3.setChecked(true);
                check2.setChecked(false);
                check4.setChecked(false);
                check5.setChecked(false);
                check6.setChecked(false);
                check7.setChecked(false);
                hbTipsLy.setVisibility(View.GONE);
                lefenTipsLy.setVisibility(View.GONE);
                break;
            case R.id.order_paytype_jd://京东支付
                check1.setChecked(false);
                check3.setChecked(false);
                check2.setChecked(false);
                check4.setChecked(false);
                check5.setChecked(true);
                check6.setChecked(false);
                check7.setChecked(false);
                hbTipsLy.setVisibility(View.GONE);
                lefenTipsLy.setVisibility(View.GONE);
                break;
            // The first tap opens the period popup, but only once the rates have loaded and hbPop
            // exists. After a period has been picked, taps select hb directly and show its tips
            // row with the earlier period.
            case R.id.order_paytype_hbfneqi:
                if (ifHbpop) {
                    if (hbPop != null)
                        hbPop.showAtLocation(allLy, Gravity.BOTTOM, 0, 0);
                } else {
                    hbTipsLy.setVisibility(View.VISIBLE);
                    lefenTipsLy.setVisibility(View.GONE);
                    check1.setChecked(false);
                    check3.setChecked(false);
                    check2.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(true);
                    check7.setChecked(false);
                }
                break;
            // Explanation page for hb instalments, opened with "type" set to "2".
            case R.id.paytype_hbfenqi_tips_iv://分期说明
                String url = FinalConstant.LEBAIFEN;//分期说明网址
                urlMap.put("type", "2");
                baoxianPop = new BaoxianPopWindow(mContext, url, urlMap);
                baoxianPop.showAtLocation((View) findViewById(R.id.order_time_all_ly), Gravity.CENTER, 0, 0);
                break;
            // Reopens the period popup so a different period can be chosen. In this class the row
            // is made visible only after ifHbpop is cleared, which happens only in a popup row.
            case R.id.order_hbfenqi_tips_rly://再次点开分期金额选择
                hbPop.showAtLocation(allLy, Gravity.BOTTOM, 0, 0);
                break;
            // Same two-stage behaviour for the second plan: the popup first, then direct selection
            // once a period exists.
            case R.id.order_paytype_fneqi://乐白分期
                if (iflebaifenpop) {
                    if (lebaifenPop != null)
                        lebaifenPop.showAtLocation(allLy, Gravity.BOTTOM, 0, 0);
                } else {
                    lefenTipsLy.setVisibility(View.VISIBLE);
                    hbTipsLy.setVisibility(View.GONE);
                    check1.setChecked(false);
                    check3.setChecked(false);
                    check2.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(false);
                    check7.setChecked(true);
                }

                break;
            // Explanation page for the second plan, opened with "type" set to "3".
            case R.id.paytype_fenqi_tips_iv://分期说明
                String url1 = FinalConstant.LEBAIFEN;//分期说明网址
                urlMap.put("type", "3");
                baoxianPop = new BaoxianPopWindow(mContext, url1, urlMap);
                baoxianPop.showAtLocation((View) findViewById(R.id.order_time_all_ly), Gravity.CENTER, 0, 0);
                break;
            // Reopens the second plan's period popup so the period can be changed.
            case R.id.order_lebaifenfenqi_tips_rly://再次点开分期金额选择
                lebaifenPop.showAtLocation(allLy, Gravity.BOTTOM, 0, 0);
                break;


            default:
                break;
        }
    }

    //保留2位小数
    public static String formatDouble4(double d) {

        // The pattern prints at least one integer digit and exactly two decimals, with no
        // grouping, rounding half-even by default. For example, 1234.567 gives "1234.57" and 0.5
        // gives "0.50". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(d);
    }


    /**
     * 初始分期数据
     */
    private void initHbfenqi() {
        // Requests the instalment rates with an empty parameter map. Only server code "1" is
        // handled. Any exception while parsing or computing is caught and printed, which leaves
        // hbPop null and the hb row unable to open a popup.
        InitHBFenqiApi initHBFenqiApi = new InitHBFenqiApi();
        HashMap<String, Object> maps = new HashMap<>();
        initHBFenqiApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(ServerData serverData) {
                if (serverData.code.equals("1")) {
                    try {
                        HBMMFenqi hbmmFenqi = JSONUtil.TransformSingleBean(serverData.data, HBMMFenqi.class);
                        hbdata = hbmmFenqi.getHb();
                        // Each hb entry supplies a rate (Hb_fq_percent, multiplied by the price in
                        // fen, so it is a fraction) and a period count (Hb_fq_num).
                        int hbsize = hbmmFenqi.getHb().size();
                        hbfenqiS = new String[hbsize];
                        hbSxffenqiS = new String[hbsize];
                        for (int i = 0; i < hbsize; i++) {
                            float div = Float.parseFloat(hbdata.get(i).getHb_fq_percent());
                            // All of this arithmetic works in whole fen. The fee per period is
                            // round-half-even(priceFen × rate) divided by the period count, and
                            // because the dividend has scale 0 the quotient is truncated to whole
                            // fen. Example: price "1000", rate 0.075, 3 periods gives 100000 ×
                            // 0.075 = 7500, and 7500 / 3 = 2500 fen.
                            BigDecimal divide = BigDecimal.valueOf(BigDecimal.valueOf((int) (Float.parseFloat(price) * 100)).multiply(BigDecimal.valueOf(div))
                                    .setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue()).divide(new BigDecimal(hbdata.get(i).getHb_fq_num()), BigDecimal.ROUND_DOWN);
                            //手续费
                            BigDecimal valueOf = BigDecimal.valueOf(divide.setScale(0, BigDecimal.ROUND_DOWN).longValue(), 2);
                            //价格包含手续费
                            BigDecimal decimal = divide.add(BigDecimal.valueOf((int) (Float.parseFloat(price) * 100)).divide(new BigDecimal(hbdata.get(i).getHb_fq_num()), BigDecimal.ROUND_DOWN));
                            // The per-period total is the fee plus the truncated principal: 100000
                            // / 3 = 33333, so 2500 + 33333 = 35833 fen. Scale 2 turns that into
                            // "358.33" and the fee into "25.00". Truncation means the periods can
                            // add up to slightly less than price plus fees.
                            BigDecimal valueOf1 = BigDecimal.valueOf(decimal.setScale(0, BigDecimal.ROUND_DOWN).longValue(), 2);

                            hbfenqiS[i] = "" + valueOf1;
                            hbSxffenqiS[i] = "" + valueOf;

                        }
                        // The popup copies hbfenqiS and hbSxffenqiS into its text views at
                        // construction, so it is created only after the loop has filled both
                        // arrays.
                        hbPop = new HbPopupWindows(mContext, allLy);

                        // The second set of rates comes from getMomo(), first the getGirl list and
                        // then the getBoy list, and is computed with the same formulas into one
                        // pair of arrays.
                        mimoNvdata = hbmmFenqi.getMomo().getGirl();
                        int mimoNvdSize = mimoNvdata.size();

                        mimoNandata = hbmmFenqi.getMomo().getBoy();
                        int mimoNanSize = mimoNandata.size();

                        // The length is the sum of both list sizes. For example, 2 girl entries
                        // and 3 boy entries give length 5, and boy entry 0 lands at index 2.
                        mimofenqiS = new String[mimoNvdSize + mimoNanSize];
                        mimofSxenqiS = new String[mimoNvdSize + mimoNanSize];

                        // Same fee and total formulas as the hb loop, applied to each girl entry.
                        for (int i = 0; i < mimoNvdSize; i++) {
                            float div = Float.parseFloat(mimoNvdata.get(i).getHb_fq_percent());
                            BigDecimal divide = BigDecimal.valueOf(BigDecimal.valueOf((int) (Float.parseFloat(price) * 100)).multiply(BigDecimal.valueOf(div))
                                    .setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue()).divide(new BigDecimal(mimoNvdata.get(i).getHb_fq_num()), BigDecimal.ROUND_DOWN);

                            //手续费
                            BigDecimal valueOf = BigDecimal.valueOf(divide.setScale(0, BigDecimal.ROUND_DOWN).longValue(), 2);
                            //价格包含手续费
                            BigDecimal decimal = divide.add(BigDecimal.valueOf((int) (Float.parseFloat(price) * 100)).divide(new BigDecimal(mimoNvdata.get(i).getHb_fq_num()), BigDecimal.ROUND_DOWN));
                            BigDecimal valueOf1 = BigDecimal.valueOf(decimal.setScale(0, BigDecimal.ROUND_DOWN).longValue(), 2);

                            mimofenqiS[i] = "" + valueOf1;
                            mimofSxenqiS[i] = "" + valueOf;
                        }
                        //男的数据放在女的数据之后
                        for (int i = 0; i < mimoNanSize; i++) {
                            float div = Float.parseFloat(mimoNandata.get(i).getHb_fq_percent());
                            BigDecimal divide = BigDecimal.valueOf(BigDecimal.valueOf((int) (Float.parseFloat(price) * 100)).multiply(BigDecimal.valueOf(div))
                                    .setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue()).divide(new BigDecimal(mimoNandata.get(i).getHb_fq_num()), BigDecimal.ROUND_DOWN);

                            //手续费
                            BigDecimal valueOf = BigDecimal.valueOf(divide.setScale(0, BigDecimal.ROUND_DOWN).longValue(), 2);
                            //价格包含手续费
                            BigDecimal decimal = divide.add(BigDecimal.valueOf((int) (Float.parseFloat(price) * 100)).divide(new BigDecimal(mimoNandata.get(i).getHb_fq_num()), BigDecimal.ROUND_DOWN));
                            BigDecimal valueOf1 = BigDecimal.valueOf(decimal.setScale(0, BigDecimal.ROUND_DOWN).longValue(), 2);

                            // Boy results are shifted by the girl count so both lists share one
                            // array without overlapping.
                            mimofenqiS[i + mimoNvdSize] = "" + valueOf1;
                            mimofSxenqiS[i + mimoNvdSize] = "" + valueOf;
                        }


                        //读取缓存的分期数据
                        mimolistCache = kjdb.findAll(MimoData.class);


                        if (mimolistCache != null && mimolistCache.size() > 0) {
                            for (int i = 0; i < mimolistCache.size(); i++) {
                                mimolistCache.get(i).getOderid().equals(order_id);
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Holds the MimoData rows read from the local database once the rates load.
     */
    private List<MimoData> mimolistCache = new ArrayList<>();//缓存的分期类

    /**
     * Assigned in initView only when is_repayment is "1"; otherwise it stays null and the second
     * plan's row cannot open a popup.
     */
    private LeBaiFenPopupWindows lebaifenPop;
    private List<HbFenqiItem> mimoNvdata;
    private List<HbFenqiItem> mimoNandata;
    private String[] mimofenqiS;
    private String[] mimofSxenqiS;
    /**
     * Taken from the "is_group" and "group_id" extras. isGroup "1" sends successes to the group
     * screen with groupId, and "0" sends them to the success status screen.
     */
    private String isGroup;
    private String groupId;

    /**
     * hb分期 分期期数选择弹出框
     */
    public class HbPopupWindows extends PopupWindow {

        /**
         * Full-screen popup listing three hb periods. Each row checks check6, records its period
         * in hbfenqiPaytype, marks its own indicator, and writes the per-period total and fee into
         * the tips row and the amount text.
         */
        @SuppressLint("ClickableViewAccessibility")
        public HbPopupWindows(final Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.pop_hbfenqi_qinum, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            final View ll_popup = view
                    .findViewById(R.id.ll_popup);
            // Full-size window that takes focus and reacts to outside touches. A background
            // drawable has to be set for PopupWindow to deliver outside-touch and back-key
            // dismissal on older Android versions.
            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            // In each of these arrays, indexes 0, 1 and 2 hold the 3, 6 and 12 period views,
            // matching the order of hbfenqiS.
            final TextView[] views = new TextView[]{
                    (TextView) view.findViewById(R.id.hbfenqi_price_tv_3),
                    (TextView) view.findViewById(R.id.hbfenqi_price_tv_6),
                    (TextView) view.findViewById(R.id.hbfenqi_price_tv_12),
            };

            final TextView[] fenqiFeiS = new TextView[]{
                    (TextView) view.findViewById(R.id.hbfenqi_fei_tv_3),
                    (TextView) view.findViewById(R.id.hbfenqi_fei_tv_6),
                    (TextView) view.findViewById(R.id.hbfenqi_fei_tv_12)
            };

            final ImageView[] checkBox_hb = new ImageView[]{
                    (ImageView) view.findViewById(R.id.order_fenqi_check_3),
                    (ImageView) view.findViewById(R.id.order_fenqi_check_6),
                    (ImageView) view.findViewById(R.id.order_fenqi_check_12),

            };

            RelativeLayout[] rlys = new RelativeLayout[]{
                    (RelativeLayout) view.findViewById(R.id.hb_fenqi_rly_3),
                    (RelativeLayout) view.findViewById(R.id.hb_fenqi_rly_6),
                    (RelativeLayout) view.findViewById(R.id.hb_fenqi_rly_12),

            };
            // Needs at least three entries in hbfenqiS and hbSxffenqiS. With fewer, this line
            // throws inside initHbfenqi's try block, and hbPop stays null.
            views[0].setText("￥" + hbfenqiS[0] + " x 3期");
            views[1].setText("￥" + hbfenqiS[1] + " x 6期");
            views[2].setText("￥" + hbfenqiS[2] + " x 12期");

            fenqiFeiS[0].setText("(含手续费" + hbSxffenqiS[0] + "元/期)");
            fenqiFeiS[1].setText("(含手续费" + hbSxffenqiS[1] + "元/期)");
            fenqiFeiS[2].setText("(含手续费" + hbSxffenqiS[2] + "元/期)");


            // check6 is checked before hbfenqiPaytype changes, so its listener still sees the old
            // period. The amount text is rewritten further down with the new one.
            rlys[0].setOnClickListener(new View.OnClickListener() {//3期
                @Override
                public void onClick(View v) {
                    // Clearing the flag makes later taps on the hb row select it directly instead
                    // of opening this popup.
                    ifHbpop = false;
                    check1.setChecked(false);
                    check3.setChecked(false);
                    check2.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(true);
                    check7.setChecked(false);

                    // Dismissing does not end this handler; the popup's indicators are still
                    // updated for the next time it is shown.
                    dismiss();

                    // raido_dui3x marks the chosen row and raido_cuo3x marks the others, so
                    // exactly one indicator shows as chosen.
                    checkBox_hb[0].setBackgroundResource(R.drawable.raido_dui3x);
                    checkBox_hb[1].setBackgroundResource(R.drawable.raido_cuo3x);
                    checkBox_hb[2].setBackgroundResource(R.drawable.raido_cuo3x);
                    hbTipsLy.setVisibility(View.VISIBLE);
                    lefenTipsLy.setVisibility(View.GONE);

                    hbfenqiPaytype = "3";

                    hbfenqiTv.setText("￥" + hbfenqiS[0] + " x 3期");
                    hbsxffenqiTv.setText("(含手续费" + hbSxffenqiS[0] + "元/期)");

                    shifuTv.setText(Html.fromHtml("<small><font color=\"#ff5c77\">￥</font></small>" + "<font color=\"#ff5c77\" size=\"40\">" + hbfenqiS[0] + "</font>"
                            + "<small><font color=\"#333333\">x3期</font></small>"));

                }
            });


            // Same steps for 6 periods, using index 1.
            rlys[1].setOnClickListener(new View.OnClickListener() {//6期
                @Override
                public void onClick(View v) {

                    ifHbpop = false;

                    check1.setChecked(false);
                    check3.setChecked(false);
                    check2.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(true);
                    check7.setChecked(false);

                    dismiss();

                    checkBox_hb[0].setBackgroundResource(R.drawable.raido_cuo3x);
                    checkBox_hb[1].setBackgroundResource(R.drawable.raido_dui3x);
                    checkBox_hb[2].setBackgroundResource(R.drawable.raido_cuo3x);
                    hbTipsLy.setVisibility(View.VISIBLE);
                    lefenTipsLy.setVisibility(View.GONE);


                    hbfenqiPaytype = "6";

                    hbfenqiTv.setText("￥" + hbfenqiS[1] + " x 6期");
                    hbsxffenqiTv.setText("(含手续费" + hbSxffenqiS[1] + "元/期)");

                    shifuTv.setText(Html.fromHtml("<small><font color=\"#ff5c77\">￥</font></small>" + "<font color=\"#ff5c77\" size=\"40\">" + hbfenqiS[1] + "</font>"
                            + "<small><font color=\"#333333\">x6期</font></small>"));

                }
            });

            // Same steps for 12 periods, using index 2.
            rlys[2].setOnClickListener(new View.OnClickListener() {//12期
                @Override
                public void onClick(View v) {
                    ifHbpop = false;
                    check1.setChecked(false);
                    check3.setChecked(false);
                    check2.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(true);
                    check7.setChecked(false);

                    dismiss();

                    checkBox_hb[0].setBackgroundResource(R.drawable.raido_cuo3x);
                    checkBox_hb[1].setBackgroundResource(R.drawable.raido_cuo3x);
                    checkBox_hb[2].setBackgroundResource(R.drawable.raido_dui3x);
                    hbTipsLy.setVisibility(View.VISIBLE);
                    lefenTipsLy.setVisibility(View.GONE);

                    hbfenqiPaytype = "12";

                    hbfenqiTv.setText("￥" + hbfenqiS[2] + " x 12期");
                    hbsxffenqiTv.setText("(含手续费" + hbSxffenqiS[2] + "元/期)");

                    shifuTv.setText(Html.fromHtml("<small><font color=\"#ff5c77\">￥</font></small>" + "<font color=\"#ff5c77\" size=\"40\">" + hbfenqiS[2] + "</font>"
                            + "<small><font color=\"#333333\">x12期</font></small>"));

                }
            });

            ImageView closeIv = (ImageView) view.findViewById(R.id.close_iv);
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Handles touches on the full-screen root. A release above ll_popup's top dismisses
            // the popup. For example, with ll_popup's top at 900 px, a release at y 400 dismisses
            // and a release at y 1000 does nothing.
            view.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int height = ll_popup.getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    // Returning true consumes every touch that no child took, so none of them
                    // reach the window underneath.
                    return true;
                }
            });
        }

    }

    /**
     * 乐白分期 分期期数选择弹出框
     */
    public class LeBaiFenPopupWindows extends PopupWindow {

        /**
         * Two-row variant for the second plan. Its rows show fenqi6 and fenqi12; choosing one
         * checks check7, stores "6" or "12" in fenqiPaytype, and updates the tips row and the
         * amount text.
         */
        @SuppressLint("ClickableViewAccessibility")
        public LeBaiFenPopupWindows(final Context mContext) {

            View view = View.inflate(mContext, R.layout.pop_lebaifenfenqi_qinum, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            final View ll_popup = view
                    .findViewById(R.id.ll_popup);
            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            // The layout ids ending in _3 and _6 hold the 6 and 12 period entries here.
            final TextView[] views = new TextView[]{
                    (TextView) view.findViewById(R.id.hbfenqi_price_tv_3),
                    (TextView) view.findViewById(R.id.hbfenqi_price_tv_6),
            };

            final TextView[] fenqiFeiS = new TextView[]{
                    (TextView) view.findViewById(R.id.hbfenqi_fei_tv_3),
                    (TextView) view.findViewById(R.id.hbfenqi_fei_tv_6),
            };

            final ImageView[] checkBox_hb = new ImageView[]{
                    (ImageView) view.findViewById(R.id.order_fenqi_check_3),
                    (ImageView) view.findViewById(R.id.order_fenqi_check_6),
            };

            RelativeLayout[] rlys = new RelativeLayout[]{
                    (RelativeLayout) view.findViewById(R.id.hb_fenqi_rly_3),
                    (RelativeLayout) view.findViewById(R.id.hb_fenqi_rly_6),

            };
            // Example with price "1200": the rows read "￥200.00 x 6期" and "￥100.00 x 12期".
            views[0].setText("￥" + formatDouble4(fenqi6) + " x 6期");
            views[1].setText("￥" + formatDouble4(fenqi12) + " x 12期");



            // check7 is checked before fenqiPaytype is updated, so the text written below replaces
            // whatever its listener produced.
            rlys[0].setOnClickListener(new View.OnClickListener() {//6期
                @Override
                public void onClick(View v) {
                    // Clearing the flag makes later taps on the row select this plan directly
                    // instead of opening the popup.
                    iflebaifenpop = false;
                    check1.setChecked(false);
                    check3.setChecked(false);
                    check2.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(false);
                    check7.setChecked(true);

                    dismiss();

                    checkBox_hb[0].setBackgroundResource(R.drawable.raido_dui3x);
                    checkBox_hb[1].setBackgroundResource(R.drawable.raido_cuo3x);
                    fenqiPaytype = "6";
                    lefenTipsLy.setVisibility(View.VISIBLE);
                    hbTipsLy.setVisibility(View.GONE);

                    lefenqiTv.setText("￥" + formatDouble4(fenqi6) + " x 6期");


                    shifuTv.setText(Html.fromHtml("<small><font color=\"#ff5c77\">￥</font></small>" + "<font color=\"#ff5c77\" size=\"40\">" + formatDouble4(fenqi6) + "</font>"
                            + "<small><font color=\"#333333\">x6期</font></small>"));


                }
            });


            // Same steps for 12 periods, using fenqi12 and index 1.
            rlys[1].setOnClickListener(new View.OnClickListener() {//12期
                @Override
                public void onClick(View v) {
                    iflebaifenpop = false;
                    check1.setChecked(false);
                    check3.setChecked(false);
                    check2.setChecked(false);
                    check4.setChecked(false);
                    check5.setChecked(false);
                    check6.setChecked(false);
                    check7.setChecked(true);

                    dismiss();

                    checkBox_hb[0].setBackgroundResource(R.drawable.raido_cuo3x);
                    checkBox_hb[1].setBackgroundResource(R.drawable.raido_dui3x);
                    fenqiPaytype = "12";
                    lefenTipsLy.setVisibility(View.VISIBLE);
                    hbTipsLy.setVisibility(View.GONE);

                    lefenqiTv.setText("￥" + formatDouble4(fenqi12) + " x 12期");

                    shifuTv.setText(Html.fromHtml("<small><font color=\"#ff5c77\">￥</font></small>" + "<font color=\"#ff5c77\" size=\"40\">" + formatDouble4(fenqi12) + "</font>"
                            + "<small><font color=\"#333333\">x12期</font></small>"));


                }
            });


            ImageView closeIv = (ImageView) view.findViewById(R.id.close_iv);
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Same dismissal rule as the hb popup: a release above ll_popup's top closes it, and
            // every touch is consumed.
            view.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int height = ll_popup.getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
        }

    }

    /**
     * Confirmation shown for multi-item purchases. "去支付" calls sumbitOrder and cancel only
     * dismisses the dialog. Touches outside do not close it, so the user has to press one of the
     * two buttons.
     */
    void showDialogExitEdit3() {
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dilog_newuser_yizhuce1);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        TextView titile_tv = (TextView) editDialog.findViewById(R.id.dialog_exit_title_tv);
        titile_tv.setVisibility(View.VISIBLE);
        titile_tv.setText("提示");

        TextView dialog_content = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        dialog_content.setText("您本次购买了多个商品，一旦到院确认并消费一个后，其余的商品将不支持退款，但可以继续消费使用");
        // Converts 80 dp to pixels to give the message a fixed height.
        dialog_content.setHeight(Utils.dip2px(mContext, 80));

        LinearLayout mLvFengegxian = (LinearLayout) editDialog.findViewById(R.id.ll_fengexian);
        mLvFengegxian.setVisibility(View.VISIBLE);


        //确认
        Button confirmBtn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        confirmBtn.setText("去支付");
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sumbitOrder();
            }
        });
        //取消
        Button cancle_btn = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        cancle_btn.setVisibility(View.VISIBLE);
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }


    /**
     * Asks the server which methods to turn off. A flag equal to "1" hides the alipay row, the hb
     * group, the WeChat row or the yinlian row, and any other value shows it. The bank transfer
     * row, the web payment row and the second instalment group are not touched here.
     */
    void initShenHe() {
        ShenHeApi shenHeApi = new ShenHeApi();
        HashMap<String, Object> maps = new HashMap<>();
        shenHeApi.getCallBack(mContext, maps, new BaseCallBackListener<ShenHeData>() {
            @Override
            public void onSuccess(ShenHeData shenheData) {
                if (shenheData.getAlipay().equals("1")) {//支付宝
                    zhifubaoLy.setVisibility(View.GONE);
                } else {
                    zhifubaoLy.setVisibility(View.VISIBLE);
                }
                if (shenheData.getHb_alipay().equals("1")) {//hb分期
                    hbpayLLy.setVisibility(View.GONE);
                } else {
                    hbpayLLy.setVisibility(View.VISIBLE);
                }
                if (shenheData.getWxpay().equals("1")) {//微信
                    weixinLy.setVisibility(View.GONE);
                } else {
                    weixinLy.setVisibility(View.VISIBLE);
                }
                // getBankpay controls the yinlian row (pay_id "4"), not the bank transfer row.
                if (shenheData.getBankpay().equals("1")) {//银联
                    yinlianLy.setVisibility(View.GONE);
                } else {
                    yinlianLy.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Returns early whenever Utils.isFastDoubleClick() reports true. The prompt appears only when
     * no box is checked and fenqiPaytype is still "0"; if no box is checked but a second-plan
     * period was picked, the current pay_id is used.
     */
    private void sumbitOrder() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (!check1.isChecked() && !check2.isChecked() && !check3.isChecked() && !check4.isChecked() && !check5.isChecked() && !check6.isChecked() &&
                !check7.isChecked() && fenqiPaytype.equals("0")) {
            mFunctionManager.showShort("请选择支付方式");
        } else {
            // Both alipay paths go through payALiPay: pay_id "6" sends "0" as the period count and
            // pay_id "15" sends hbfenqiPaytype.
            if (pay_id.equals("6")) {
                //支付宝支付
                payALiPay(order_id, finalPrice, "0");
            } else if (pay_id.equals("7")) {//京东支付
                // The web payment screen returns its outcome under REQUEST_JD_CODE, which
                // onActivityResult handles.
                Intent intent3 = new Intent();
                intent3.setClass(mContext, JDzhifuWebActivity.class);
                intent3.putExtra("order_id", order_id);
                intent3.putExtra("weikuan", weikuan);
                startActivityForResult(intent3, REQUEST_JD_CODE);
            } else if (pay_id.equals("2")) {
                //微信支付
                payWeixin(order_id, finalPrice);
            } else if (pay_id.equals("4")) {//银联支付
                payYinlian(order_id, finalPrice);
            } else if (pay_id.equals("3")) {//银行转账
                // Bank transfer opens its own screen without asking for a result, so this screen
                // stays open behind it.
                Intent intent = new Intent();
                intent.setClass(mContext, BankTransferActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("price", finalPrice);
                intent.putExtra("weikuan", weikuan);
                startActivity(intent);
            } else if (pay_id.equals("10")) {
                // The second instalment plan runs in a web screen, with the chosen period passed
                // as installments_num and the result returned under REQUEST_FENQI_CODE.
                Intent intent = new Intent(mContext, FenQiZhifuWebActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("installments_num", fenqiPaytype);
                intent.putExtra("weikuan", weikuan);
                startActivityForResult(intent, REQUEST_FENQI_CODE);
            } else if (pay_id.equals("15")) {
                payALiPay(order_id, finalPrice, hbfenqiPaytype);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The two web screens return "type_code": "1" for success, "2" to close, "0" for failure.
        // Every other request code, which includes the UnionPay plugin's result, is read from
        // "pay_result" as "success", "fail" or "cancel".
        switch (requestCode) {
            case REQUEST_JD_CODE:
                if (data != null) {
                    String stringExtra = data.getStringExtra("type_code");
                    if (stringExtra.equals("1")) {
                        mFunctionManager.showShort("支付成功");
                        if ("0".equals(isGroup)) {
                            mFunctionManager.goToActivity(OrderZhiFuStatus1Activity.class, successBundle);
                        } else if ("1".equals(isGroup)) {
                            Intent intent1 = new Intent(mContext, SpeltActivity.class);
                            intent1.putExtra("group_id", groupId);
                            intent1.putExtra("order_id", order_id);
                            intent1.putExtra("type", "2");
                            startActivity(intent1);
                        }
                        // Unlike mHandler, this path finishes whatever isGroup holds, so a null
                        // isGroup closes the screen without opening a status page.
                        finish();
                        TalkingDataAppCpa.onOrderPaySucc(Utils.getUid(), order_id, (int) (Float.parseFloat(finalPrice) * 100), "CNY", "京东支付");
                    } else if (stringExtra.equals("2")) {
                        // Code "2" closes this screen with no status page and no toast.
                        finish();
                    } else if (stringExtra.equals("0")) {
                        mFunctionManager.showShort("支付失败");
                        Bundle bundle = new Bundle();
                        bundle.putString("server_id", server_id);
                        bundle.putString("order_id", order_id);
                        bundle.putString("price", price);
                        bundle.putString("order_time", order_time);
                        bundle.putString("sku_type", sku_type);
                        bundle.putString("is_repayment", is_repayment);
                        bundle.putString("is_repayment_mimo", is_repayment_mimo);
                        bundle.putString("weikuan", weikuan);
                        bundle.putString("group_id", groupId);
                        bundle.putString("is_group", isGroup);
                        mFunctionManager.goToActivity(OrderZhiFuStatus2Activity.class, bundle);
                        finish();
                    }
                }
                break;
            case REQUEST_FENQI_CODE:
                if (data != null) {
                    String stringExtra = data.getStringExtra("type_code");
                    if (stringExtra.equals("1")) {
                        mFunctionManager.showShort("支付成功");
                        if ("0".equals(isGroup)) {
                            mFunctionManager.goToActivity(OrderZhiFuStatus1Activity.class, successBundle);
                        } else if ("1".equals(isGroup)) {
                            Intent intent1 = new Intent(mContext, SpeltActivity.class);
                            intent1.putExtra("group_id", groupId);
                            intent1.putExtra("order_id", order_id);
                            intent1.putExtra("type", "2");
                            startActivity(intent1);
                        }
                        finish();
                        // The analytics call reports the amount in fen, computed the same way as
                        // on the other success paths.
                        TalkingDataAppCpa.onOrderPaySucc(Utils.getUid(), order_id, (int) (Float.parseFloat(finalPrice) * 100), "CNY", "京东支付");
                    } else if (stringExtra.equals("2")) {
                        finish();
                    } else if (stringExtra.equals("0")) {
                        mFunctionManager.showShort("支付失败");
                        Bundle bundle = new Bundle();
                        bundle.putString("server_id", server_id);
                        bundle.putString("order_id", order_id);
                        bundle.putString("price", price);
                        bundle.putString("order_time", order_time);
                        bundle.putString("sku_type", sku_type);
                        bundle.putString("is_repayment", is_repayment);
                        bundle.putString("is_repayment_mimo", is_repayment_mimo);
                        bundle.putString("weikuan", weikuan);
                        bundle.putString("group_id", groupId);
                        bundle.putString("is_group", isGroup);
                        mFunctionManager.goToActivity(OrderZhiFuStatus2Activity.class, bundle);
                        finish();
                    }
                }
                break;
            default:
                // A null intent, or one without extras, is ignored.
                if (data == null || data.getExtras() == null) {
                    break;
                }
                String str = data.getExtras().getString("pay_result");
                if (str.equalsIgnoreCase("success")) {
                    mFunctionManager.showShort("支付成功");
                    if ("0".equals(isGroup)) {
                        mFunctionManager.goToActivity(OrderZhiFuStatus1Activity.class, successBundle);
                    } else if ("1".equals(isGroup)) {
                        Intent intent1 = new Intent(mContext, SpeltActivity.class);
                        intent1.putExtra("group_id", groupId);
                        intent1.putExtra("order_id", order_id);
                        intent1.putExtra("type", "2");
                        startActivity(intent1);
                    }
                    finish();
                    // Reports the amount in fen under the yinlian label, computed the same way as
                    // the other analytics calls.
                    TalkingDataAppCpa.onOrderPaySucc(Utils.getUid(), order_id, (int) (Float.parseFloat(finalPrice) * 100), "CNY", "银联支付");

                } else if (str.equalsIgnoreCase("fail")) {
                    mFunctionManager.showShort("支付失败");
                    Bundle bundle = new Bundle();
                    bundle.putString("server_id", server_id);
                    bundle.putString("order_id", order_id);
                    bundle.putString("price", price);
                    bundle.putString("order_time", order_time);
                    bundle.putString("sku_type", sku_type);
                    bundle.putString("is_repayment", is_repayment);
                    bundle.putString("is_repayment_mimo", is_repayment_mimo);
                    bundle.putString("weikuan", weikuan);
                    bundle.putString("group_id", groupId);
                    bundle.putString("is_group", isGroup);
                    mFunctionManager.goToActivity(OrderZhiFuStatus2Activity.class, bundle);
                    finish();
                } else if (str.equalsIgnoreCase("cancel")) {
                    // A cancelled payment opens the same failure status screen as a failed one,
                    // just with a different toast.
                    mFunctionManager.showShort("用户取消了支付");
                    Bundle bundle = new Bundle();
                    bundle.putString("server_id", server_id);
                    bundle.putString("order_id", order_id);
                    bundle.putString("price", price);
                    bundle.putString("order_time", order_time);
                    bundle.putString("sku_type", sku_type);
                    bundle.putString("is_repayment", is_repayment);
                    bundle.putString("is_repayment_mimo", is_repayment_mimo);
                    bundle.putString("weikuan", weikuan);
                    bundle.putString("group_id", groupId);
                    bundle.putString("is_group", isGroup);
                    mFunctionManager.goToActivity(OrderZhiFuStatus2Activity.class, bundle);
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the server for a signed order string, sending the order number, amount, period count
     * ("0" means no instalments) and weikuan. The string is handed to PayTask.pay on a new thread
     * because that call blocks until the payment UI returns, and the result goes back to mHandler
     * as SDK_PAY_FLAG. A server code other than "1" shows the server message instead.
     */
    private void payALiPay(String order_id, String price, String qinum) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("product_name", "示例商城");
        maps.put("order_no", order_id);
        maps.put("order_price", price);
        maps.put("installments_num", qinum);
        maps.put("weikuan", weikuan);
        Log.e(TAG, "order_no == " + order_id);
        Log.e(TAG, "price == " + price);
        Log.e(TAG, "qinum == " + qinum);
        Log.e(TAG, "weikuan == " + weikuan);
        PayALiPay payALiPay = new PayALiPay();
        payALiPay.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    try {
                        ALiPayData aLiPayData = JSONUtil.TransformSingleBean(serverData.data, ALiPayData.class);
                        final String orderInfo = aLiPayData.getPayInfo();
                        // Runs off the main thread; it talks to the UI only through mHandler.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(OrderMethodActivity594.this);
                                String result = alipay.pay(orderInfo, true);
                                // The result string travels in msg.obj, where mHandler casts it
                                // back to String.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mFunctionManager.showShort(serverData.message);
                }

            }
        });

    }

    /**
     * Gets a transaction number from the server, carried in the prepay_id field, and starts the
     * UnionPay plugin with it. The outcome arrives later in the default branch of
     * onActivityResult. A null or empty number only shows a retry toast.
     */
    private void payYinlian(String order_id, String price) {
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("product_name", "示例商城");
        stringStringMap.put("order_no", order_id);
        stringStringMap.put("order_price", price);
        stringStringMap.put("weikuan", weikuan);
        PayYinlianApi payYinlianApi = new PayYinlianApi();
        payYinlianApi.getCallBack(mContext, stringStringMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData e) {
                if ("1".equals(e.code)) {
                    PrePayIdData prePayIdData = JSONUtil.TransformWXpayidShare(e.data);
                    String tn = prePayIdData.getPrepay_id();
                    if (tn != null && tn.length() > 0) {
                        UPPayAssistEx.startPayByJAR(OrderMethodActivity594.this, PayActivity.class, null, null, tn, "00");
                    } else {
                        mFunctionManager.showShort("请稍后重试");
                    }
                } else {
                    mFunctionManager.showShort(e.message);
                }
            }
        });

    }

    /**
     * Requests prepay data for WeChat, stores the order fields through mFunctionManager.saveStr,
     * and then sends the request. The outcome comes back through the callback registered in
     * initView, not through this method.
     */
    private void payWeixin(String order_id, String price) {
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("product_name", "示例商城");
        stringStringMap.put("order_no", order_id);
        stringStringMap.put("order_price", price);
        stringStringMap.put("weikuan", weikuan);


        Log.e(TAG, "order_no == " + order_id);
        Log.e(TAG, "order_price == " + price);
        Log.e(TAG, "weikuan == " + weikuan);

        PayWeixinApi payWeixinApi = new PayWeixinApi();
        payWeixinApi.getCallBack(mContext, stringStringMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData e) {
                // Only server code "1" moves on to the payment; any other code shows the server
                // message.
                if ("1".equals(e.code)) {
                    Log.e(TAG, "222isGroup === " + isGroup);
                    PrePayIdData prePayIdData = JSONUtil.TransformWXpayidShare(e.data);
                    String prepay_id = prePayIdData.getPrepay_id();
                    String sign = prePayIdData.getSign();
                    String noncestr = prePayIdData.getNoncestr();
                    String timestamp = prePayIdData.getTimestamp();

                    Log.e(TAG, "orderid === " + prePayIdData.getOrder_id());

                    // Stored under fixed keys before genPayReq, so the values are saved before the
                    // WeChat app takes over. Any code that reads them back has to use the same key
                    // names.
                    mFunctionManager.saveStr("server_id", server_id);
                    mFunctionManager.saveStr("order_id", order_id);
                    mFunctionManager.saveStr("price", finalPrice);
                    mFunctionManager.saveStr("taotitle", "示例商城");
                    mFunctionManager.saveStr("sku_type", sku_type);
                    mFunctionManager.saveStr("is_repayment", is_repayment);
                    mFunctionManager.saveStr("is_repayment_mimo", is_repayment_mimo);
                    mFunctionManager.saveStr("weikuan", weikuan);
                    mFunctionManager.saveStr("is_group", isGroup);
                    mFunctionManager.saveStr("group_id", groupId);
                    mFunctionManager.saveStr("pay_sao", "1");
                    genPayReq(prepay_id, sign, noncestr, timestamp);
                } else {
                    mFunctionManager.showShort(e.message);
                }
            }
        });
    }

    /**
     * Fills req with the prepay id, nonce and timestamp from the server and with the sign the
     * server computed, then sends it through msgApi. The app id is registered again right before
     * sending.
     */
    private void genPayReq(String prepay_id, String sign, String noncestr, String timestamp) {

        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = "YOUR_WX_PARTNER_ID";
        req.prepayId = prepay_id;
        req.packageValue = "prepay_id=" + prepay_id;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        List<NameValuePair> signParams = new LinkedList<>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        // The sign comes from the server response as is; it is not computed on the device.
        req.sign = sign;
        sb.append("sign\n" + req.sign + "\n\n");
        msgApi.registerApp("YOUR_WX_APP_ID");
        msgApi.sendReq(req);

    }


    /**
     * Resume calls to the three analytics libraries, paired with the pause calls in onPause so
     * each library can time this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);

    }


    /**
     * Pause calls that close the sessions the resume calls opened; keeping the pairs together
     * keeps each library's timing consistent.
     */
    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);

    }

}
