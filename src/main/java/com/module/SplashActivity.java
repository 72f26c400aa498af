/*
 * Runs the launch sequence. On the very first start a permission popup waits for the first layout
 * pass; once the user confirms, "splash_permission" is saved, runtime permissions are requested on
 * API 23 and up, and start data is loaded. Later starts load start data at once. A successful
 * SplashApi answer is saved as settings for other pages and shown as a video or image advert with
 * a countdown, while any other answer goes straight on. Every exit to MainTableActivity passes
 * through goMain, which acts only once, guarded by isGone, and forwards this intent's extras.
 */
package com.module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.api.SplashApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.bean.PermsissionData;
import com.module.commonview.view.SplashPermissionPop;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.StatisticalPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.my.model.api.ShenHeApi;
import com.module.my.model.bean.ShenHeData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.AdertAdv;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.VideoView;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 启动页：首次启动先说明要用的权限；取启动数据（SplashApi）存好各页要用的配置，
 * 有启动广告时显示图片或视频和倒计时，倒计时完或跳过进入 MainTableActivity，点广告打开广告去向。
 * 推送和网页带来的 params、link 原样交给 MainTableActivity。
 */
public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";
    private static final JoinPoint.StaticPart ON_CREATE_PART;
    private static final JoinPoint.StaticPart ON_DESTROY_PART;

    @BindView(R.id.rl_content)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.adver_iv)
    ImageView adverIv;
    @BindView(R.id.adver_iv_click)
    LinearLayout adverIvClick;
    @BindView(R.id.adver_video_view)
    VideoView videoView;
    @BindView(R.id.adver_video_view_click)
    FrameLayout videoViewClick;
    @BindView(R.id.start_log_time_tv)
    TextView startLogTimeTv;
    @BindView(R.id.skip_bt_ly)
    LinearLayout startSkipBt;
    @BindView(R.id.nordarel_logo)
    ImageView nordarelLogo;
    @BindView(R.id.nordarel_logo_container)
    LinearLayout nordarelLogoContainer;

    /**
     * Start data parsed from SplashApi; it is null until a successful answer arrives, which
     * openAdvert checks for.
     */
    private AdertAdv mAdert;
    /**
     * Stays null when no advert is shown; goMain and onDestroy both cancel it when set.
     */
    private CountDownTimer mTimer;
    /**
     * Set by the first goMain; afterwards goMain, openAdvert and a late SplashApi answer all do
     * nothing.
     */
    private boolean isGone;

    static {
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        ON_CREATE_PART = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate",
                "com.module.SplashActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 85);
        ON_DESTROY_PART = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy",
                "com.module.SplashActivity", "", "", "", "void"), 290);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both statistics aspects get this onCreate before the layout is set.
        JoinPoint point = Factory.makeJP(ON_CREATE_PART, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        int[] size = Utils.getScreenSize(this);
        // size[0] and size[1] are saved under these keys, spelled as they stand.
        Cfg.saveInt(this, "windowsWight", size[0]);
        Cfg.saveInt(this, "windowsHight", size[1]);
        // 第一次启动的时间（秒），H5 首页带给网页
        if (TextUtils.isEmpty(Cfg.loadStr(this, "TempTime", ""))) {
            // Stored only once, as whole seconds: 1700000000123 ms gives "1700000000".
            Cfg.saveStr(this, "TempTime", String.valueOf(System.currentTimeMillis() / 1000));
        }
        // 需要统计来源的接口列表
        StatisticalPath.getInstance().getStatistical();

        // An empty "splash_permission" means the popup was never confirmed; it is set to "1" when
        // the user confirms.
        if (TextUtils.isEmpty(Cfg.loadStr(this, "splash_permission", ""))) {
            // The popup needs the window attached, so it waits for the first layout pass.
            mRelativeLayout.post(new Runnable() {
                @Override
                public void run() {
                    showPermissionPop();
                }
            });
        } else {
            loadStartData();
        }
    }

    // 首次启动：说明要用的权限，知道了之后申请并继续启动
    private void showPermissionPop() {
        List<PermsissionData> data = new ArrayList<>();
        data.add(permission(R.drawable.permission_phone, "电话", "读取设备信息，保障账号安全"));
        data.add(permission(R.drawable.permission_storage, "存储", "缓存图片和视频，节省流量"));
        data.add(permission(R.drawable.permission_location, "位置", "推荐你所在城市的项目和医院"));
        final SplashPermissionPop pop = new SplashPermissionPop(this, data);
        pop.setPermissionCallBack(new SplashPermissionPop.PermissionCallBack() {
            @Override
            public void onPermissionCallBack() {
                pop.dismiss();
                Cfg.saveStr(SplashActivity.this, "splash_permission", "1");
                // Below API 23 nothing is requested; in either case start data loads right away,
                // without waiting for the permission answers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                }
                loadStartData();
            }
        });
        pop.showAtLocation(mRelativeLayout, Gravity.CENTER, 0, 0);
    }

    private PermsissionData permission(int img, String name, String desc) {
        PermsissionData data = new PermsissionData();
        // The drawable resource id is stored as a string.
        data.setImg(String.valueOf(img));
        data.setName(name);
        data.setDesc(desc);
        return data;
    }

    private void loadStartData() {
        // The review switch "isshenhe": the message tab and the consult entries read it
        new ShenHeApi().getCallBack(this, new HashMap<String, Object>(), new BaseCallBackListener<ShenHeData>() {
            @Override
            public void onSuccess(ShenHeData data) {
                Cfg.saveStr(SplashActivity.this, "isshenhe", data.getIsshenhe());
            }
        });
        new SplashApi().getCallBack(this, new HashMap<String, Object>(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // An answer that arrives after the page has gone on saves and shows nothing.
                if (isGone) {
                    return;
                }
                // Any code other than "1" skips saving, so settings from an earlier launch stay as
                // they were.
                if ("1".equals(serverData.code)) {
                    mAdert = JSONUtil.TransformSingleBean(serverData.data, AdertAdv.class);
                    saveStartData(mAdert);
                    showAdvert();
                } else {
                    goMain();
                }
            }
        });
    }

    // 各页读的启动配置
    private void saveStartData(AdertAdv adert) {
        Gson gson = new Gson();
        // Missing fields are saved as empty strings and object fields as Gson JSON, so each key
        // below gets a string written on every successful answer.
        Cfg.saveStr(this, "home_style", adert.getHome_style() == null ? "" : adert.getHome_style());
        Cfg.saveStr(this, "show_title", adert.getShow_title() == null ? "" : adert.getShow_title());
        Cfg.saveStr(this, "home_show_title", adert.getHome_show_title() == null ? "" : adert.getHome_show_title());
        Cfg.saveStr(this, "other_background_data", adert.getOtherBackgroundImg() == null ? "" : gson.toJson(adert.getOtherBackgroundImg()));
        Cfg.saveStr(this, "home_secondFloor_data", adert.getSecondFloor() == null ? "" : gson.toJson(adert.getSecondFloor()));
        Cfg.saveStr(this, "home_banner_tab_top_data", adert.getBigPromotionBall() == null ? "" : gson.toJson(adert.getBigPromotionBall()));
        // MainTableActivity parses this on create to choose between the server tab bar and the
        // default one.
        Cfg.saveStr(this, "start_tabbar", adert.getTabbar() == null ? "" : gson.toJson(adert.getTabbar()));
        // 首页弹层：换了一张图就再弹一次
        String alertImg = adert.getAlert() == null || adert.getAlert().getImg() == null ? "" : adert.getAlert().getImg();
        // Compares against the image saved last time: stored "a.jpg" and a new "b.jpg" clears
        // "alert_close", so MainTableActivity.showAlert shows the popup again, while the same
        // image keeps a closed popup closed.
        if (!alertImg.equals(Cfg.loadStr(this, "ad_imgurl", ""))) {
            Cfg.saveStr(this, "alert_close", "");
        }
        Cfg.saveStr(this, "ad_imgurl", alertImg);
        Cfg.saveStr(this, "ad_alert_data", adert.getAlert() == null ? "" : gson.toJson(adert.getAlert()));
        // An empty map is saved when the start data has no event params.
        Cfg.putHashMapData(this, "ad_event_params", adert.getEvent_params() == null ? new HashMap<String, String>() : adert.getEvent_params());
    }

    // 有广告视频放视频，有广告图放图，都没有直接进首页
    private void showAdvert() {
        // A video is preferred over an image when both are given.
        if (!TextUtils.isEmpty(mAdert.getVideo())) {
            videoView.setVisibility(View.VISIBLE);
            videoViewClick.setVisibility(View.VISIBLE);
            videoViewClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAdvert();
                }
            });
            // A video that can't play leaves the countdown to go on.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own.
                    return true;
                }
            });
            // The video is played through the shared cache proxy's local URL rather than straight
            // from its remote address.
            videoView.setVideoPath(MyApplication.getProxy(this).getProxyUrl(mAdert.getVideo()));
            videoView.start();
        } else if (!TextUtils.isEmpty(mAdert.getImg())) {
            adverIv.setVisibility(View.VISIBLE);
            // The click area over the image appears only when the advert has a url to open.
            adverIvClick.setVisibility(TextUtils.isEmpty(mAdert.getUrl()) ? View.GONE : View.VISIBLE);
            Glide.with(this).load(mAdert.getImg()).into(adverIv);
        } else {
            // Returning here means no skip button or countdown is set up.
            goMain();
            return;
        }
        startSkipBt.setVisibility(View.VISIBLE);
        int seconds = 3;
        // Defaults to 3 seconds; "5" gives 5, "" or "5s" keeps 3, and "0" makes the timer finish
        // at once.
        if (!TextUtils.isEmpty(mAdert.getTime()) && TextUtils.isDigitsOnly(mAdert.getTime())) {
            seconds = Integer.parseInt(mAdert.getTime());
        }
        startLogTimeTv.setText(String.valueOf(seconds));
        mTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, because ticks arrive a little under whole seconds: 2998 ms left shows
                // 3 and 1001 ms shows 2.
                startLogTimeTv.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                goMain();
            }
        };
        mTimer.start();
    }

    @OnClick({R.id.adver_iv, R.id.skip_bt_ly, R.id.nordarel_logo_container})
    public void onClick(View view) {
        int id = view.getId();
        // The logo area is bound here too but matches neither branch.
        if (id == R.id.adver_iv) {
            openAdvert();
        } else if (id == R.id.skip_bt_ly) {
            goMain();
        }
        // 底部的 logo 区不是广告，点了不跳
    }

    // 先进首页，广告页开在首页上面
    private void openAdvert() {
        // Nothing happens without start data or a url, or after the page has already gone on.
        if (mAdert == null || TextUtils.isEmpty(mAdert.getUrl()) || isGone) {
            return;
        }
        // The advert's event params are reported on each tap that opens the advert.
        YmStatistics.getInstance().tongjiApp(mAdert.getEvent_params());
        String url = mAdert.getUrl();
        goMain();
        WebUrlTypeUtil.getInstance(this).urlToApp(url, "0", "0");
    }

    private void goMain() {
        if (isGone) {
            return;
        }
        isGone = true;
        // Cancelling stops further ticks and the onFinish call once the page has gone on.
        if (mTimer != null) {
            mTimer.cancel();
        }
        Intent intent = new Intent(this, MainTableActivity.class);
        // All extras, such as link, params and tab_ca, are copied unchanged for MainTableActivity
        // to read.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        JoinPoint point = Factory.makeJP(ON_DESTROY_PART, this, this);
        AspectJPath.aspectOf().methodDestroy(point);
        PushStatistical.aspectOf().methodDestroy(point);
        // The timer and the video are stopped so neither keeps running after the page is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        videoView.stopPlayback();
        super.onDestroy();
    }
}
