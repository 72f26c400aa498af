/*
 * Confirmation screen opened after a successful payment. onCreate reads the order id and price
 * from the launching intent, stamps the current device time and fills the three text views. The
 * finish button, the title-bar back view, the back key and the sliding layout all close it, and
 * onResume and onPause report the visible time to three analytics agents.
 */
package com.module.my.view.orderpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class OrderZhifuSaoSuessActivity extends BaseActivity {


    private final String TAG = "OrderZhiFuStatus1Activity";

    @BindView(click = true, id = R.id.order_phone_test_back)
    private RelativeLayout back;

    @BindView(click = true, id = R.id.sumbit_order_bt)
    private Button finishBt;

    @BindView(id = R.id.zhifu_suess_orderid_tv)
    private TextView orderIdTv;

    @BindView(id = R.id.order_sao_price)
    private TextView orderPriceTv;

    @BindView(id = R.id.order_sao_time)
    private TextView orderTimeTv;

    private String order_id, price, time_str;
    private Context mContex;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_zhifu_sao_sufess);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TextViews below are used only after super.onCreate, and the code relies on that call
        // having set the layout and bound the annotated views.
        mContex = OrderZhifuSaoSuessActivity.this;
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        order_id = it.getStringExtra("order_id");
        price = it.getStringExtra("price");
        // One payment-success event is logged per onCreate, so a recreated activity is counted
        // again.
        StatService.onEvent(this, "002", "支付成功", 1);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");
        // java.sql.Date extends java.util.Date and keeps the full millisecond value, so hours,
        // minutes and seconds still print. The time shown is when this screen opened, not a value
        // from the intent.
        java.util.Date date = new Date(System.currentTimeMillis());
        time_str = formatter.format(date);
        orderIdTv.setText(order_id);
        // A missing price extra shows as ￥null, and a null order_id leaves the id view empty.
        orderPriceTv.setText("￥" + price);
        orderTimeTv.setText(time_str);

        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

            @Override
            public void onSildingFinish() {
                finish();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        this.overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            /*
            订单支付成功完成按钮
             */
            case R.id.sumbit_order_bt:
                // Closes without the slide-out animation that onBackPressed adds.
                finish();
                break;
            case R.id.order_phone_test_back:
                // A tap that Utils.isFastDoubleClick reports as too quick is ignored; otherwise
                // onBackPressed finishes with the slide-out animation.
                if (Utils.isFastDoubleClick()) {
                    break;
                } else {
                    onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
