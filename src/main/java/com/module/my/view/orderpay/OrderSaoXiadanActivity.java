/*
 * Shows a scan-to-order result. It reads the order id and price from the starting Intent, displays
 * them, and reports an offline payment for that order to the server, ignoring the reply. The
 * screen closes through the back view, the finish button, system back or the sliding layout's
 * finish callback. Lifecycle calls are forwarded to three analytics agents so that each resume is
 * paired with a pause.
 */
package com.module.my.view.orderpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.my.model.api.InitXianXiaPayApi;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 扫码下单成功页面
 */
public class OrderSaoXiadanActivity extends BaseActivity {

    /**
     * click = true sends taps to widgetClick. The two fields marked this way are exactly the ids
     * handled there.
     */
    @BindView(id = R.id.order_phone_test_back,click = true)
    private RelativeLayout back;
    @BindView(id = R.id.zhifu_suess_orderid_tv)
    private TextView orderIdTv;
    @BindView(id = R.id.order_sao_price)
    private TextView orderPriceTv;
    @BindView(id = R.id.sumbit_order_bt,click = true)
    private Button finishBt;

    private final String TAG = "OrderSaoXiadanActivity";
    private Context mContex;
    private String order_id;
    private String price;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_order_sao_xiadan_successd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initXianXiaPay, which passes it to the API as its context.
        mContex = OrderSaoXiadanActivity.this;

        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        price = intent.getStringExtra("price");

        orderIdTv.setText(order_id);
        // Prefixes the yuan sign. A missing extra appears as "￥null" because Java string
        // concatenation renders null as that text.
        orderPriceTv.setText("￥"+price);

        initXianXiaPay();

        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this.findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });

    }
    /**
     * 线下支付
     */
    void initXianXiaPay(){
        Map<String,Object> map = new HashMap<>();
        map.put("order_id",order_id);
        // Sends only the order id, and the empty success handler discards the response.
        new InitXianXiaPayApi().getCallBack(mContex, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the custom slide-out replaces the default exit animation for this
        // finish.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.order_phone_test_back:
                // Drops rapid repeat taps so the back handling runs once.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                onBackPressed();
                break;
            case R.id.sumbit_order_bt:
                // Closes without overriding the animation, unlike the back path above.
                finish();
                break;
                default:
                    break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each agent's resume here is matched by a pause in onPause below.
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
}
