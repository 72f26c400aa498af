/*
 * Shows the home page as a web view inside a pull-to-refresh layout, with native widgets laid over
 * it: a bottom tip, three floating badges, a sliding recovery title and a "second floor" that
 * opens when the header is pulled far down. initView loads the home page URL with a
 * first-start-time parameter and wires the click handlers, and initData fetches the home data that
 * setHomeFloat uses to choose which badge to show. When the page reaches full progress, setHeader
 * builds the two-level header from stored data. Opening the second floor hides the visible badges
 * and records which ones were hidden, and closeFloor brings back exactly those. A single Handler
 * runs the delayed steps, and onResume reloads when the login state or city has changed.
 */
package com.module.home.controller.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.refresh.smart.YMRefreshHeader2;
import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.module.bean.DiariesPostShowData;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.JsCallAndroid;
import com.module.event.HomeEvent;
import com.module.home.model.bean.Floating;
import com.module.home.model.bean.HomeButtomFloat;
import com.module.home.model.bean.HomeNewData;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.netWork.netWork.WebSignData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quicklyack.constant.FinalConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.nordarel.entity.AdertAdv;
import com.nordarel.util.Cfg;
import com.nordarel.util.ExternalStorage;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.CustomDialog;
import com.nordarel.view.PushNewDialog;
import com.nordarel.view.TimerTextView;
import com.nordarel.xinxuan.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;

/**
 * Uses mWebView, mContext and the initView/initData/getLayoutId hooks from YMBaseWebViewActivity,
 * since none of them are declared here.
 */
public class H5HomeActivity extends YMBaseWebViewActivity {

    public static final String TAG = "H5HomeActivity";

    @BindView(R.id.acty_tao_container)
    LinearLayout actyTaoContainer;
    @BindView(R.id.community_web_view)
    SmartRefreshLayout taoWebView;
    @BindView(R.id.header_one)
    YMRefreshHeader2 header;
    @BindView(R.id.header_two)
    TwoLevelHeader mTwoLevelHeader;
    @BindView(R.id.iv_floor_loading)
    ImageView iv_floor_loading;

    @BindView(R.id.fl_floor_content)
    FrameLayout fl_floor_content;

    @BindView(R.id.iv_floor_placeholder)
    ImageView iv_floor_placeholder;

    @BindView(R.id.iv_floor_close)
    ImageView iv_floor_close;


    /**
     * Holds the city used for the last page load; onResume compares it with Utils.getCity() to
     * decide whether to reload.
     */
    private String mCity;

    /**
     * File on external storage that getLocalTime reads first, before the stored "TempTime" value.
     */
    private String mPath = ExternalStorage.getSDCardBaseDir() + File.separator
            + "NordaRel" + File.separator + "TempTime";

    /**
     * Second-floor configuration parsed in setHeader; it is overwritten only when the stored
     * string is non-empty and not "null", so otherwise it keeps the previous parse.
     */
    private AdertAdv.SecondFloorBean data;

    /**
     * Message codes dispatched by mHandler's switch; each must stay distinct or one delayed action
     * would run in place of another.
     */
    private final int PUSH_NEW = 111;
    private final int HOME_TIP = 121;
    private final int RECOVERY_SHOW = 122;
    private final int RECOVERY_CANCEL = 123;

    /**
     * Set by loadHomeData on a successful response; setHomeFloat and the coupon click handler read
     * it later, so both assume a successful load has already happened.
     */
    private HomeNewData mHomeData;
    private BaseNetWorkCallBackApi homeApi;
    private Gson mGson;

    @BindView(R.id.home_bottom_tip)
    TextView mBottomTip;

    @BindView(R.id.new_libao_iv)
    ImageView newUserIv;
    @BindView(R.id.home_newlibao_rly)
    RelativeLayout newUserBaoRly;
    @BindView(R.id.newlibao_colse_iv)
    ImageView mMessageColse;

    @BindView(R.id.folating_iv)
    ImageView floatingIv;
    @BindView(R.id.home_floating_rly)
    RelativeLayout floatingRly;
    @BindView(R.id.folating_colse_iv)
    ImageView floatingColseIv;

