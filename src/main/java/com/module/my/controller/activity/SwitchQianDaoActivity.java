/*
 * Holds a sign-in switch only on the device, under the Cfg key "switch1", and reuses the
 * do-not-disturb layout and its view ids. On create it shows the close checkmark when the stored
 * value is "0". Any other value, including the "" default when nothing has been saved, shows the
 * open checkmark. Tapping a row saves "1" or "0" and leaves the screen at once, so no network call
 * is involved.
 */
package com.module.my.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 签到活动开关
**/
public class SwitchQianDaoActivity extends BaseActivity {
    /**
     * Static join point for onCreate. It is set by the static block at the end of the class, which
     * still runs at class initialization, before onCreate.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(click = false, id = R.id.switch_bother_top)
    private CommonTopBar mTop;
    @BindView(click = true, id = R.id.bother_open)
    private RelativeLayout openRly;
    @BindView(click = true, id = R.id.bother_close)
    private RelativeLayout closeRly;
    @BindView(click = true, id = R.id.bother_open_iv)
    private ImageView opneIv;
    @BindView(click = true, id = R.id.bother_close_iv)
    private ImageView closeIv;
    private Context mContext;
    private String uid = "";
    /**
     * Cached copy of the stored "switch1" value. It is refreshed only by initOpen.
     */
    private String switchFlag;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_switch_bother);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, bundle);
        AspectJPath.aspectOf().methodCreate(makeJP);
        PushStatistical.aspectOf().methodCreate(makeJP);
        super.onCreate(bundle);
        this.mContext = this;
        // uid is fetched but is not read anywhere else in this class.
        this.uid = Utils.getUid();
        this.mTop.setCenterText("签到开关");
        initOpen();
        ((SildingFinishLayout) findViewById(R.id.sildingFinishLayout)).setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            public void onSildingFinish() {
                SwitchQianDaoActivity.this.finish();
            }
        });
        this.mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            public void onClick(View view) {
                SwitchQianDaoActivity.this.onBackPressed();
            }
        });
    }

    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    void initOpen() {
        this.switchFlag = Cfg.loadStr(this.mContext, "switch1", "");
        // Example: on first launch loadStr returns the "" default, which is not "0", so the open
        // mark is shown.
        if (this.switchFlag.equals("0")) {
            this.opneIv.setVisibility(View.GONE);
            this.closeIv.setVisibility(View.VISIBLE);
            return;
        }
        this.opneIv.setVisibility(View.VISIBLE);
        this.closeIv.setVisibility(View.GONE);
    }

    public void widgetClick(View view) {
        super.widgetClick(view);
        int id = view.getId();
        if (id == R.id.bother_open) {
            this.opneIv.setVisibility(View.VISIBLE);
            this.closeIv.setVisibility(View.GONE);
            // Saves the new value before leaving, so initOpen shows this choice the next time the
            // screen opens.
            Cfg.saveStr(this.mContext, "switch1", "1");
            // The screen closes right after the save, so the checkmark swap above is visible only
            // during the exit animation.
            onBackPressed();
        } else if (id == R.id.bother_close) {
            this.opneIv.setVisibility(View.GONE);
            this.closeIv.setVisibility(View.VISIBLE);
            Cfg.saveStr(this.mContext, "switch1", "0");
            onBackPressed();
        }
    }

    /**
     * Analytics sessions follow the activity lifecycle, with each onResume call matched in
     * onPause.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SwitchQianDaoActivity.java", SwitchQianDaoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.module.my.controller.activity.SwitchQianDaoActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 58);
    }
}
