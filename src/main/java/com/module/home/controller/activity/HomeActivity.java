/*
 * Drives the home screen. It loads the home payload from the network, or from a cached copy when
 * offline, and parses it into HomeNewData. That data feeds the top fragment, a tab pager of
 * HomeFragment lists, the floating icons, the bottom tip, the coupon popup, the pull-down second
 * floor and the collapsed-tab banner. A single Handler runs the delayed UI work: the notification
 * prompt, hiding the bottom tip, and sliding the return tip in and out. Two AppBarLayout listeners
 * fade the title bar and toggle the back-to-top button and ceiling banner as the page scrolls.
 * Flags set when the second floor opens are read back in closeFloor to restore the views it hid,
 * while Cfg preferences keep decisions such as closed icons and daily tip counts across launches.
 */
package com.module.home.controller.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;
import com.module.MainTableActivity;
import com.module.MyApplication;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.refresh.smart.YMRefreshHeader2;
import com.module.base.view.YMBaseFragment;
import com.module.base.view.YMTabLayoutAdapter;
import com.module.base.view.YMTabLayoutIndicator;
import com.module.base.view.ui.GlideImageLoader;
import com.module.commonview.module.bean.DiariesPostShowData;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.event.HomeEvent;
import com.module.event.VoteMsgEvent;
import com.module.home.fragment.HomeHomeTopFragment;
import com.module.home.model.bean.BoardBean;
import com.module.home.model.bean.HomeButtomFloat;
import com.module.home.model.bean.HomeNewData;
import com.module.home.model.bean.Tuijshare;
import com.module.home.view.HomeBackgroundImage;
import com.module.home.view.LoadingProgress;
import com.module.home.view.fragment.HomeFragment;
import com.module.other.netWork.netWork.ServerData;
import com.module.shopping.controller.activity.ShoppingCartActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quicklyack.constant.FinalConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.nordarel.entity.AdertAdv;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.CustomDialog;
import com.nordarel.view.NewuserConponsPop;
import com.nordarel.view.PushNewDialog;
import com.nordarel.view.TimerTextView;
import com.nordarel.xinxuan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.kymjs.aframe.utils.SystemTool;
import org.xutils.common.util.DensityUtil;

import simplecache.ACache;

/**
 * 首页
 *
 */

public class HomeActivity extends FragmentActivity {

    @BindView(R.id.activity_home) FrameLayout activityHomeView;
    @BindView(R.id.home_top_title) public HomeTopTitle mTopTitle;
    @BindView(R.id.fl_floor_content) FrameLayout fl_floor_content;
    @BindView(R.id.iv_floor_loading) ImageView iv_floor_loading;
    @BindView(R.id.iv_floor_placeholder) ImageView iv_floor_placeholder;
    @BindView(R.id.iv_floor_close) ImageView iv_floor_close;
    @BindView(R.id.new_libao_iv) ImageView newUserIv;
    @BindView(R.id.home_refresh_layout) SmartRefreshLayout homeRefresh;
    @BindView(R.id.header_two) TwoLevelHeader mTwoLevelHeader;
    /** 悬浮红包 */
    @BindView(R.id.home_coupos_rly) LinearLayout homeCouposRly;
    @BindView(R.id.home_coupos_time) TimerTextView homeCouposTime;
    @BindView(R.id.home_app_bar) AppBarLayout mAppBar;
    @BindView(R.id.home_view_page) ViewPager mViewPage;
    @BindView(R.id.home_tab_layout) TabLayout mTabLayout;
    @BindView(R.id.home_top_background) public HomeBackgroundImage mTopBackground;
    @BindView(R.id.home_newlibao_rly) RelativeLayout newUserBaoRly;
    @BindView(R.id.header_one) YMRefreshHeader2 header;
    @BindView(R.id.home_floating_rly) RelativeLayout floatingRly;
    @BindView(R.id.folating_iv) ImageView floatingIv;
    @BindView(R.id.folating_colse_iv) ImageView floatingColseIv;
    @BindView(R.id.home_coordinator_layout) CoordinatorLayout homeCoordinatorLayout;
    @BindView(R.id.newlibao_colse_iv) ImageView mMessageColse;
    @BindView(R.id.rl_home_activity) RelativeLayout rlHomeActivity;
    // 回到首页刷新
    @BindView(R.id.home_recycler_refesh) LinearLayout mHomeRecyclerRefesh;
    @BindView(R.id.iv_home_recycler_refesh) ImageView mHomeRecyclerRefeshIv;
    // 回到首页提示
    @BindView(R.id.home_bottom_tip) TextView mBottomTip;

    @BindView(R.id.recovery_title_container) LinearLayout mRecoveryTitleContainer;
    @BindView(R.id.recovery_title) TextView mRecoveryTitle;
    // tab吸顶时显示的轮播
    @BindView(R.id.banner_tab_top) Banner mBannerTabTop;

    /**
     * Alias of this activity, assigned in onCreate before binding and used as the Context by the
     * handler, the listeners and Glide, so it stays null until onCreate has run.
     */
    HomeActivity mContext;
    private ACache mCache;
    private LoadingProgress mDialog; // 初始化弹窗
    private BaseNetWorkCallBackApi homeApi;
    /**
     * Latest parsed payload, replaced on each successful load or offline cache read. Click
     * listeners read this field when they fire, so a tap always uses the newest payload rather
     * than the one current when the listener was set.
     */
    private HomeNewData mHomeData;
    private Gson mGson;
    private HomeHomeTopFragment homeHomeTopFragment;
    private HomeFragment mHomeFragment;
    /**
     * Second-floor config parsed from the stored preference in setHeader. It is only reassigned
     * when the preference holds usable text, so an earlier parsed value stays in place otherwise.
     */
    private AdertAdv.SecondFloorBean data;
    private String TAG=HomeActivity.class.getSimpleName();
    /**
     * Login state captured when the activity is constructed. onRestart compares it with the live
     * state to decide whether to reload, and then updates it.
     */
    private boolean isLogin=Utils.isLogin();
    /**
     * Index into fragmentList, set by the tab listener. onActivityResult forwards results to the
     * fragment at this index, so it must stay within the list that diaryList builds.
     */
    private int mFragmentSelectedPos=0; // 当前选中的tab
    /**
     * True while the coupon float sits in its resting place. It lets DRAGGING and SETTLING share
     * one hide animation instead of playing it twice in a row.
     */
    private boolean isExpand=true;
    @BindView(R.id.ll_home_toobar) Toolbar llHomeToobar;
    @BindView(R.id.home_top_fragment) FrameLayout mTopFragment;
    @BindView(R.id.ll_login_prompt) LinearLayout llLoginPrompt;//登录提示
    @BindView(R.id.tv_login_button) TextView tvLoginButton;//登录按钮
    @BindView(R.id.tv) TextView tv;
    /**
     * Status bar height plus 50dp, computed in onCreate. For example, a 72px status bar plus 150px
     * for 50dp at density 3 gives 222px, which sizes the title, the toolbar and the top fragment's
     * top margin.
     */
    private int titleHeight;
    // tab内容
    private ArrayList<YMBaseFragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * Message codes for mHandler. PUSH_NEW is posted at once from onResume, while the other three
     * are posted with delays from setBottomTipData, showRecoverTip and the RECOVERY_SHOW case.
     */
    private final int PUSH_NEW = 111;
    private final int HOME_TIP = 121; // 固定效果显示tips
    private final int RECOVERY_SHOW = 122;  // 显示普通tip
    private final int RECOVERY_CANCEL = 123; //消失普通tip

