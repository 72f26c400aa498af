/*
 * Screen shown after a failed payment that lets the user retry the same order or open a help
 * screen. onCreate copies the order's extras from the launching intent into fields, and
 * widgetClick passes them on to OrdePaySaoActivity when the retry button is tapped, then closes
 * this screen. The back key, the title-bar back view and swiping the sliding layout also close it.
 * onResume and onPause report the visible time to three analytics agents.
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
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class OrderZhifuSaoFailsActivity extends BaseActivity {

    private final String TAG = "OrderZhifuSaoFailsActivity";

    @BindView(id = R.id.order_phone_test_back, click = true)
    private RelativeLayout back;

    @BindView(id = R.id.sumbit_order_again_bt, click = true)
    private Button order_againBt;

    @BindView(click = true, id = R.id.more_zhifu_question_tv)
    private TextView zhifu_question;

    /**
     * Order data is read once in onCreate and passed on unchanged on retry; any extra missing from
     * the intent stays null.
     */
    private String uid, server_id, order_id, price, taotitle,order_time;
    private Context mContex;



    @Override
    public void setRootView() {
        setContentView(R.layout.acty_order_sao_zhifu_fails);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = OrderZhifuSaoFailsActivity.this;
        uid = Utils.getUid();
        Intent it = getIntent();
        server_id = it.getStringExtra("server_id");
        order_id = it.getStringExtra("order_id");
        price = it.getStringExtra("price");
        taotitle = it.getStringExtra("taotitle");
        order_time = it.getStringExtra("order_time");

        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

            @Override
            public void onSildingFinish() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed has already finished the activity here, so the exit slides out to
        // the right with no enter animation; the swipe path calls finish() directly and skips this
        // animation.
        this.overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            /*
            订单支付失败重新下单
             */
            case R.id.sumbit_order_again_bt:
                Intent it = new Intent();
                it.setClass(mContex, OrdePaySaoActivity.class);
                it.putExtra("price", price);
                // The title arrives under the key taotitle but is forwarded under tao_title.
                it.putExtra("tao_title", taotitle);
                it.putExtra("server_id", server_id);
                it.putExtra("order_id", order_id);
                it.putExtra("order_time", order_time);
                startActivity(it);
                // Finishing here keeps this screen out of the back stack, so leaving the new pay
                // screen does not return to it.
                finish();
                break;
            case R.id.more_zhifu_question_tv:  //支付遇到问题


                Intent ittt = new Intent();
                ittt.setClass(mContex, ZhiFuHelp1Activity.class);
                startActivity(ittt);
                break;
            case R.id.order_phone_test_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each agent's onResume here is paired with its onPause below, so each agent sees when the
        // screen becomes visible and when it stops.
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


    /**
     * 订单号：当前时间与随机数拼接后取前15位
     *
     * @return 订单号
     */
    public String getOutTradeNo() {
        // The pattern gives 10 characters; for example, a prefix 0307140509 followed by nextInt
        // 123456789 gives 0307140509123456789, cut to 030714050912345.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        // nextInt may be negative and add a minus sign; substring(0, 15) needs at least five more
        // characters, so a value such as 42 leaves 12 characters and throws
        // StringIndexOutOfBoundsException.
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }
}
