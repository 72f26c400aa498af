/*
 * Shows the result screen after an order is paid or booked, filled from a "data" bundle in the
 * launching intent. initView reads that bundle, reports the purchase to analytics, and picks
 * title, link label and tips from payType, pay_type, sku_type and is_repayment; it may also show a
 * banner inside a fixed time window. initData then asks the server whether to open a coupon dialog
 * for this order. Taps on four bound views open the order list, go back, open another page, or
 * open a points store reached through an auto-login call. onDestroy runs two aspects and resets
 * two per-order counters kept in Cfg.
 */
package com.module.my.view.orderpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.utils.StatisticalManage;
import com.module.commonview.view.CommonTopBar;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.my.controller.activity.CreditActivity;
import com.module.my.controller.activity.MyOrdersActivity;
import com.module.my.controller.activity.PlusVipActivity;
import com.module.my.model.api.JiFenStroeApi;
import com.module.my.model.bean.CouponsStatusData;
import com.module.my.view.view.OrderSuccessfulDialog;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.DataUrl;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 支付成功
 */

public class OrderZhiFuStatus1Activity extends YMBaseActivity {
    @BindView(R.id.zhifu_suecc_chakan_fuwuma_rly)
    RelativeLayout chakanwufumaRly; //查看服务码跳转到我的订单
    @BindView(R.id.zhifu_success_jifen_tv)
    TextView jifenTv; //积分
    @BindView(R.id.zhifu_success_fenqi_tv)
    TextView fenqiTipsTv;//分期提示
    @BindView(R.id.finish_bt)
    Button finishBt;
    @BindView(R.id.zhifu_suess_id_tv)
    TextView serverIdTv; //服务码 - 预定状态 不显示
    @BindView(R.id.zhifu_success_miaoshu_tv)
    TextView zhifuSuccessTv;  //支付成功提示便好描述
    @BindView(R.id.order_zhifu_top)
    CommonTopBar zhifuTop;
    @BindView(R.id.zhifu_suess_orderid_tv)
    TextView orderIdTv; //订单ID
    @BindView(R.id.order_status_date_tv)
    TextView zhifuTv; //支付成功 - 预定成功
    @BindView(R.id.zhifu_suess_text_code)
    TextView zhifuCodeTv; // （邮寄）订单详情 - （医美）查看服务码
    @BindView(R.id.zhifu_tips_1)
    TextView zhifuTips1;  //支付成功后： 邮寄 - 支付成功提示 ；  医美服务 - 预订行提示1
    @BindView(R.id.zhifu_tips_2)
    TextView zhifuTips2;  //支付成功后： 邮寄 - 支付成功提示 ；  医美服务 - 预订行提示2
    @BindView(R.id.server_serverid_ly)
    LinearLayout ifserverIdLy; // 显示服务码 不显示 邮寄 服务码显示为日期
    @BindView(R.id.zhifu_choujiang)
    ImageView bannerJiang; //banner广告
    @BindView(R.id.zhifu_choujiang_click)
    LinearLayout mChoujiangClick; //抽奖点击事件
    @BindView(R.id.zhifu_yanzhi_click)
    LinearLayout mYanzhiClick; //积分商城点击事件

    /**
     * All of these are read from the bundle in initView; payType chooses the title branch below,
     * and pay_type is checked only inside the "2", "3" and "4" branches.
     */
    private String payType;
    private String pay_type;
    private String server_id; //预定状态 不显示
    private String order_id;
    private String sku_type;
    private String is_repayment;
    private String is_repayment_mimo;
    private String price;
    /**
     * Built in initData and given the order id in loadingDialogData, so it stays null until
     * initData has run.
     */
    private BaseNetWorkCallBackApi getRecommendCouponsStatus;
    private final String TAG = "OrderZhiFuStatus";

    @Override
    protected int getLayoutId() {
        return R.layout.acty_zhifu_sueccful;
    }

