/*
 * Failure screen after a payment that offers three actions: pay the same order again, open the
 * payment help page, or open online customer service. The order fields arrive as one Bundle under
 * "data". A missing bundle is replaced by an empty one, so the retry path still runs but forwards
 * only the defaults it fills in itself.
 */
package com.module.my.view.orderpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.my.controller.activity.OnlineKefuWebActivity;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import butterknife.BindView;

/**
 * 支付失败页：订单数据在 "data"（Bundle：server_id、order_id、price、order_time、sku_type、is_repayment、
 * is_repayment_mimo、weikuan、group_id、is_group）。可重新支付、看支付帮助、咨询在线客服
 */
public class OrderZhiFuStatus2Activity extends YMBaseActivity {

    @BindView(R.id.order_zhifu_failure_top)
    CommonTopBar mTop;
    @BindView(R.id.oder_tell_nordarel_tv)
    TextView zixunTv;
    @BindView(R.id.sumbit_order_again_bt)
    Button order_againBt;
    @BindView(R.id.more_zhifu_question_tv)
    TextView zhifu_question;

    private Bundle mOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_zhifu_failure;
    }

    @Override
    protected void initView() {
        // Keeping mOrder non-null lets the Bundle copy in onClick run without a null check.
        mOrder = getIntent().getBundleExtra("data");
        if (mOrder == null) {
            mOrder = new Bundle();
        }
        mTop.setCenterText("支付失败");
        setMultiOnClickListener(zixunTv, order_againBt, zhifu_question);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sumbit_order_again_bt:
                // 原订单再付一次：付款页要的字段这里没有的按已有订单补上
                Bundle bundle = new Bundle(mOrder);
                // Working on a copy keeps mOrder unchanged. For example, a bundle without "type"
                // gets "2", and one without "tao_title" gets the saved "taotitle" value from Cfg,
                // or "" if none was saved.
                if (!bundle.containsKey("type")) {
                    bundle.putString("type", "2");
                }
                if (!bundle.containsKey("tao_title")) {
                    bundle.putString("tao_title", Cfg.loadStr(mContext, "taotitle", ""));
                }
                mFunctionManager.goToActivity(OrderMethodActivity594.class, bundle);
                // The retry page replaces this one, so Back from it skips the failure screen.
                finish();
                break;
            case R.id.more_zhifu_question_tv:
                startActivity(new Intent(mContext, ZhiFuHelp1Activity.class));
                break;
            case R.id.oder_tell_nordarel_tv:
                Intent intent = new Intent(mContext, OnlineKefuWebActivity.class);
                // A relative path that OnlineKefuWebActivity receives as-is under "link", together
                // with the page title.
                intent.putExtra("link", "/service/zxzx/");
                intent.putExtra("title", "在线客服");
                startActivity(intent);
                break;
        }
    }
}