    @BindView(R.id.home_coupos_rly)
    LinearLayout homeCouposRly;
    @BindView(R.id.home_coupos_time)
    TimerTextView homeCouposTime;
    /**
     * Re-read from mHomeData on every coupon click rather than once, so a reload that changes the
     * coupon takes effect at the next tap.
     */
    private String couponsUrl;

    @BindView(R.id.recovery_title_container)
    LinearLayout mRecoveryTitleContainer;
    @BindView(R.id.recovery_title)
    TextView mRecoveryTitle;

    @BindView(R.id.rl_home_activity)
    RelativeLayout rlHomeActivity;

    @BindView(R.id.ll_login_prompt)
    LinearLayout ll_login_prompt;

    //立即登录,进入登录页面
    @BindView(R.id.tv_login_button)
    TextView tv_login_button;

    @BindView(R.id.tv)
    TextView tv_login;

    /**
     * Login state taken when the activity is constructed; onResume compares it with the current
     * state to detect a login or logout and then refreshes it.
     */
    private boolean isLogin = Utils.isLogin();
    /**
     * Pending two-second timer that navigates after the second floor opens; it is cancelled by the
     * close button and before each reopen, so at most one is active.
     */
    private CountDownTimer countDownTimer;
    /**
     * These three flags record which badges onTwoLevel hid; closeFloor makes only the flagged ones
     * visible again and resets each flag to false.
     */
    private boolean isShowCoupsTimeView = false;
    private boolean isShowNewUserView = false;
    private boolean isShowFloatView = false;


