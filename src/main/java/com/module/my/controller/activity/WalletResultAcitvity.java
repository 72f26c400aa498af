/*
 * Shows a result screen whose back arrow and button both close it together with the activities
 * tracked by ActivityCollector. Its onCreate hands a join point to two aspects before calling the
 * base class. The layout id, view setup and data setup come through the base class hooks.
 */
package com.module.my.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.my.controller.other.ActivityCollector;
import com.nordarel.xinxuan.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WalletResultAcitvity extends YMBaseActivity {

    /**
     * Filled once by the static block; each onCreate builds its join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.wallet_result_title)
    CommonTopBar mWalletResultTitle;
    @BindView(R.id.result_btn)
    Button mTixianBtn;

    static {
        ajc$preClinit();
    }

    // 创建onCreate的切点静态信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("WalletResultAcitvity.java", WalletResultAcitvity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.module.my.controller.activity.WalletResultAcitvity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 45);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_result_acitvity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The back listener is set in initData, since initView here does nothing.
        mWalletResultTitle.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                WalletResultAcitvity.this.finish();
                // finish runs first, then finishAll closes the collected activities. The button
                // handler below repeats the same two steps.
                ActivityCollector.finishAll();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The creation is reported to both aspects before super.onCreate runs.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.result_btn)
    public void onViewClicked() {
        WalletResultAcitvity.this.finish();
        ActivityCollector.finishAll();
    }
}