    @Override
    protected void initView() {
        // getBundleExtra returns null when no "data" bundle was passed, and every read below goes
        // through it, so the launching intent has to carry that bundle.
        Intent intent = getIntent();
        Bundle data = intent.getBundleExtra("data");
        payType = data.getString("payType");//预定@1 实物@2 医美订金@3 医美全款@4  3,4的时候要判断pay_type
        pay_type = data.getString("pay_type");//支付方式  1是预定 2是支付
        server_id = data.getString("server_id");
        order_id = data.getString("order_id");
        sku_type = data.getString("sku_type");//订单类型 2是预售
        is_repayment = data.getString("is_repayment");
        is_repayment_mimo = data.getString("is_repayment_mimo");
        price = data.getString("price");
        Log.e(TAG, "payType == " + payType);
        Log.e(TAG, "pay_type == " + pay_type);
        Log.e(TAG, "server_id == " + server_id);
        Log.e(TAG, "order_id == " + order_id);
        Log.e(TAG, "sku_type == " + sku_type);
        Log.e(TAG, "is_repayment == " + is_repayment);
        Log.e(TAG, "is_repayment_mimo == " + is_repayment_mimo);
        Log.e(TAG, "price == " + price);

        // Totals are looked up under keys built from the order id, e.g. order "123" reads "123gmv"
        // and "123quantity"; "0" is used when nothing was stored.
        String gmv_price = mFunctionManager.loadStr(order_id + "gmv", "0");//票子总价钱
        String gmv_pid = mFunctionManager.loadStr(order_id + "quantity", "0");//票子总张数

        Log.e(TAG, "gmv == " + gmv_price);
        Log.e(TAG, "quantity == " + gmv_pid);

        HashMap<String, String> map = new HashMap<>();
        map.put("ngmv", gmv_price);
        map.put("quantity", gmv_pid);
        map.put("Order_number", order_id);
        // Sends the Payment_orders event with amount, count and order number each time initView
        // runs.
        StatisticalManage.getInstance().growingIO("Payment_orders", map);

        //支付成功统计
        StatService.onEvent(OrderZhiFuStatus1Activity.this, "002", "支付成功", 1);

        serverIdTv.setText(server_id);
        orderIdTv.setText(order_id);

        if (server_id != null) {
            if ("0".equals(server_id) || server_id.length() <= 0) {
                zhifuCodeTv.setText("查看订单及服务码");
            } else {
                zhifuCodeTv.setText("查看订单及服务码");
            }
        } else {
            zhifuCodeTv.setText("查看订单及服务码");
        }

        // Only payType "1" to "4" and "55" change the title; any other value keeps the layout's
        // default text and row visibility. For "2", pay_type "1" reads as paid and anything else
        // as ordered; for "3" and "4", the test is on "2" instead, which reads as ordered, and
        // anything else as booked.
        if ("1".equals(payType)) {//payType 1预约支付成功
            ifserverIdLy.setVisibility(View.GONE);
            zhifuTop.setCenterText("预约成功");
            zhifuTv.setText("预约成功");
        } else if ("2".equals(payType)) {
            if ("1".equals(pay_type)) {
                ifserverIdLy.setVisibility(View.VISIBLE);
                zhifuTv.setText("支付成功");
                zhifuTop.setCenterText("支付成功");
            } else {
                ifserverIdLy.setVisibility(View.VISIBLE);
                zhifuTv.setText("下单成功");
                zhifuTop.setCenterText("下单成功");
            }
        } else if ("3".equals(payType) || "4".equals(payType)) {
            if ("2".equals(pay_type)) {
                ifserverIdLy.setVisibility(View.VISIBLE);
                zhifuTv.setText("下单成功");
                zhifuTop.setCenterText("下单成功");
            } else {
                ifserverIdLy.setVisibility(View.VISIBLE);
                zhifuTv.setText("预订成功");
                zhifuTop.setCenterText("预订成功");
            }
        } else if ("55".equals(payType)) {
            ifserverIdLy.setVisibility(View.VISIBLE);
            zhifuTv.setText("下单成功");
            zhifuTop.setCenterText("下单成功");
        }

        // Runs after the server_id block so that for presale orders (sku_type "2") its link label
        // replaces the one set there; it also replaces the description and both tips.
        if ("2".equals(sku_type)) {//是预售状态
            zhifuSuccessTv.setText("预订成功，医生助理会在1个工作日内联系您确认确认面诊时间与手术事宜，请保持手机的畅通");
            zhifuCodeTv.setText("查看订单详情");//查看订单详情
            zhifuTips1.setText("与医生助理确认面诊时间与到院事宜");
            zhifuTips2.setText("预约时间内到院消费，补齐余款");
        }

        jifenTv.setText("成功到院消费并验证服务码后，将获得相应颜值币");

        // Only is_repayment "1" shows the instalment notice; null or any other value hides it. The
        // text is parsed as HTML so the day count shows in a highlight colour.
        if (is_repayment != null && "1".equals(is_repayment)) {//1是可以分期
            fenqiTipsTv.setVisibility(View.VISIBLE);
            fenqiTipsTv.setText(Html.fromHtml("因信用卡账期限制，请<font color=\"#ff5c77\">24</font>天内，根据收到的短信致电医院预约，到院验证服务码使用。逾期订单自动过期、分期取消。"));
        } else {
            fenqiTipsTv.setVisibility(View.GONE);
        }

        // The current hour is formatted as ten digits, yyyyMMddHH, in the device's default time
        // zone, so comparing the parsed numbers orders hours in time; a later hour on the same day
        // always gives a larger number.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
        String curtime = sdf.format(new Date());
        long timeTime = Long.parseLong(curtime);
        Log.e(TAG, "curtime == " + timeTime);

        // Inside this fixed window the banner is shown when price is 399 or more and hidden below
        // that; price must then be a plain integer string. Outside the window price is not parsed
        // and the banner keeps its layout visibility.
        if (timeTime >= 2017090510 && timeTime <= 2017091309) {
            if (Integer.parseInt(price) >= 399) {
                bannerJiang.setVisibility(View.VISIBLE);
                bannerJiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp("https://m.shop.example/tao_zt/2000.html", "0", "0");
                    }
                });
            } else {
                bannerJiang.setVisibility(View.GONE);
            }
        }

        // These four views are handled by id in onClick below; the banner has its own listener set
        // above.
        setMultiOnClickListener(chakanwufumaRly, finishBt, mChoujiangClick, mYanzhiClick);
    }


    @Override
    protected void initData() {
        getRecommendCouponsStatus = new BaseNetWorkCallBackApi("coupons", "getRecommendCouponsStatus");
        loadingDialogData();
    }

    private void loadingDialogData() {
        // Depends on order_id set in initView; with no order id no request is sent, so no dialog
        // can appear.
        if (TextUtils.isEmpty(order_id)) return;
        Log.e(TAG, "order_id == " + order_id);
        getRecommendCouponsStatus.addData("mainOrderID", order_id);
        getRecommendCouponsStatus.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // The dialog opens only when both the response code and showStatus are "1"; the
                // page it shows comes from alertWebUrl.
                if ("1".equals(data.code)) {
                    CouponsStatusData couponsStatusData = JSONUtil.TransformSingleBean(data.data, CouponsStatusData.class);
                    Log.e(TAG, "data === " + data.toString());
                    if ("1".equals(couponsStatusData.getShowStatus())) {
                        //可以弹框
                        new OrderSuccessfulDialog(mContext, couponsStatusData.getAlertWebUrl()).show();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Opens the order list without passing the current order id.
            case R.id.zhifu_suecc_chakan_fuwuma_rly:
                Intent intent = new Intent(mContext, MyOrdersActivity.class);
                startActivity(intent);
                break;
            case R.id.finish_bt://完成 finish 当前activity
                // Goes through onBackPressed rather than finish, so any back handling in the base
                // activity also applies.
                this.onBackPressed();
                break;
            case R.id.zhifu_choujiang_click:
                startActivity(new Intent(mContext, PlusVipActivity.class));
                break;
            case R.id.zhifu_yanzhi_click://积分
                toJifen();
                break;
        }

    }

    /**
     * Sends act=autologin to the points store API, then opens CreditActivity with the returned URL
     * and fixed bar and title colours. A null response does nothing; if the URL cannot be parsed,
     * the error is printed and the user stays on this screen.
     */
    private void toJifen() {
        Map<String, Object> addressArguments = new HashMap<>();
        addressArguments.put("act", "autologin");
        JiFenStroeApi recommendCategoryApi = new JiFenStroeApi();
        recommendCategoryApi.getCallBack(mContext, addressArguments, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if (serverData != null) {
                    Log.d(TAG, "url===>" + serverData.code + "---" + serverData.data);
                    try {
                        String url = JSONUtil.TransformSingleBean(serverData.data, DataUrl.class).getUrl();
                        Intent intent = new Intent();
                        intent.setClass(mContext, CreditActivity.class);
                        intent.putExtra("navColor", "#fafafa");
                        intent.putExtra("titleColor", "#636a76");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each of the three analytics agents is paired with a matching pause call in onPause, so
        // every visit to this screen is tracked.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Builds a join point from the shared static part and passes it to both aspects before
        // super.onDestroy runs.
        JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
        AspectJPath.aspectOf().methodDestroy(joinPoint);
        PushStatistical.aspectOf().methodDestroy(joinPoint);
        super.onDestroy();
        // Resets two per-order counters to 0 after super.onDestroy, e.g. order "88" writes keys
        // "88sl" and "88ymj".
        Cfg.saveInt(mContext, order_id + "sl", 0);
        Cfg.saveInt(mContext, order_id + "ymj", 0);
    }

    /**
     * Built once for the class in the static block and reused by every onDestroy call to make a
     * fresh join point.
     */
    private static final JoinPoint.StaticPart onDestroyJoinPoint;

    static {
        Factory factory = new Factory("OrderZhiFuStatus1Activity.java", OrderZhiFuStatus1Activity.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.module.my.view.orderpay.OrderZhiFuStatus1Activity", "", "", "", "void"), 317);
    }

}
