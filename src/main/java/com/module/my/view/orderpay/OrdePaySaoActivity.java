/*
 * Shows the order summary from the launching intent. The pay button asks the server for a payment
 * string and hands it to the Alipay SDK's PayTask on a worker thread, then posts the result status
 * back to the main thread. onPayResult turns that status into a jump to either the success page or
 * the failure page, forwarding the order fields each page reads, and then closes this screen. The
 * five fields read in initView are shared by payAliPay and onPayResult, so initView must have run
 * before either is reached.
 */
package com.module.my.view.orderpay;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.my.model.api.PayALiPay;
import com.module.my.model.bean.ALiPayData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.Result;
import com.nordarel.util.JSONUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码下单后的付款页："price"、"server_id"、"order_id"、"tao_title"、"order_time"。
 * 用支付宝付（pay/alipay 取支付串后交给 PayTask），成功去扫码支付成功页，否则去扫码支付失败页
 */
public class OrdePaySaoActivity extends YMBaseActivity {

    private String price, serverId, orderId, taoTitle, orderTime;
    /**
     * Handler on the main looper that carries the PayTask result from the worker thread back to
     * the UI thread, because onPayResult shows toasts and starts activities.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.acty_orde_pay_sao;
    }

    @Override
    protected void initView() {
        Intent it = getIntent();
        price = it.getStringExtra("price");
        serverId = it.getStringExtra("server_id");
        orderId = it.getStringExtra("order_id");
        taoTitle = it.getStringExtra("tao_title");
        orderTime = it.getStringExtra("order_time");

        CommonTopBar top = findViewById(R.id.orde_pay_sao_top);
        top.setCenterText("支付订单");
        ((TextView) findViewById(R.id.orde_pay_sao_title)).setText(taoTitle);
        ((TextView) findViewById(R.id.orde_pay_sao_price)).setText("¥" + price);
        ((TextView) findViewById(R.id.orde_pay_sao_time)).setText("请在" + orderTime + "内完成支付");
        Button pay = findViewById(R.id.orde_pay_sao_alipay);
        // Registers the pay button so its taps reach onClick below.
        setMultiOnClickListener(pay);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.orde_pay_sao_alipay) {
            payAliPay();
        }
    }

    private void payAliPay() {
        // Request body for the payment call: the order id, the title and the price as shown, plus
        // a fixed installments_num of "0".
        Map<String, Object> maps = new HashMap<>();
        maps.put("product_name", taoTitle);
        maps.put("order_no", orderId);
        maps.put("order_price", price);
        maps.put("installments_num", "0");
        // The spinner stops at the top of onSuccess, so it is cleared on both the error path and
        // the pay path.
        mDialog.startLoading();
        new PayALiPay().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                mDialog.stopLoading();
                // Only code "1" goes on to pay; any other code shows the server message and
                // returns, so PayTask is never started.
                if (!"1".equals(serverData.code)) {
                    mFunctionManager.showShort(serverData.message);
                    return;
                }
                // Parses the data payload into ALiPayData and takes its pay info string, which is
                // passed to PayTask unchanged.
                final String orderInfo = JSONUtil.TransformSingleBean(serverData.data, ALiPayData.class).getPayInfo();
                // PayTask.pay 会一直等到支付结束，放在子线程里
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs with this activity as the SDK host; the returned raw string is
                        // parsed by Result only to pull out resultStatus.
                        final String result = new PayTask(OrdePaySaoActivity.this).pay(orderInfo, true);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onPayResult(new Result(result).resultStatus);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Both pages get order_id and price; server_id, the title and order_time are added only on the
     * failure branch.
     */
    private void onPayResult(String resultStatus) {
        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        intent.putExtra("price", price);
        // For example, "9000" opens the success page; "8000" shows the confirming toast but still
        // goes to the failure page, as any other status does, including null.
        if (TextUtils.equals(resultStatus, "9000")) {
            mFunctionManager.showShort("支付成功");
            intent.setClass(mContext, OrderZhifuSaoSuessActivity.class);
        } else {
            mFunctionManager.showShort("8000".equals(resultStatus) ? "支付结果确认中" : "支付失败");
            intent.setClass(mContext, OrderZhifuSaoFailsActivity.class);
            intent.putExtra("server_id", serverId);
            intent.putExtra("taotitle", taoTitle);
            intent.putExtra("order_time", orderTime);
        }
        startActivity(intent);
        // Finishing removes this page, so Back from the result page does not return here.
        finish();
    }
}