    /**
     * Handler built with the no-argument constructor, so it uses the looper of the thread that
     * constructs the activity. Its cases touch bound views directly, so messages are only safe to
     * handle after ButterKnife binding in onCreate.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PUSH_NEW:
                    // The prompt appears only when system notifications are off for the app and no
                    // pushNewPos value is stored. The value is saved right after showing, so the
                    // prompt runs at most once even though onResume posts this message every time.
                    if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
                        if (TextUtils.isEmpty(Cfg.loadStr(mContext, "pushNewPos", ""))) {
                            PushNewDialog pushDialog = new PushNewDialog(mContext);
                            pushDialog.show();

                            //神策首页弹窗统计
                            YmStatistics.getInstance().tongjiApp(
                                    new EventParamData("new_show_alert", "1", "0", "1"));

                            Cfg.saveStr(mContext, "pushNewPos", "1");
                        }
                    }
                    break;
                case HOME_TIP:
					// 移除提示
                    if (mBottomTip.getVisibility() == View.VISIBLE) {
                        mBottomTip.setVisibility(View.GONE);
                    }
                    break;
                case RECOVERY_SHOW:
                    //渐变出来
                    mRecoveryTitleContainer.setVisibility(View.VISIBLE);
                    ObjectAnimator animatorShow = ObjectAnimator.ofFloat(mRecoveryTitleContainer, "translationY", 200, 0);
                    animatorShow.setDuration(500);
                    animatorShow.start();
                    // 5秒后渐变消失
                    mHandler.sendEmptyMessageDelayed(RECOVERY_CANCEL,5000);
                    break;
                case RECOVERY_CANCEL:
                    // Slides back down by 200px over 500ms. Visibility becomes GONE only when the
                    // animation ends, so the view does not vanish mid-slide.
                    ObjectAnimator animatorCancel = ObjectAnimator.ofFloat(mRecoveryTitleContainer, "translationY", 0, 200);
                    animatorCancel.setDuration(500);
                    animatorCancel.start();
                    animatorCancel.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mRecoveryTitleContainer.setVisibility(View.GONE);
                        }
                    });
                    break;
                default:
                break;
            }
        }
    };

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be set before any content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home);
        // Registration is guarded so that a second call cannot register this instance twice.
        // onDestroy unregisters it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mContext = this;
        // Binding must come before every view access below, including initView, getCachedData and
        // any handler message.
        ButterKnife.bind(mContext);
        QMUIStatusBarHelper.setStatusBarLightMode(mContext);
		mCache = ACache.get(mContext);
        mDialog = new LoadingProgress(mContext);
        // Created once and reused by every loadHomeData call, whether it comes from startup,
        // pull-to-refresh or an onRestart reload.
        homeApi=new BaseNetWorkCallBackApi("homenew","homeIndex");
        mGson=new Gson();
        titleHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext) + Utils.dip2px(50);
        initView();
        // Either fetches fresh data or shows the cached copy. No content is filled until one of
        // these paths reaches loadHomeDataToView.
        getCachedData();
	}

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
        // 推送通知（系统）设置显示
        mHandler.sendEmptyMessage(PUSH_NEW);
        // When logged out, the login prompt bar shows, so the back-to-top button rises to 95dp and
        // the bottom tip to 100dp. When logged in they drop to 54dp and 70dp. This is recomputed
        // on each resume because the login state can change while the screen is away.
        if (!Utils.isLogin()){
            // 控制回到首页图标的显示
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mHomeRecyclerRefesh.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dip2px(95);
            mHomeRecyclerRefesh.setLayoutParams(layoutParams);
            llLoginPrompt.setVisibility(View.VISIBLE);
            // 首页提示的margetn
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)mBottomTip.getLayoutParams();
            marginLayoutParams.bottomMargin = DensityUtil.dip2px(100);
            mBottomTip.setLayoutParams(marginLayoutParams);
        }else {
            // 控制回到首页图标的显示
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mHomeRecyclerRefesh.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dip2px(54);
            mHomeRecyclerRefesh.setLayoutParams(layoutParams);
            llLoginPrompt.setVisibility(View.GONE);
            // 首页提示的margetn
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)mBottomTip.getLayoutParams();
            marginLayoutParams.bottomMargin = DensityUtil.dip2px(70);
            mBottomTip.setLayoutParams(marginLayoutParams);
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // 重新获取城市，重新刷新数据
        if (mTopTitle.setCity()||isLogin != Utils.isLogin()){
            loadHomeData();
            isLogin=Utils.isLogin();
        }
        mTopTitle.setCartNum();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // By Java precedence this matches requestCode 10 with any result, or requestCode 18 with
        // result 100. The result goes only to the selected tab's fragment, and nothing is
        // forwarded before the list has been built.
        if (requestCode == 10 || requestCode == 18 && resultCode == 100){
            if (fragmentList.size()!=0){
                fragmentList.get(mFragmentSelectedPos).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void initView() {
        // Called for its effect on the title. Its boolean result is ignored here, unlike in
        // onRestart.
        mTopTitle.setCity();
        initSetOnListener();
        ViewGroup.LayoutParams layoutParams = mTopTitle.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = llHomeToobar.getLayoutParams();
        // Title and toolbar both take titleHeight. The top fragment is pushed down by the same
        // amount so its content starts below them.
        layoutParams.height = titleHeight;
        layoutParams1.height = titleHeight;
        mTopTitle.setLayoutParams(layoutParams);
        llHomeToobar.setLayoutParams(layoutParams1);

        // 内容整体下移动
        ViewGroup.MarginLayoutParams atuoLayoutParams = (ViewGroup.MarginLayoutParams)mTopFragment.getLayoutParams();
        atuoLayoutParams.topMargin = titleHeight;
        mTopFragment.setLayoutParams(atuoLayoutParams);
    }

    private void getCachedData() {
        // With a network connection the cache is not read at all. Offline, the last saved JSON is
        // parsed and shown. A parse failure is only printed, which leaves the views unfilled, and
        // nothing happens if no copy was saved.
        if (SystemTool.checkNet(mContext)) {
            loadHomeData();
        } else {
            if (mCache.getAsString("home_new_json") != null) {
                try {
                    mHomeData = JSONUtil.TransformSingleBean(mCache.getAsString("home_new_json"), HomeNewData.class);
                    loadHomeDataToView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSetOnListener() {
        // 下拉刷新
        homeRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadHomeData();
            }
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Only in second-floor mode, the loading and placeholder images follow the header.
                // Their translationY is the offset minus their own height, capped so they never
                // sink below the layout bottom. For example, offset 300, image height 100 and
                // layout height 1800 give min(200, 1700) = 200.
                if (YMRefreshHeader2.isTwoLevel.equals("1")){
                    iv_floor_loading.setTranslationY(
                            Math.min(offset-iv_floor_loading.getHeight(), homeRefresh.getLayout().getHeight()-iv_floor_loading.getHeight()));
                    iv_floor_placeholder.setTranslationY(
                            Math.min(offset-iv_floor_placeholder.getHeight(), homeRefresh.getLayout().getHeight()-iv_floor_placeholder.getHeight()));
                }
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (YMRefreshHeader2.isTwoLevel.equals("1")){
                    // Any move out of the TwoLevel state fades the floor content to alpha 0 over
                    // 100ms, whatever triggered the close.
                    if (oldState == RefreshState.TwoLevel){
                        fl_floor_content.animate().alpha(0).setDuration(100);
                    }
                }
            }

            @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) { }
        });

        // 搜索栏点击事件
        mTopTitle.setOnEventClickListener(new HomeTopTitle.OnEventClickListener() {
            @Override
            public void onCityClick(View v, String city) {
                // Rapid repeat taps are dropped. The city picker is started through
                // MainTableActivity when that static reference is set, so request code 1004 is
                // returned to that activity; otherwise it is started without expecting a result.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent1 = new Intent(mContext, MainCitySelectActivity560.class);
                intent1.putExtra("curcity", city);
                intent1.putExtra("type", 2 +"");
                if (MainTableActivity.mContext != null) {
                    MainTableActivity.mContext.startActivityForResult(intent1, 1004);
                } else {
                    startActivity(intent1);
                }
                Utils.tongjiApp(mContext, "home_city", "home", "home", "1");
            }

            @Override
            public void onTitleClick(View v, String text, int pos) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                // The event index is 1-based (pos+1). With non-empty text, the search entry at pos
                // is attached as a Parcelable target, which requires mHomeData to be loaded and
                // pos to be a valid index into getSearchEntry.
                TCAgent.onEvent(mContext, "首页搜索", "首页搜索"); // 统计搜索量
                //神策数据首页搜索框
                YmStatistics.getInstance().tongjiApp(
                        new EventParamData("index_new_search", (pos+1) +""),
                        new ActivityTypeData("1"));

                Intent intent2 = new Intent(mContext, SearchAllActivity668.class);
                if (!TextUtils.isEmpty(text)) {
                    intent2.putExtra("keys", text);
                    intent2.putExtra("target", (Parcelable) mHomeData.getSearchEntry().get(pos));
                } else {
                    // 跳转到空搜索页面
                    intent2.putExtra("keys", "");
                }
                intent2.putExtra("type", 1 +"");
                startActivity(intent2);
            }


            @Override
            public void onCartClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent it =new Intent(mContext,ShoppingCartActivity.class);
                startActivity(it);
            }
        });

        //折叠状态
        mAppBar.addOnOffsetChangedListener(new  AppBarStateChangeListener(){
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state){
                    // When the bar is collapsed, the bottom bar's home tab is told isTopHome(true)
                    // and the back-to-top button shows. Only when the payload has a ceiling image
                    // is the banner from initTabLayoutTopBanner shown and set to auto-play.
                    // isTabCOLLAPSED is later read by the tab listener.
                    case COLLAPSED:
                        //折叠状态(此时的tab是消失只有顶部内容)
                        YmStatistics.getInstance().tongjiApp(new EventParamData("tab_ceiling", "0"));
                        MainTableActivity.mainBottomBar.tabHomeTop.isTopHome(true);

                        isTabCOLLAPSED = true;
                        // 显示回到顶部按钮
                        mHomeRecyclerRefesh.setVisibility(View.VISIBLE);
                        if (mHomeData != null &&  mHomeData.getBigPromotionHomeCeiling()!= null && mHomeData.getBigPromotionHomeCeiling().getImg() != null){
                            mBannerTabTop.setVisibility(View.VISIBLE);
                            // 开始轮播
                            mBannerTabTop.startAutoPlay();
                        }
                        break;
                    // EXPANDED and IDLE fall through to default, so every state other than
                    // collapsed hides the back-to-top button and stops the banner.
                    case EXPANDED:
                    case IDLE:

                    default:
                        //展开状态(此时的tab是显式复合状态,拥有顶部title和顶部内容)

                        MainTableActivity.mainBottomBar.tabHomeTop.isTopHome(false);
                        isTabCOLLAPSED = false;
                        // 隐藏回到顶部按钮
                        mHomeRecyclerRefesh.setVisibility(View.GONE);
                        mBannerTabTop.setVisibility(View.GONE);
                        // 停止轮播
                        mBannerTabTop.stopAutoPlay();
                        break;
                }
            }
        });

        // 随滑动改变标题栏透明度
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener(){
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Alpha is |offset| divided by the height of the title plus the top banner and its
                // margin, plus the hot words when they are visible, and is capped at 1. For
                // example, title 200 plus banner 300 plus margin 20 gives 520, so an offset of
                // -260 gives 0.5. Before the top fragment exists the title stays fully
                // transparent.
                if (homeHomeTopFragment != null && homeHomeTopFragment.mTopBanner != null){
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)homeHomeTopFragment.mTopBanner.getLayoutParams();
                    int topImgHeight = mTopTitle.getMeasuredHeight() + layoutParams.height + layoutParams.topMargin;
                    if (homeHomeTopFragment.mTopHotWord.getVisibility() == View.VISIBLE){
                        ViewGroup.MarginLayoutParams hotLayoutparams =(ViewGroup.MarginLayoutParams)homeHomeTopFragment.mTopHotWord.getLayoutParams();
                        topImgHeight += hotLayoutparams.height + hotLayoutparams.topMargin;
                    }
                    if (topImgHeight>0){
                        if (Math.abs(offset) <= topImgHeight){
                            mTopTitle.setTopAlpha( (float)Math.abs(offset)/topImgHeight);
                        }else {
                            mTopTitle.setTopAlpha(1);
                        }
                    }
                }else {
                    mTopTitle.setTopAlpha(0);
                }

                // Any offset away from fully expanded hides the bottom tip at once and drops its
                // pending timed hide, so that message cannot fire later.
                if (offset != 0 && mBottomTip.getVisibility() == View.VISIBLE){
                    // 滑动时立即隐藏提示
                    mHandler.removeMessages(HOME_TIP);
                    mBottomTip.setVisibility(View.GONE);
                }
            }
        });

        // 浮窗新人红包
        newUserIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 神策数据弹窗
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("id", "6025");
                hashMap.put("to_page_type", "16");
                hashMap.put("to_page_id", "6025");
                YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople","yes"),hashMap);
                WebUrlTypeUtil.getInstance(mContext).urlToApp("https://m.shop.example/tao_zt/6025.html", "0", "0");
            }
        });
        mMessageColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 神策数据弹窗
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("id", "6025");
                hashMap.put("to_page_type", "16");
                hashMap.put("to_page_id", "6025");
                YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople","no"),hashMap);
                // The stored close value makes setHomeFloat skip the new-user icon on every later
                // load.
                Cfg.saveStr(mContext,"newuser_close", "close");
                newUserControl(false);
            }
        });

        // 返回顶部事件
        mHomeRecyclerRefesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only mHomeFragment, the fragment created for board index 0 in diaryList, is
                // refreshed. Before that exists the tap does nothing.
                if (mHomeFragment == null) {
                    return;
                }
                mHomeFragment.refresh();
                //回到首页刷新
                YmStatistics.getInstance().tongjiApp(new EventParamData("home_index_refresh"), new ActivityTypeData("1"));
            }
        });

        //登录按钮
        tvLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //神策数据
                YmStatistics.getInstance().tongjiApp(new EventParamData("login_click", "home"));
                // The button and the prompt bar do the same thing: record a login tap from home
                // and open the login flow.
                Utils.jumpLogin(mContext);
            }
        });
        //登录提示
        llLoginPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //神策数据
                YmStatistics.getInstance().tongjiApp(new EventParamData("login_click", "home"));
                Utils.jumpLogin(mContext);
            }
        });
    }

    /**
     * 二楼界面跳转的下拉刷新
     */
    private void setHeader() {
        // Second-floor mode needs stored config that is neither empty nor the text "null" and that
        // has a loading image. Otherwise the header falls back to plain refresh with two-level
        // turned off. The static isTwoLevel flag is also read by the refresh listener above, and
        // it is set before header.setState() in both branches.
        if (!TextUtils.isEmpty(Cfg.loadStr(mContext, "home_secondFloor_data", ""))
                && !Cfg.loadStr(mContext, "home_secondFloor_data", "").equals("null")) {
            data = JSONUtil.TransformSingleBean(Cfg.loadStr(mContext, "home_secondFloor_data", ""), AdertAdv.SecondFloorBean.class);
        }

        if (data != null && data.getLoadingImg() != null) {
            YMRefreshHeader2.isTwoLevel = "1";
            header.setState();
            header.setVisibility(View.VISIBLE);
            iv_floor_loading.setVisibility(View.VISIBLE);
            fl_floor_content.setVisibility(View.VISIBLE);
            iv_floor_placeholder.setVisibility(View.VISIBLE);
            // Closing by hand cancels any pending countdown, so the floor's target is not opened
            // after the floor is shut.
            iv_floor_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (countDownTimer != null){
                        countDownTimer.cancel();
                    }
                    closeFloor();
                }
            });
            // Both images loop forever if animated. Loading is skipped once the activity is
            // destroyed, because Glide refuses requests for a destroyed activity.
            if(!Utils.isDestroy(mContext)) {
                Glide.with(mContext).load(data.getLoadingImg().getImg()).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (resource.isAnimated()) {
                            resource.setLoopCount(GlideDrawable.LOOP_FOREVER);
                            resource.start();
                        }
                        iv_floor_loading.setImageDrawable(resource);
                    }
                });

                if (data.getPlaceholderImg() != null) {
                    Glide.with(mContext).load(data.getPlaceholderImg().getImg()).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (resource.isAnimated()) {
                                resource.setLoopCount(GlideDrawable.LOOP_FOREVER);
                                resource.start();
                            }
                            iv_floor_placeholder.setImageDrawable(resource);
                        }
                    });
                }
            }

            // Floor and max rates are fractions of the real screen height measured in units of
            // 80dp. On a 2340px screen where 80dp is 240px, the floor rate is 0.3*2340/240 = 2.925
            // and the max is 0.4*2340/240 = 3.9. Pull-to-close is off, so the floor is closed
            // through closeFloor or the state listener.
            homeRefresh.setHeaderTriggerRate(0);
            mTwoLevelHeader.setFloorRage((float)(0.3 *getRealHeight() / (float) DensityUtil.dip2px(80)));
            mTwoLevelHeader.setMaxRage((float)(0.4 * getRealHeight() / (float) DensityUtil.dip2px(80)));
            mTwoLevelHeader.setEnableTwoLevel(true);//启用二次刷新
            mTwoLevelHeader.setEnablePullToCloseTwoLevel(false);
            mTwoLevelHeader.setOnTwoLevelListener(new OnTwoLevelListener() {
                @Override
                public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
                    // Each floating view that is visible when the floor opens is hidden and
                    // flagged, so closeFloor restores only those. The login prompt is hidden
                    // without a flag because closeFloor reshows it from the live login state.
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
                    if (llLoginPrompt.getVisibility() == View.VISIBLE){
                        llLoginPrompt.setVisibility(View.GONE);
                    }
                    //神策数据二楼点击事件
                    YmStatistics.getInstance().tongjiApp(data.getLoadData().getEvent_params());
                    //通知二楼打开
                    EventBus.getDefault().post(new HomeEvent<>(1));
                    // Timeline: 1000ms after opening, the floor content fades in and a 2000ms
                    // countdown starts. When it finishes the target opens, and the floor closes
                    // 200ms later. An earlier countdown is cancelled first, so only one launch can
                    // be pending.
                    if (countDownTimer != null){
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {}
                        @Override
                        public void onFinish() {
                            String url = data.getLoadData().getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                // URLs ending in .mp4 in any letter case, for example "a.MP4",
                                // open the floor video screen with the extra location, image and
                                // size data; all others go to urlToApp. With an empty URL nothing
                                // opens and the floor stays up until closed by hand.
                                if (url.length()>=4&&url.substring(url.length()-4, url.length()).equalsIgnoreCase(".mp4")) {
                                    HomeFloorVideoActivity.start(mContext,url, data.getLoadData().getLocation_url(), data.getLoadData().getImg(),data.getLoadData().getH_w());
                                } else {
                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                                }
                                refreshLayout.getLayout().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeFloor();
                                    }
                                },200);
                            }
                        }
                    };
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fl_floor_content.animate().alpha(1).setDuration(100);
                            countDownTimer.start();
                        }
                    },1000);
                    return true;
                }
            });
        } else {
            // Plain mode keeps the header visible for ordinary refresh, hides the floor loading
            // image, content and close button, and turns two-level off.
            YMRefreshHeader2.isTwoLevel = "0";
            header.setState();
            header.setVisibility(View.VISIBLE);

            iv_floor_loading.setVisibility(View.GONE);
            fl_floor_content.setVisibility(View.GONE);
            iv_floor_close.setVisibility(View.GONE);
            mTwoLevelHeader.setEnableTwoLevel(false);
        }
    }

    /**
     * These three flags are set in onTwoLevel when the matching view was visible, and cleared in
     * closeFloor after that view is restored.
     */
    private boolean isShowCoupsTimeView = false; //判断触碰二级页面的时候是否红包倒计时显示
    private boolean isShowNewUserView = false; //新人红包
    private boolean isShowFloatView = false; //大促浮窗
    /**
     * True while the app bar is collapsed. Only the collapsed state sets it, and all other states
     * clear it.
     */
    private boolean isTabCOLLAPSED=false; //监听当前tab状态
    /**
     * Shared between onTwoLevel and the close button, so either can cancel the pending launch.
     */
    private CountDownTimer countDownTimer; //点击二级页面跳转倒计时
    /**
     * Fades the floor content out, finishes two-level, and posts HomeEvent 2 to pair with the 1
     * posted on open. It then brings back the views hidden on open. It is reached from the close
     * button and from the runnable that follows a launched target.
     */
    private void closeFloor(){
        fl_floor_content.animate().alpha(0).setDuration(100);
        mTwoLevelHeader.finishTwoLevel();
        //通知二楼关闭
        EventBus.getDefault().post(new HomeEvent<>(2));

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

        if (!Utils.isLogin()){
            llLoginPrompt.setVisibility(View.VISIBLE);
        }
    }

    //首页数据
    private void loadHomeData() {
        // The loading dialog starts here. On success the refresh spinner and dialog stop whatever
        // the code is, but only code "1" replaces mHomeData, rebuilds every view and overwrites
        // the cached JSON with a lifetime of 86400. Any other code leaves the previous content on
        // screen.
        mDialog.startLoading();
        homeApi.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                homeRefresh.finishRefresh();
                mDialog.stopLoading();
                if ("1".equals(serverData.code)) {
                    // 首页数据
                    mHomeData = JSONUtil.TransformSingleBean(serverData.data, HomeNewData.class);
                    loadHomeDataToView();
                    mCache.put("home_new_json", serverData.data, 86400);
                }
            }
        });
    }

    private void loadHomeDataToView() {
        // fragment 设置
        mTopTitle.setTitleText(mHomeData.getSearchEntry());
        homeHomeTopFragment = HomeHomeTopFragment.newInstance(mHomeData);
        setActivityFragment(R.id.home_top_fragment, homeHomeTopFragment);
        //日记列表
        diaryList();
        //设置浮窗
        setHomeFloat(mHomeData.getButtomFloat());
        // 弹窗
        showHomeCouponsPop();
        //二楼下拉
        setHeader();
        // 初始化轮播
        initTabLayoutTopBanner();
    }

    // 初始化轮播
    private void initTabLayoutTopBanner() {
        // Built only when the ceiling image exists. It holds a single image, with that image's URL
        // in the title list, and auto-plays every 4000ms. The app bar listener decides when it is
        // visible, and clicks read the URL from mHomeData at click time.
        if (mHomeData != null &&  mHomeData.getBigPromotionHomeCeiling()!= null && mHomeData.getBigPromotionHomeCeiling().getImg() != null) {
            // 轮播链接
            List<String> stringList = new ArrayList<>();
            ArrayList<String> titleList = new ArrayList<>();
            stringList.add(mHomeData.getBigPromotionHomeCeiling().getImg());
            titleList.add(mHomeData.getBigPromotionHomeCeiling().getUrl());

            mBannerTabTop.setBannerStyle(0);
            //设置图片地址
            mBannerTabTop.setImages(stringList);
            //设置标题集合（当banner样式有显示title时）
            mBannerTabTop.setBannerTitles(titleList);
            //设置轮播动画
            mBannerTabTop.setBannerAnimation(Transformer.Default);
            //是否自动轮播（默认自动）
            mBannerTabTop.isAutoPlay(true);
            //设置轮播时间
            mBannerTabTop.setDelayTime(4000);
            //设置图片加载器
            mBannerTabTop.setImageLoader(new GlideImageLoader(mContext, Utils.dip2px(0)));
            //开始调用的方法，启动轮播图。
            mBannerTabTop.start();
            mBannerTabTop.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(mHomeData.getBigPromotionHomeCeiling().getUrl());
                }
            });
        }
    }

    /**
     * 首页tab对应的内容
     */
    private void diaryList() {
        // 热门日记
        ArrayList<Tuijshare> tuijshareList = mHomeData.getTuijshare();
        List<BoardBean> boards = mHomeData.getBoard();

        titleList.clear();
        fragmentList.clear();

        // fragment 设置
        for (int i = 0; i < boards.size(); i++) {
            if(boards.get(i)!=null){
                titleList.add(boards.get(i).getTitle());
                String pageid = boards.get(i).getId();
                if (i == 0) {
                    mHomeFragment = HomeFragment.newInstance(pageid, tuijshareList, "1");
                    setHomeFragmentListener(mHomeFragment);
                    fragmentList.add(mHomeFragment);
                } else {
                    HomeFragment homeFragment = HomeFragment.newInstance(pageid);
                    setHomeFragmentListener(homeFragment);
                    fragmentList.add(homeFragment);
                }
            }

        }
        YMTabLayoutAdapter tablayoutAdapter = new YMTabLayoutAdapter(getSupportFragmentManager(), titleList, fragmentList);
        mViewPage.setAdapter(tablayoutAdapter);
        mTabLayout.setupWithViewPager(mViewPage);

        //此类用于修改指示器的长度
        YMTabLayoutIndicator.newInstance().reflex(mTabLayout, Utils.dip2px(13), Utils.dip2px(13));
        // 监听切换
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The back-to-top button shows only on the first tab while the bar is collapsed.
                // Any other tab, or an expanded bar, hides it.
                mFragmentSelectedPos=tab.getPosition();
                if (mFragmentSelectedPos == 0 && isTabCOLLAPSED){
                    // 显示回到顶部按钮
                    mHomeRecyclerRefesh.setVisibility(View.VISIBLE);
                }else {
                    mHomeRecyclerRefesh.setVisibility(View.GONE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 首页浮窗配置
     */
    private void setHomeFloat(HomeButtomFloat hbf) {
        // A float with a title drives the bottom tip, which schedules its own return tip. Without
        // one, the bottom tip is hidden and the return tip is scheduled 1000ms out.
        if (hbf != null && !TextUtils.isEmpty(hbf.getTitle())) {
            setBottomTipShow(hbf);
        } else {
            mBottomTip.setVisibility(View.GONE);
            showRecoverTip(1000);
        }

        final HashMap<String, String> event_params = mHomeData.getFloating().getEvent_params();
        // 红包图标逻辑修改
        if (!TextUtils.isEmpty(mHomeData.getFloating().getImg()) && !TextUtils.isEmpty(mHomeData.getFloating().getUrl())) {
            if (TextUtils.isEmpty(Cfg.loadStr(mContext, "dacu_float_close",""))) {
                // 大促图标优先级最高,展示大促图标
                dacuFloatingControl(true, mHomeData.getFloating().getImg(),event_params); //显示大促活动红包图标
                newUserControl(false); //新人活动图标隐藏
                couponsFloatControl(false, null); //优惠券倒计时图标隐藏
            }else {
                //认为show过
                dacuFloatingControl(false, mHomeData.getFloating().getImg(),event_params);
            }

        } else {
            // 清空一次，大促图标
            dacuFloatingControl(false, "", new HashMap<String, String>());
            if ("1".equals(Cfg.loadStr(mContext, "isshow", "1"))) {
                // 关闭一次后不再显示
                if (TextUtils.isEmpty(Cfg.loadStr(mContext, "newuser_close",""))) {
                    // 未登录时展示新人图标
                    // 新人活动图标显示，优惠券倒计时图标隐藏
                    if (!Utils.isLogin()){
                        newUserControl(true);
                    }
                    couponsFloatControl(false, null);
                }else {
                    // 新人关闭
                    newUserControl(false);
                }

            } else {
                // 新人活动图标隐藏
                newUserControl(false);
                /* 有优惠券，展示倒计时
                 * 倒计时过程中点击跳转到领取优惠券页面
                 * 结束倒计时以后消失
                 */
                // 获取截止时间和当前时间的间隔
                Date date = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String nowTime = simpleDateFormat.format(date);
                String endTime = Utils.stampToPhpDate(mHomeData.getCoupons().getEnd_time());
                long[] time = Utils.getTimeSub(nowTime, endTime);
                long[] distanceTime = new long[]{time[0], time[1], time[2], time[3]};

                // 优惠券存在且优惠券ID（最后优惠券id>0）
                if (Integer.parseInt(mHomeData.getCoupons().getCoupons_id()) > 0) {
                    // 优惠券图标显示，倒计时显示
                    if (time[0]==0) {
                        couponsFloatControl(true, distanceTime);
                    }
                } else {
                    couponsFloatControl(false, null);
                }
            }
        }

        /**
         * 大促活动
         */
        // 点击领取新人活动
        floatingRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUrlTypeUtil.getInstance(mContext).urlToApp(mHomeData.getFloating().getUrl(), "1", "0");
                YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople", "yes"),event_params);
            }
        });
        // 关闭新人活动
        floatingColseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingRly.setVisibility(View.GONE);
                // The stored close value keeps the promo icon hidden on later loads, even when the
                // payload still carries one.
                Cfg.saveStr(mContext, "dacu_float_close", "close");
                YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople", "no"),event_params);
            }
        });
        /**
         * 优惠券
         */
        // 领取优惠券
        homeCouposRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // couponsUrl is refreshed on every tap, and an empty URL makes the tap do nothing.
                couponsUrl = mHomeData.getCoupons().getUrl();
                if (!TextUtils.isEmpty(couponsUrl)) {
                    //点击优惠券
                    YmStatistics.getInstance().tongjiApp(new EventParamData("homecoupons", "click"), new ActivityTypeData("1"));
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(couponsUrl, "1", "0");
                }
            }
        });
    }

    private String couponsUrl;

    private void showHomeCouponsPop() {
        // With a non-empty coupon list, the first time through only stores new_ztcoupons. On later
        // loads the popup appears, but only while no ad_imgurl is stored.
        if (CollectionUtils.isNotEmpty(mHomeData.getNewZtCoupons())) {
            // 优惠券
            if (TextUtils.isEmpty(Cfg.loadStr(mContext, "new_ztcoupons",""))) {
                Cfg.saveStr(mContext, "new_ztcoupons", "1");
            } else {
                if (TextUtils.isEmpty(Cfg.loadStr(mContext, "ad_imgurl",""))) {
                    NewuserConponsPop mNewuserConponsPop= new NewuserConponsPop (mContext, mHomeData.getNewZtCoupons());
                    mNewuserConponsPop.showAtLocation(activityHomeView, Gravity.CENTER, 0, 0);
                }
            }
        }

    }

    // 是否显示回流tip
    private void showRecoverTip(int time) {
        // 广告弹窗出现,等一段时间再出现
        if (!TextUtils.isEmpty(Cfg.loadStr(mContext,"ad_imgurl",""))){
            // 延时2s
            if (!TextUtils.isEmpty(Cfg.loadStr(mContext,"show_title","")) && "show".equals(Cfg.loadStr(mContext,"show_title",""))){
                mRecoveryTitle.setText(Cfg.loadStr(mContext,"home_show_title",""));
                mHandler.sendEmptyMessageDelayed(RECOVERY_SHOW,time+2000);
            }
        }else {
            if (!TextUtils.isEmpty(Cfg.loadStr(mContext,"show_title","")) && "show".equals(Cfg.loadStr(mContext,"show_title",""))){
                mRecoveryTitle.setText(Cfg.loadStr(mContext,"home_show_title",""));
                mHandler.sendEmptyMessageDelayed(RECOVERY_SHOW,time);
            }
        }

    }


    /**
     * 新人提示
     * @param isshow
     */
    private void newUserControl(boolean isshow) {
        // Showing the icon reloads the gif without a disk cache and records a show event on every
        // call. Hiding only changes visibility.
        if(isshow){
            newUserBaoRly.setVisibility(View.VISIBLE);
            if(!Utils.isDestroy(mContext)) {
                Glide.with(mContext).load(R.drawable.newuser_rightredback).asGif().diskCacheStrategy(DiskCacheStrategy.NONE).into(newUserIv);
            }
            // 显示统计
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("id", "6025");
            hashMap.put("to_page_type", "16");
            hashMap.put("to_page_id", "6025");
            YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople","show"),hashMap);
        }else {
            newUserBaoRly.setVisibility(View.GONE);
        }
    }

    /**
     * 大促活动浮窗
     * @param isshow
     * @param imageUrl
     */
    private void dacuFloatingControl(boolean isshow,String imageUrl,HashMap<String, String> event_params) {
        // Showing the icon loads the image and records a show event with the caller's params.
        // Hiding only changes visibility, so the image and URL arguments are then unused.
        if(isshow){
            floatingRly.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imageUrl).into(floatingIv);
            YmStatistics.getInstance().tongjiApp(new EventParamData("newpeople","show"),event_params);
        }else {
            floatingRly.setVisibility(View.GONE);
        }
    }

    /**
     * 优惠券浮窗,有时间录入
     * @param isshow
     * @param time
     */
    private void couponsFloatControl(boolean isshow,long[] time) {
        // Sets the countdown from time with blank copy, and starts the timer only if it is not
        // already running. The callback hides the float through this method with false, which also
        // stops the timer if it is still running.
        if(isshow){
            homeCouposRly.setVisibility(View.VISIBLE);
            YmStatistics.getInstance().tongjiApp(new EventParamData("homecoupons","show"), new ActivityTypeData("1"));
            homeCouposTime.setTimes(time);
            homeCouposTime.setCopywriting("");
            if(!homeCouposTime.isRun()){
                homeCouposTime.beginRun();
            }
            homeCouposTime.setTimeCallBack(new TimerTextView.TimeCallBack() {
                @Override
                public void timeCallBack() {
                    couponsFloatControl(false,null);
                }
            });

        }else {
            if (homeCouposTime.isRun()) {
                homeCouposTime.stopRun();
            }
            homeCouposRly.setVisibility(View.GONE);
        }
    }

    /**
     * 首页回到顶部提示
     */
    private void setBottomTipShow(HomeButtomFloat hbf) {
        // The stored value is JSON holding a date and a count. If it is the same day and the count
        // is 3 or more, the tip stays hidden. Otherwise the tip shows and the count is updated: a
        // new day resets it to 1, and the same day adds 1, so a count of 2 becomes 3 and the tip
        // is skipped for the rest of that day.
        String homeTip = Cfg.loadStr(mContext, FinalConstant.HOME_BOTOOM_TIP_SHOW, "");
        if (!TextUtils.isEmpty(homeTip)) {
            String data = mGson.fromJson(homeTip, DiariesPostShowData.class).getData();
            int number = mGson.fromJson(homeTip, DiariesPostShowData.class).getNumber();
            if (data.equals(Utils.getDay()) && number >= 3) {
                mBottomTip.setVisibility(View.GONE);
                showRecoverTip(1000);
            } else {
                // 显示首页提示
                setBottomTipData(hbf);
                String s = "";
                // 判断当前日期是否和数据日期相等
                if (!data.equals(Utils.getDay())) {// 不相等
                    // 不相等的换情况下从新赋值
                    DiariesPostShowData diariesPostShowData = new DiariesPostShowData(Utils.getDay(), 1);
                    s = mGson.toJson(diariesPostShowData);
                } else {// 相等
                    DiariesPostShowData diariesPostShowData = new DiariesPostShowData(Utils.getDay(), number + 1);
                    s = mGson.toJson(diariesPostShowData);
                }
                // 存入缓存
                Cfg.saveStr(mContext, FinalConstant.HOME_BOTOOM_TIP_SHOW, s);
                // 回流title展示
                if (!TextUtils.isEmpty(hbf.getShowTime())) {
                    // The return tip waits for the bottom tip to hide, plus 1000ms, so a showTime
                    // of "3" gives 4000ms. Without a showTime, no return tip is scheduled in this
                    // branch.
                    showRecoverTip(Integer.parseInt(hbf.getShowTime())*1000 + 1000);
                }
            }
        } else {
            // 没有缓存添加
            setBottomTipData(hbf);
            DiariesPostShowData diariesPostShowData = new DiariesPostShowData(Utils.getDay(), 1);
            String s = mGson.toJson(diariesPostShowData);
            Cfg.saveStr(mContext, FinalConstant.HOME_BOTOOM_TIP_SHOW, s);
            // 回流title展示
            showRecoverTip(1000);
        }
    }

    /**
     * Shows the title, and a tap opens the URL only when it is non-empty. With a showTime,
     * HOME_TIP hides the tip after that many seconds; a non-numeric value makes parseInt throw.
     */
    private void setBottomTipData(final HomeButtomFloat buttomFloat) {
        mBottomTip.setVisibility(View.VISIBLE);
        mBottomTip.setText(buttomFloat.getTitle());
        mBottomTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到指定页面
                if (!TextUtils.isEmpty(buttomFloat.getUrl())) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(buttomFloat.getUrl());
                }
            }
        });
        if (!TextUtils.isEmpty(buttomFloat.getShowTime())){
            mHandler.sendEmptyMessageDelayed(HOME_TIP, Integer.parseInt(buttomFloat.getShowTime()) * 1000);
        }
    }

    //回到首页的列表滚动与滑动状态监听
    private void setHomeFragmentListener(HomeFragment fragment) {
        // Each tab's list reports its scroll state here and drives two animations: one for the
        // coupon float and one for the back-to-top button.
        if (fragment != null) {
            fragment.setmOnRecyclerViewStateCallBack(new HomeFragment.OnRecyclerViewStateCallBack() {
                @Override
                public void recyclerViewStateCallBack(RecyclerView view, int state) {
                    // Only while the coupon float is visible: scrolling slides it 40dp right at
                    // half alpha over 500ms, and isExpand stops the hide from repeating when
                    // DRAGGING is followed by SETTLING. IDLE always plays the return animation.
                    if (homeCouposRly.getVisibility() == View.VISIBLE){
                        switch (state) {
                            case RecyclerView.SCROLL_STATE_IDLE:
                                isExpand=true;
                                ObjectAnimator objectAnimatorImg = ObjectAnimator.ofFloat(homeCouposRly, "translationX",Utils.dip2px(40), 0);
                                ObjectAnimator objectAnimatorImg2 = ObjectAnimator.ofFloat(homeCouposRly, "alpha", 0.5f, 1.0f);
                                AnimatorSet animatorSetImg = new AnimatorSet();
                                animatorSetImg.playTogether(objectAnimatorImg,objectAnimatorImg2);
                                animatorSetImg.setDuration(500);
                                animatorSetImg.start();
                                break;
                            case RecyclerView.SCROLL_STATE_DRAGGING:
                            case RecyclerView.SCROLL_STATE_SETTLING:
                                if (isExpand) {
                                    isExpand=false;
                                    ObjectAnimator objectAnimatorText = ObjectAnimator.ofFloat(homeCouposRly, "translationX", 0,Utils.dip2px(40));
                                    ObjectAnimator objectAnimatorText2 = ObjectAnimator.ofFloat(homeCouposRly, "alpha", 1.0f, 0.5f);
                                    AnimatorSet animatorSetText = new AnimatorSet();
                                    animatorSetText.playTogether(objectAnimatorText,objectAnimatorText2);
                                    animatorSetText.setDuration(500);
                                    animatorSetText.start();
                                }
                                break;
                        }
                    }

                    // The back-to-top button sinks by 28dp when logged in or 69dp when logged out,
                    // half-fades and swaps its icon, and IDLE reverses this in 200ms. The 41dp gap
                    // between 69 and 28 equals the gap between the 95dp and 54dp margins set in
                    // onResume.
                    switch (state) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // 滑动停止，从上向下慢慢显示
                            // 刷新
                            mHomeRecyclerRefeshIv.setImageResource(R.drawable.home_refesh_img2);
                            ObjectAnimator objectAnimatorImg = Utils.isLogin() ? ObjectAnimator.ofFloat(mHomeRecyclerRefesh, "translationY", Utils.dip2px(28), 0):
                                    ObjectAnimator.ofFloat(mHomeRecyclerRefesh, "translationY", Utils.dip2px(69), 0);
                            ObjectAnimator objectAnimatorImg2 = ObjectAnimator.ofFloat(mHomeRecyclerRefesh, "alpha", 0.5f, 1.0f);
                            AnimatorSet animatorSetImg = new AnimatorSet();
                            animatorSetImg.playTogether(objectAnimatorImg,objectAnimatorImg2);
                            animatorSetImg.setDuration(200);
                            animatorSetImg.start();
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            // 从下向上慢慢隐藏
                            // 刷新
                            mHomeRecyclerRefeshIv.setImageResource(R.drawable.home_refesh_img1);
                            ObjectAnimator objectAnimatorText = Utils.isLogin() ?   ObjectAnimator.ofFloat(mHomeRecyclerRefesh, "translationY", 0, Utils.dip2px(28)):
                                    ObjectAnimator.ofFloat(mHomeRecyclerRefesh, "translationY", 0, Utils.dip2px(69));
                            ObjectAnimator objectAnimatorText2 = ObjectAnimator.ofFloat(mHomeRecyclerRefesh, "alpha", 1.0f, 0.5f);
                            AnimatorSet animatorSetText = new AnimatorSet();
                            animatorSetText.playTogether(objectAnimatorText,objectAnimatorText2);
                            animatorSetText.setDuration(200);
                            animatorSetText.start();
                            break;
                    }
                }
            });
        }
    }


    private void setActivityFragment(int resViewID, Fragment fragment) {
        // Uses replace, so each load swaps out the previous top fragment. Committing with state
        // loss allowed avoids the exception a plain commit throws after the state has been saved,
        // for example when data arrives while the screen is in the background.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(resViewID, fragment);
        ft.commitAllowingStateLoss();
    }

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back key down, shows a CustomDialog built on the parent activity from getParent and
        // returns false without calling super, so the superclass's handling of this press is
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			CustomDialog dialog = new CustomDialog(HomeActivity.this.getParent(), R.style.mystyle,
                    R.layout.customdialog);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoteMsgEvent event) {
    }

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    EventBus.getDefault().unregister(this);
        // Glide requests are paused only when running on the main thread and the activity is not
        // finishing. The loading dialog is dismissed whenever it exists.
        if (Util.isOnMainThread() && !isFinishing()) {
            Glide.with(MyApplication.getContext()).pauseRequests();
        }

        if (mDialog != null){
            mDialog.dismiss();
        }

	}

    @SuppressLint("NewApi")
    public int getRealHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int widthPixels = dm.widthPixels;
        return dm.heightPixels;
    }


}