    @Override
    protected void initView() {
        super.initView();
        /************************配合状态栏颜色改变增加的代码**************************************/
        AdertAdv.OtherBackgroundImgBean otherBackgroundImgBean = JSONUtil.TransformSingleBean(Cfg.loadStr(mContext, "other_background_data", ""), AdertAdv.OtherBackgroundImgBean.class);
        // The status bar uses dark mode when the stored "other_background_data" parses to a bean
        // that has an image, and light mode otherwise, including when nothing is stored.
        if (otherBackgroundImgBean != null && otherBackgroundImgBean.getImg() != null) {
            QMUIStatusBarHelper.setStatusBarDarkMode(mContext);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        }
        /************************配合状态栏颜色改变增加的代码**************************************/

        mWebView.addJavascriptInterface(new JsCallAndroid(), "android");
        // Uses the shared web view client, then places the base class's web view into this
        // layout's container.
        BaseWebViewClientMessage baseWebViewClientMessage = new BaseWebViewClientMessage(this);
        mWebView.setWebViewClient(baseWebViewClientMessage);
        actyTaoContainer.addView(mWebView);
        mCity = Utils.getCity();

        // The same "first_start_time" map is rebuilt for the initial load, for pull-to-refresh and
        // for the reloads in onResume, so all of them send the same parameter.
        HashMap<String, Object> stringHashMap = new HashMap<>();
        stringHashMap.put("first_start_time", getLocalTime());
        loadUrl(FinalConstant.HTML_HOME_NEW, stringHashMap);

        //数据层
        mGson = new Gson();
        /******************************悬浮球的控制****************************************/
        homeApi = new BaseNetWorkCallBackApi("homenew", "homeIndex");

        // The login prompt button only opens the login screen; the page reload after logging in
        // happens in onResume.
        tv_login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpLogin(mContext);
            }
        });

        // Tapping the new-user badge reports an event with the fixed id and page parameters, then
        // opens a fixed page through WebUrlTypeUtil.urlToApp.
        newUserIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> mParams = new HashMap<>();
                mParams.put("id", "6025");
                mParams.put("to_page_type", "16");
                mParams.put("to_page_id", "6025");
                YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople", "yes"), mParams);
                WebUrlTypeUtil.getInstance(mContext).urlToApp("https://m.shopapp.example/tao_zt/6025.html", "0", "0");
            }
        });

        // Closing saves "newuser_close" = "close", which setHomeFloat checks so the new-user badge
        // stays hidden on every later home-data load, not just this one.
        mMessageColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> mParams = new HashMap<>();
                mParams.put("id", "6025");
                mParams.put("to_page_type", "16");
                mParams.put("to_page_id", "6025");
                YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople", "no"), mParams);
                Cfg.saveStr(mContext, "newuser_close", "close");
                newUserControl(false);
            }
        });
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity; every delayed UI step below is posted to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PUSH_NEW:
                    // The push-permission dialog appears only when notifications are disabled and
                    // "pushNewPos" is still empty; saving "1" afterwards limits it to a single
                    // showing.
                    if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled() && TextUtils.isEmpty(Cfg.loadStr(mContext, "pushNewPos", ""))) {
                        PushNewDialog pushNewDialog = new PushNewDialog(mContext);
                        pushNewDialog.show();
                        YmStatistics.getInstance().tongjiApp(new EventParamData("new_show_alert", "1","0","1"));
                        Cfg.saveStr(mContext, "pushNewPos", "1");
                    }
                    break;
                case RECOVERY_SHOW:
                    mRecoveryTitleContainer.setVisibility(View.VISIBLE);
                    // Slides the recovery title from 200 px below its place up to its place over
                    // 500 ms, then schedules the slide-out 5 seconds later.
                    ObjectAnimator movein = ObjectAnimator.ofFloat(mRecoveryTitleContainer, "translationY",
                            new float[]{200f, 0});
                    movein.setDuration(500);
                    movein.start();
                    mHandler.sendEmptyMessageDelayed(RECOVERY_CANCEL, 5 * 1000);
                    break;
                case RECOVERY_CANCEL:
                    // Slides back down 200 px; the view is set to GONE only when the animation
                    // ends, so it stays visible while it moves.
                    ObjectAnimator moveout = ObjectAnimator.ofFloat(mRecoveryTitleContainer, "translationY",
                            new float[]{0, 200f});
                    moveout.setDuration(500);
                    moveout.start();
                    moveout.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mRecoveryTitleContainer.setVisibility(View.GONE);
                        }
                    });
                    break;
                case HOME_TIP:
                    // Sent by setBottomTipData after the tip's showTime seconds; it only hides the
                    // tip if it is still visible.
                    if (mBottomTip.getVisibility() == View.VISIBLE) {
                        mBottomTip.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        // Starts the home-data request; the refresh listeners below only cover the web page and
        // the second-floor visuals.
        loadHomeData();
        taoWebView.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the web page; the spinner is stopped in
                // onYmPageFinished or when progress reaches 100.
                HashMap<String, Object> stringHashMap = new HashMap<>();
                stringHashMap.put("first_start_time", getLocalTime());
                loadUrl(FinalConstant.HTML_HOME_NEW, stringHashMap);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // YMRefreshHeader2.isTwoLevel is the static flag that setHeader sets to "1" or
                // "0"; when the layout leaves the TwoLevel state, the second-floor content fades
                // out.
                if (YMRefreshHeader2.isTwoLevel.equals("1") && (oldState == RefreshState.TwoLevel)) {
                    fl_floor_content.animate().alpha(0).setDuration(100);
                }
            }

            // 拖动头部回弹的时候不断的获取偏移量，交给二楼图片做位移
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                if (YMRefreshHeader2.isTwoLevel.equals("1")) {
                    // Places each image so its bottom edge follows the header offset, capped at
                    // the layout height. For example, with an image height of 300, an offset of
                    // 500 gives 200; with a layout height of 1800 the value never exceeds 1500.
                    iv_floor_loading.setTranslationY(Math.min(offset - iv_floor_loading.getHeight(), taoWebView.getLayout().getHeight() - iv_floor_loading.getHeight()));
                    iv_floor_placeholder.setTranslationY(Math.min(offset - iv_floor_placeholder.getHeight(), taoWebView.getLayout().getHeight() - iv_floor_placeholder.getHeight()));
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

    }

    private void loadHomeData() {
        //首页数据
        homeApi.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only a response code of "1" is handled; any other code leaves the bottom tip and
                // the badges as they were.
                if ("1".equals(serverData.code)) {
                    mHomeData = JSONUtil.TransformSingleBean(serverData.data, HomeNewData.class);
                    setHomeFloat(mHomeData.getButtomFloat());
                }
            }
        });
    }

    //悬浮球
    private void setHomeFloat(final HomeButtomFloat home) {
        // A tip with a title goes through the daily-limited bottom tip; otherwise the tip is
        // hidden and the recovery title is scheduled after 1 second.
        if (home != null && !TextUtils.isEmpty(home.getTitle())) {
            setBottomTipShow(home);
        } else {
            mBottomTip.setVisibility(View.GONE);
            showRecoverTip(1 * 1000);
        }

        // When floating is null, no badge is changed and none of the click handlers below are
        // attached.
        final Floating mFloating = mHomeData.getFloating();
        if (mFloating != null) {//大促浮球显示逻辑
            final HashMap<String, String> eventMap = mFloating.getEvent_params();
            // The promotion badge needs both an image and a URL, and it takes priority by hiding
            // the other two badges, unless the user closed it earlier ("dacu_float_close").
            if (!TextUtils.isEmpty(mHomeData.getFloating().getImg()) && !TextUtils.isEmpty(mHomeData.getFloating().getUrl())) {
                if (TextUtils.isEmpty(Cfg.loadStr(mContext, "dacu_float_close", ""))) {
                    dacuFloatingControl(true, mHomeData.getFloating().getImg(), eventMap);
                    newUserControl(false);
                    couponsFloatControl(false, null);
                } else {
                    dacuFloatingControl(false, mHomeData.getFloating().getImg(), eventMap);
                }
            } else {//新用户浮球显示逻辑
                // With no usable promotion, that badge is hidden; "isshow" defaults to "1", which
                // selects the new-user badge path over the limited-time coupon path.
                final HashMap<String, String> mEventParams = new HashMap<>();
                dacuFloatingControl(false, "", mEventParams);
                if ("1".equals(Cfg.loadStr(mContext, "isshow", "1"))) {//新用户红包
                    if (TextUtils.isEmpty(Cfg.loadStr(mContext, "newuser_close", ""))) {//新人红包
                        // The new-user badge is shown only to logged-out users; for a logged-in
                        // user its visibility is left unchanged.
                        if (!Utils.isLogin()) {
                            newUserControl(true);
                        }
                        couponsFloatControl(false, null);
                    } else {
                        newUserControl(false);
                    }
                } else {//限时优惠
                    newUserControl(false);
                    Date curDate = new Date(System.currentTimeMillis());
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(curDate);
                    // Utils.getTimeSub is read here as day, hour, minute and second at indexes 0
                    // to 3, measured from now to the coupon's end time.
                    long[] returnData = Utils.getTimeSub(time, Utils.stampToPhpDate(mHomeData.getCoupons().getEnd_time()));
                    long day = returnData[0];
                    long hour = returnData[1];
                    long min = returnData[2];
                    long sec = returnData[3];
                    long[] time1 = {day, hour, min, sec};
                    // The coupon badge is shown only when the coupon id parses above zero and less
                    // than one day remains; with more than a day left, nothing changes. A
                    // non-numeric id throws NumberFormatException.
                    if (Integer.parseInt(mHomeData.getCoupons().getCoupons_id()) > 0) {
                        if (day == 0) {
                            couponsFloatControl(true, time1);
                        }
                    } else {
                        couponsFloatControl(false, null);
                    }
                }
            }
            //点击
            floatingRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(mFloating.getUrl(), "1", "0");
                    YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople", "yes"), eventMap);
                }
            });
            //关闭
            floatingColseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floatingRly.setVisibility(View.GONE);
                    Cfg.saveStr(mContext, "dacu_float_close", "close");
                    YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople", "no"), eventMap);
                }
            });
            //限时优惠浮球点击
            homeCouposRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponsUrl = mHomeData.getCoupons().getUrl();
                    if (!TextUtils.isEmpty(couponsUrl)) {
                        YmStatistics.getInstance().tongjiApp(new EventParamData("homecoupons", "click"), new ActivityTypeData("1"));
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(couponsUrl, "1", "0");
                    }
                }
            });
        }
    }

    private void dacuFloatingControl(boolean isopen, String imageUrl,
                                     HashMap<String, String> eventMap) {
        // Opening shows the badge, loads its image with Glide and reports a "show" event; closing
        // only hides it.
        if (isopen) {
            floatingRly.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imageUrl).into(floatingIv);
            YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople", "show"), eventMap);
        } else {
            floatingRly.setVisibility(View.GONE);
        }
    }

    //新用户红包控制方法
    private void newUserControl(boolean isOpen) {
        // Shows the badge and reports a "show" event with fixed parameters; the animated image
        // load is skipped once the activity is finishing.
        if (isOpen) {
            newUserBaoRly.setVisibility(View.VISIBLE);
            if (!isFinishing()) {
                Glide.with(mContext).load(R.drawable.newuser_rightredback).asGif()
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(newUserIv);
            }
            HashMap<String, String> mParams = new HashMap<String, String>();
            mParams.put("id", "6025");
            mParams.put("to_page_type", "16");
            mParams.put("to_page_id", "6025");
            YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople", "show"), mParams);
        } else {
            newUserBaoRly.setVisibility(View.GONE);
        }
    }

    //限时优惠时间
    private void couponsFloatControl(boolean isOpen, long[] time) {
        // Loads the remaining day, hour, minute and second into the timer view and starts it only
        // if it is not already running; when it expires, the callback calls this method with
        // false, which stops the timer and hides the badge.
        if (isOpen) {
            homeCouposRly.setVisibility(View.VISIBLE);
            YmStatistics.getInstance().tongjiApp(new EventParamData("homecoupons", "show"), new ActivityTypeData("1"));
            homeCouposTime.setTimes(time);
            homeCouposTime.setCopywriting("");
            if (!homeCouposTime.isRun()) {
                homeCouposTime.beginRun();
            }
            homeCouposTime.setTimeCallBack(new TimerTextView.TimeCallBack() {
                @Override
                public void timeCallBack() {
                    couponsFloatControl(false, null);
                }
            });
        } else {
            if (homeCouposTime.isRun()) {
                homeCouposTime.stopRun();
            }
            homeCouposRly.setVisibility(View.GONE);
        }
    }

    //首页底部提示
    private void setBottomTipShow(HomeButtomFloat home) {
        // Limits the bottom tip to three showings per day, using a JSON DiariesPostShowData (day
        // and count) stored under HOME_BOTOOM_TIP_SHOW. Stored {today, 3} hides it; {yesterday, 5}
        // shows it and resets the count to 1; {today, 2} shows it and saves 3.
        if (!TextUtils.isEmpty(Cfg.loadStr(mContext, FinalConstant.HOME_BOTOOM_TIP_SHOW, ""))) {
            String data = mGson.fromJson(Cfg.loadStr(mContext, FinalConstant.HOME_BOTOOM_TIP_SHOW, ""),
                    DiariesPostShowData.class).getData();
            int number = mGson.fromJson(Cfg.loadStr(mContext,
                    FinalConstant.HOME_BOTOOM_TIP_SHOW, ""),
                    DiariesPostShowData.class)
                    .getNumber();
            if (data.equals(Utils.getDay()) && number >= 3) {
                mBottomTip.setVisibility(View.GONE);
                showRecoverTip(1 * 1000);
            } else {
                setBottomTipData(home);
                String user;
                if (!data.equals(Utils.getDay())) {
                    user = mGson.toJson(new DiariesPostShowData(Utils.getDay(), 1));
                } else {
                    user = mGson.toJson(new DiariesPostShowData(Utils.getDay(), number + 1));
                }
                Cfg.saveStr(mContext, FinalConstant.HOME_BOTOOM_TIP_SHOW, user);

                // The recovery title waits until the tip's showTime has passed plus 1 second; for
                // example, "5" gives 6000 ms. In the first-ever branch below, the delay is a flat
                // 1000 ms.
                if (!TextUtils.isEmpty(home.getShowTime())) {
                    showRecoverTip((Integer.parseInt(home.getShowTime()) * 1000) + 1 * 1000);
                }
            }
        } else {
            setBottomTipData(home);
            String user = mGson.toJson(new DiariesPostShowData(Utils.getDay(), 1));
            Cfg.saveStr(mContext, FinalConstant.HOME_BOTOOM_TIP_SHOW, user);
            showRecoverTip(1 * 1000);
        }
    }

    //首页第一个红包展示时，判断是展示红包，还是手机号回收广告
    private void showRecoverTip(int time) {
        // The recovery title appears only when "show_title" equals "show". With a stored
        // "ad_imgurl", 2 seconds are added, so a time of 1000 becomes 3000 ms; without one it
        // stays 1000.
        if (!TextUtils.isEmpty(Cfg.loadStr(mContext, "ad_imgurl", ""))) {//有广告图片，判断是否有手机号回收广告
            if (!TextUtils.isEmpty(Cfg.loadStr(mContext, "show_title", ""))
                    && "show".equals(Cfg.loadStr(mContext, "show_title", ""))) {
                mRecoveryTitle.setText(Cfg.loadStr(mContext, "home_show_title", ""));
                mHandler.sendEmptyMessageDelayed(RECOVERY_SHOW, time + 2 * 1000);
            }
        } else {
            if (!TextUtils.isEmpty(Cfg.loadStr(mContext, "show_title", ""))
                    && "show".equals(Cfg.loadStr(mContext, "show_title", ""))) {
                mRecoveryTitle.setText(Cfg.loadStr(mContext, "home_show_title", ""));
                mHandler.sendEmptyMessageDelayed(RECOVERY_SHOW, time);
            }
        }
    }

    //首页底部提示
    private void setBottomTipData(final HomeButtomFloat home) {
        // Shows the tip and makes it open its URL when one is set; the hide is scheduled only when
        // showTime is set, and a non-numeric showTime throws NumberFormatException.
        mBottomTip.setVisibility(View.VISIBLE);
        mBottomTip.setText(home.getTitle());
        mBottomTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(home.getUrl())) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(home.getUrl());
                }
            }
        });
        if (!TextUtils.isEmpty(home.getShowTime())) {
            mHandler.sendEmptyMessageDelayed(HOME_TIP, Integer.parseInt(home.getShowTime()) * 1000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_h5;
    }

    /**
     * Returns the contents of the SD-card file if it can be read (decoded with the platform
     * default charset), else the stored "TempTime" value, else "0".
     */
    public String getLocalTime() {
        byte[] btTime = ExternalStorage.loadFileFromSDCard(mPath);
        if (btTime != null) {
            return new String(btTime);
        } else {
            String mTimeTemp = Cfg.loadStr(mContext, "TempTime", "");
            if (!TextUtils.isEmpty(mTimeTemp)) {
                return mTimeTemp;
            } else {
                return "0";
            }
        }
    }

    /**
     * 设置顶部红包数据
     */
    private void setHeader() {
        // The literal string "null" is treated like an empty value, so it is never parsed into a
        // bean.
        if (!TextUtils.isEmpty(Cfg.loadStr(mContext, "home_secondFloor_data", "")) && !Cfg.loadStr(mContext, "home_secondFloor_data", "").equals("null")) {
            data = JSONUtil.TransformSingleBean(Cfg.loadStr(mContext, "home_secondFloor_data", ""), AdertAdv.SecondFloorBean.class);
        }
        // This runs each time progress reaches 100, so the header, its listeners and the Glide
        // loads are set up again on every page load. The second floor is enabled only when a
        // loading image is present.
        if (data != null && data.getLoadingImg() != null) {
            YMRefreshHeader2.isTwoLevel = "1";
            header.setState();
            header.setVisibility(View.VISIBLE);
            iv_floor_loading.setVisibility(View.VISIBLE);
            fl_floor_content.setVisibility(View.VISIBLE);
            iv_floor_placeholder.setVisibility(View.VISIBLE);

            iv_floor_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    closeFloor();
                }
            });

            // Skips the image loads once the context is destroyed; the animated results loop
            // forever and are placed on the two floor image views.
            if (!Utils.isDestroy(mContext)) {
                Glide.with(mContext)
                        .load(data.getLoadingImg().getImg())
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (resource.isAnimated()) {
                                    //你可以设置gif的播放次数，-1代表设置成无限循环
                                    resource.setLoopCount(-1);
                                    //resource就是GlideDrawable类型，所以可以这样调用start.
                                    resource.start();
                                }
                                //resource的引用也设置为前面那个ImageView的Drawable
                                iv_floor_loading.setImageDrawable(resource);
                            }
                        });

                if (data.getPlaceholderImg() != null) {
                Glide.with(mContext)
                        .load(data.getPlaceholderImg().getImg())
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (resource.isAnimated()) {
                                    //你可以设置gif的播放次数，-1代表设置成无限循环
                                    resource.setLoopCount(-1);
                                    //resource就是GlideDrawable类型，所以可以这样调用start.
                                    resource.start();
                                }
                                //resource的引用也设置为前面那个ImageView的Drawable
                                iv_floor_placeholder.setImageDrawable(resource);
                            }
                        });
                }
            }


            //顶部距离位置
            taoWebView.setHeaderTriggerRate(0f);

            //滑动幅度
            mTwoLevelHeader.setFloorRage((float) ((getRealHeight() * 0.3) / (double) DensityUtil.dip2px(80)));
            // Both rates are multiples of 80 dp: 30% and 40% of the real screen height. For
            // example, a 1920 px screen at density 3 has 80 dp = 240 px, which gives a floor rate
            // of 576/240 = 2.4 and a max rate of 768/240 = 3.2.
            mTwoLevelHeader.setMaxRage((float) ((getRealHeight() * 0.4) / (double) DensityUtil.dip2px(80)));

            //开启二楼
            mTwoLevelHeader.setEnableTwoLevel(true);

            //不允许二楼之后的关闭二楼的手势
            mTwoLevelHeader.setEnablePullToCloseTwoLevel(false);

            //配置二楼的监听
            mTwoLevelHeader.setOnTwoLevelListener(new OnTwoLevelListener() {
                @Override
                public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {

                    // Any badge visible when the floor opens is hidden and flagged here, so
                    // closeFloor can bring it back.
                    if (homeCouposRly.getVisibility() == View.VISIBLE) {
                        homeCouposRly.setVisibility(View.GONE);
                        isShowCoupsTimeView = true;
                    }
                    if (newUserBaoRly.getVisibility() == View.VISIBLE) {
                        newUserBaoRly.setVisibility(View.GONE);
                        isShowNewUserView = true;
                    }
                    if (floatingRly.getVisibility() == View.VISIBLE) {
                        floatingRly.setVisibility(View.GONE);
                        isShowFloatView = true;
                    }

                    //统计打开顶部红包
                    YmStatistics.getInstance().tongjiApp(data.getLoadData().getEvent_params());

                    // HomeEvent 1 is posted when the floor opens and HomeEvent 2 in closeFloor;
                    // subscribers rely on that pairing.
                    EventBus.getDefault().post(new HomeEvent<Integer>(1));
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The timer only fires onFinish after 2 seconds; it starts 1 second after
                    // opening, so navigation happens about 3 seconds after the pull.
                    countDownTimer = new CountDownTimer(2 * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            String url = data.getLoadData().getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                // A URL ending in ".mp4" in any case, such as "x/a.MP4", opens the
                                // video activity; anything else goes through urlToApp. The length
                                // check keeps substring from getting a negative index.
                                if (url.length() >= 4 && url.substring(url.length() - 4, url.length()).equalsIgnoreCase(".mp4")) {
                                    HomeFloorVideoActivity.start(mContext, url, data.getLoadData().getLocation_url(), data.getLoadData().getImg(), data.getLoadData().getH_w());
                                } else {
                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                                }
                                // The floor closes 200 ms after navigating. With an empty URL
                                // nothing happens, and the floor stays open until the close button
                                // is tapped.
                                refreshLayout.getLayout().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeFloor();
                                    }
                                }, 200);
                            }
                        }
                    };
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fl_floor_content.animate().alpha(1).setDuration(100);//顶部炸开的图片出现
                            countDownTimer.start();
                        }
                    }, 1000);
                    // Returning true lets the layout enter the two-level state.
                    return true;
                }
            });
        } else {
            // Without a loading image the second floor is turned off and its views are hidden,
            // while the normal header stays visible.
            YMRefreshHeader2.isTwoLevel = "0";
            header.setState();
            header.setVisibility(View.VISIBLE);
            iv_floor_loading.setVisibility(View.GONE);
            fl_floor_content.setVisibility(View.GONE);
            iv_floor_close.setVisibility(View.GONE);
            mTwoLevelHeader.setEnableTwoLevel(false);
        }
    }

    private void closeFloor() {
        // Fades out the floor content, then restores only the badges that onTwoLevel hid, clearing
        // each flag as it goes.
        fl_floor_content.animate().alpha(0).setDuration(100);
        mTwoLevelHeader.finishTwoLevel();

        EventBus.getDefault().post(new HomeEvent<Integer>(2));
        if (isShowCoupsTimeView) {
            homeCouposRly.setVisibility(View.VISIBLE);
            isShowCoupsTimeView = false;
        }
        if (isShowNewUserView) {
            newUserBaoRly.setVisibility(View.VISIBLE);
            isShowNewUserView = false;
        }
        if (isShowFloatView) {
            floatingRly.setVisibility(View.VISIBLE);
            isShowFloatView = false;
        }
    }

    @Override
    protected void onYmPageFinished(WebView view, String url) {
        super.onYmPageFinished(view, url);
        // Ends the pull-to-refresh spinner once the page finishes loading.
        taoWebView.finishRefresh();
    }

    @Override
    protected void onYmProgressChanged(WebView view, int newProgress) {
        // Full progress also ends the refresh and rebuilds the second-floor header; this can
        // happen more than once for a single load.
        if (newProgress == 100) {
            taoWebView.finishRefresh();
            setHeader();

        }
        super.onYmProgressChanged(view, newProgress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A login or logout since the last check reloads both the page and the home data, so the
        // badges are chosen again for the new state.
        if (isLogin != Utils.isLogin()) {
            HashMap<String, Object> stringHashMap = new HashMap<>();
            stringHashMap.put("first_start_time", getLocalTime());
            loadUrl(FinalConstant.HTML_HOME_NEW, stringHashMap);
            loadHomeData();
            isLogin = Utils.isLogin();
        }

        // A city change reloads only the page; if both the login state and the city changed, the
        // page loads twice.
        if (!mCity.equals(Utils.getCity())) {
            mCity = Utils.getCity();
            HashMap<String, Object> stringHashMap = new HashMap<>();
            stringHashMap.put("first_start_time", getLocalTime());
            loadUrl(FinalConstant.HTML_HOME_NEW, stringHashMap);
        }
        // Posted to the web view's queue so the page's JavaScript function runs after this resume
        // pass; it is called on every resume.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:CallAddFeedSkuCard()");
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键弹出对话框
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            // A back press shows the exit dialog, using the parent activity as its context, and
            // returns false without calling super, so this press does not finish the activity.
            CustomDialog myDialog = new CustomDialog(this.getParent(),
                    R.style.mystyle, R.layout.customdialog);
            myDialog.setCanceledOnTouchOutside(false);
            myDialog.show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("NewApi")
    public int getRealHeight() {
        int dpi;
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the system bars, so the returned height is the full physical
        // screen height in pixels.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        dpi = dm.widthPixels;
        dpi = dm.heightPixels;
        return dpi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to the layout after the base onCreate.
        ButterKnife.bind(this);//activity
    }

    @Override
    protected void loadUrl(String url) {
        // Loads the signed URL with the headers returned by SignUtils instead of loading the raw
        // URL.
        WebSignData data = SignUtils.getAddressAndHead(url);
        mWebView.loadUrl(data.getUrl(), data.getHttpHeaders());
    }


}
