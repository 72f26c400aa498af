/*
 * Community home screen that fetches its tag data from the network, or parses a cached JSON string
 * when offline, and turns it into a pager of tabs. It adds a title for every tag and a fragment
 * for each tag whose template type is 1 to 4. The starting tab comes from the intent's pos extra,
 * then a nonzero saved tabselect value, then any tag whose controller plus action equals the
 * tab_ca extra. Selecting or reselecting a tab that requires login opens the login screen for a
 * result; on return, a CommunityPostFragment on that page is reloaded. onResume opens the
 * post-selection screen on first entry and shows or hides a login prompt, while onCreate passes
 * join points to two aspects before binding views.
 */
package com.module.community.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.utils.TabLayoutIndicator1;
import com.module.community.controller.adapter.CommunityPagerAdapter;
import com.module.community.controller.api.HomeCommunityApi;
import com.module.community.controller.fragment.CommunityAnswerFragment;
import com.module.community.controller.fragment.CommunityPostFragment;
import com.module.community.controller.fragment.CommunityStaggeredFragment;
import com.module.community.controller.fragment.CommunityWebViewFragment;
import com.module.community.controller.other.CommunityScrollView;
import com.module.community.model.bean.HomeCommunityData;
import com.module.community.model.bean.HomeCommunityTagData;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.activity.MoreQuanZiActivity;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.home.model.bean.SearchXSData;
import com.module.my.controller.activity.LoginActivity605;
import com.module.my.controller.activity.SelectSendPostsActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordarel.entity.AdertAdv;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.CustomDialog;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.kjframe.utils.SystemTool;
import org.xutils.common.util.DensityUtil;

import simplecache.ACache;

/**
 * 社区主页
 */
public class CommunityActivity extends YMBaseActivity {
    private String TAG = "CommunityActivity";

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * CommunityActivity_ViewBinding, so they are null before that call and again after unbind.
     */
    @BindView(R.id.community_image_background)
    CommunityScrollView mImageBackground;
    @BindView(R.id.community_image_background_img)
    ImageView mImageBackgroundImg;
    @BindView(R.id.community_coordinator_latoyt)
    CoordinatorLayout mCoordinatorLatoyt;

    @BindView(R.id.community_appbar_latoyt)
    AppBarLayout mAppbarLatoyt;
    @BindView(R.id.community_search)
    LinearLayout communitySearch;
    @BindView(R.id.community_search_title)
    TextView communitySearchTitle;
    @BindView(R.id.community_group)
    ImageView communityGroup;
    @BindView(R.id.community_tab_latoyt)
    TabLayout mTabLatoyt;
    @BindView(R.id.community_view_page)
    ViewPager mViewPage;
    @BindView(R.id.community_img_camer)
    ImageView mImgCamer;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_login_button)
    TextView tvLoginButton;
    @BindView(R.id.ll_login_prompt)
    LinearLayout llLoginPrompt;

    /**
     * Created in initData; loadingData uses it, so initData must run first.
     */
    private HomeCommunityApi homeCommunityApi;

    public CommunityActivity() {

    }

    /**
     * Holds the tag and header data from the network or the offline cache; initViewData and the
     * group button both read it, so it must be set before either runs.
     */
    private HomeCommunityData mData;

    //当前所在页面
    private String mTabCa = "0";
    /**
     * Index of the tab selected once the tabs are built: it starts from the intent's pos extra, is
     * replaced by a nonzero saved tabselect value, and is finally replaced by any tag matching
     * mTabCa.
     */
    private int tabPos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        QMUIStatusBarHelper.setStatusBarDarkMode(mContext);
        mCity = Utils.getCity();
        // A missing tab_ca extra returns null, which the empty check below turns into "0"; pos
        // defaults to 0.
        mTabCa = getIntent().getStringExtra("tab_ca");
        tabPos = getIntent().getIntExtra("pos", 0);
        Log.e(TAG, "tabca == " + mTabCa);
        Log.e(TAG, "tabPos == " + tabPos);
        if (TextUtils.isEmpty(mTabCa)) {
            mTabCa = "0";
        }
        // A nonzero saved tabselect overrides the intent's pos and is reset to 0 at once, so it
        // applies to one launch only.
        int tabselect = Cfg.loadInt(CommunityActivity.this, "tabselect", 0);
        if (tabselect != 0) {
            tabPos = tabselect;
            Cfg.saveInt(CommunityActivity.this, "tabselect", 0);
        }

        // Turns off smooth scrolling on the background scroller, whose smoothScrollTo calls are
        // driven by the app bar offset listener below.
        mImageBackground.setSmoothScrollingEnabled(false);
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        // Moves the coordinator down by the status bar height in pixels, so the content starts
        // below the status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCoordinatorLatoyt.getLayoutParams();
        layoutParams.topMargin = statusbarHeight;
        ViewGroup.LayoutParams params = mImageBackgroundImg.getLayoutParams();
        // The header image height is the status bar height plus 168dp, e.g. 72px + 504px = 576px
        // on a 3x screen with a 72px status bar.
        params.height = QMUIStatusBarHelper.getStatusbarHeight(mContext) + Utils.dip2px(168);
        mImageBackgroundImg.setLayoutParams(params);

        mAppbarLatoyt.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //小范围往顶部移动就行了；
                int abs = Math.abs(i);
                // The offset is zero or negative while the app bar collapses, so abs turns it into
                // a distance scaled by 228/168 in integer math, e.g. offset -168 scrolls to 228
                // and -100 scrolls to 135.
                mImageBackground.smoothScrollTo(0, abs * 228 / 168);
            }
        });
    }

    @Override
    protected void initData() {
        homeCommunityApi = new HomeCommunityApi(mContext);
        ACache aCache = ACache.get(mContext);
        // Exceptions from the network check or the offline parse and build path are only logged,
        // which leaves the screen without tabs; with no cached string, nothing is shown.
        try {
            boolean isNet = SystemTool.checkNet(mContext);
            if (isNet) {
                loadingData();
            } else {
                String homeCommunityData = aCache.getAsString("homebbs_head_json");
                if (homeCommunityData != null) {
                    mData = JSONUtil.TransformSingleBean(homeCommunityData, HomeCommunityData.class);
                    initViewData();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "e === " + e.toString());
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Only success is handled here: the model is stored and the tabs are built from it.
     */
    private void loadingData() {
        homeCommunityApi.getCallBack(mContext, homeCommunityApi.getHashMap(), new BaseCallBackListener<HomeCommunityData>() {
            @Override
            public void onSuccess(HomeCommunityData model) {
                mData = model;
                initViewData();
            }
        });
    }

    /**
     * Tags in tab order; tabSelected, needToLog and the custom tab views all index this list by
     * tab position.
     */
    public List<HomeCommunityTagData> tags;

    /**
     * Rebuilds the titles and fragments from mData; the lists are cleared first, so a repeated
     * call replaces the pages instead of appending duplicates.
     */
    private void initViewData() {
        if (mPageTitleList.size() > 0) {
            mPageTitleList.clear();
        }
        if (mFragmentList.size() > 0) {
            mFragmentList.clear();
        }
        // A background image saved under other_background_data takes precedence over mData's
        // image, and either one falls back to the placeholder on error.
        String string = Cfg.loadStr(mContext, "other_background_data", "");
        AdertAdv.OtherBackgroundImgBean otherBackgroundImgBean = JSONUtil.TransformSingleBean(string, AdertAdv.OtherBackgroundImgBean.class);
        if (otherBackgroundImgBean != null && otherBackgroundImgBean.getImg() != null) {
            Glide.with(mContext)
                    .load(otherBackgroundImgBean.getImg())
                    .placeholder(R.drawable.home_focal_placeholder)
                    .error(R.drawable.home_focal_placeholder)
                    .into(mImageBackgroundImg);
        } else {
            Glide.with(mContext)
                    .load(mData.getImg())
                    .placeholder(R.drawable.home_focal_placeholder)
                    .error(R.drawable.home_focal_placeholder)
                    .into(mImageBackgroundImg);
        }

        // getTag() must not be null here, because its size is read right away.
        tags = mData.getTag();
        Log.e(TAG, "tags == " + tags.size());
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            HomeCommunityTagData data = tags.get(i);
            Log.e(TAG, "name == " + data.getName());
            Log.e(TAG, "id == " + data.getId());
            // 按 controller + action 匹配要选中的标签
            if (!TextUtils.isEmpty(mTabCa)) {
                // For example, mTabCa "forumindex" selects a tag with controller "forum" and
                // action "index"; if several tags match, the last one wins, and this match
                // overrides pos and tabselect.
                if (mTabCa.equals(data.getController() + data.getAction())) {
                    tabPos = i;
                }
            }

            // A template value outside 1 to 4 adds no fragment, but the tag's title is still added
            // below.
            switch (data.getMoban()) {
                //1普通贴，2发酵贴，3问答，4活动；
                case 1:
                    CommunityStaggeredFragment staggeredFragment = CommunityStaggeredFragment.newInstance(data);
                    mFragmentList.add(staggeredFragment);
                    break;
                case 2:
                    CommunityPostFragment fragment = CommunityPostFragment.newInstance(data);
                    mFragmentList.add(fragment);
                    break;
                case 3:
                    CommunityAnswerFragment answerStaggeredFragment = CommunityAnswerFragment.newInstance(data);
                    mFragmentList.add(answerStaggeredFragment);
                    break;
                case 4:
                    CommunityWebViewFragment communityWebViewFragment = CommunityWebViewFragment.newInstance(data);
                    mFragmentList.add(communityWebViewFragment);
                    break;
            }
            mPageTitleList.add(data.getName());
        }
        CommunityPagerAdapter mCommunityPagerAdapter = new CommunityPagerAdapter(mContext, getSupportFragmentManager(), mFragmentList, mPageTitleList);
        mViewPage.setAdapter(mCommunityPagerAdapter);

        // setupWithViewPager creates one tab per adapter page; each tab then gets a custom view
        // from the adapter built with that tag's hot flag, and the view's parent is tagged with
        // the tab index.
        mTabLatoyt.setupWithViewPager(mViewPage);
        for (int i = 0; i < mTabLatoyt.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLatoyt.getTabAt(i);
            if (null == tabAt) {
                continue;
            }
            tabAt.setCustomView(mCommunityPagerAdapter.getTabView(i, tags.get(i).getIs_hot()));

            if (tabAt.getCustomView() != null) {
                ((View) tabAt.getCustomView().getParent()).setTag(i);
            }

        }
        TabLayoutIndicator1.newInstance().reflex(mTabLatoyt, Utils.dip2px(15), Utils.dip2px(15), tags);
        Log.e(TAG, "tabPos === " + tabPos);
        // Selection happens before the listener is added, so tabSelected is called directly once
        // for the starting tab; tabPos must be within the tab count, or getTabAt returns null.
        mTabLatoyt.getTabAt(tabPos).select();
        tabSelected(mTabLatoyt.getTabAt(tabPos));
        // After setup, each selection runs tabSelected in full, while a reselect only repeats the
        // login check.
        mTabLatoyt.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabSelected...");
                tabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabUnselected...");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabReselected...");
                needToLog(tab);
            }
        });
        // The switch in onClick handles the ids of these five views.
        setMultiOnClickListener(communitySearch, communityGroup, mImgCamer, tvLoginButton, llLoginPrompt);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first entry (first_into still "0"), the post-selection screen opens with cateid "0"
        // and the flag is saved as "1", so this happens once.
        String first_into = Cfg.loadStr(mContext, "first_into", "0");
        if (first_into.equals("0")) {
            Intent intent = new Intent();
            intent.putExtra("cateid", "0");
            intent.setClass(mContext, SelectSendPostsActivity.class);
            startActivity(intent);
            Utils.tongjiApp(mContext, "forum_write", "forum", "forum", "");
            Cfg.saveStr(mContext, "first_into", "1");
        }
        // This check runs on every resume, so it catches a login done elsewhere: logged-out users
        // see the prompt with the camera button 116dp up, and logged-in users get 70dp with the
        // prompt hidden.
        if (!Utils.isLogin()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgCamer.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dip2px(116);
            mImgCamer.setLayoutParams(layoutParams);
            llLoginPrompt.setVisibility(View.VISIBLE);
            tv.setText("想看更多？立即登录");
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgCamer.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dip2px(70);
            mImgCamer.setLayoutParams(layoutParams);
            llLoginPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Static join-point descriptors built once in the static block below; tabSelected and onCreate
     * make runtime join points from them and pass them to the aspects directly.
     */
    private static JoinPoint.StaticPart tabSelectedJoinPoint;
    //统计
    private static JoinPoint.StaticPart onCreateJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Describes tabSelected (modifier 2, private) and onCreate (modifier 4, protected) as
     * method-execution join points, each with its parameter type and name and a void return.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CommunityActivity.java", CommunityActivity.class);
        tabSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "tabSelected", "com.module.community.controller.activity.CommunityActivity", "android.support.design.widget.TabLayout$Tab", "tab", "", "void"), 327);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.module.community.controller.activity.CommunityActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 428);
    }

    /**
     * Reports the tab to the aspect, runs the login check for it, then hides the tab's hot badge
     * when the tag is marked hot.
     */
    private void tabSelected(TabLayout.Tab tab) {
        JoinPoint joinPoint = Factory.makeJP(tabSelectedJoinPoint, this, this, tab);
        // An UnsupportedEncodingException from the aspect is only printed, so the tab logic below
        // still runs.
        try { AspectJPath.aspectOf().communityTab(joinPoint); } catch (java.io.UnsupportedEncodingException e) { e.printStackTrace(); }
        int position = tab.getPosition();
        HomeCommunityTagData mTagClassify = tags.get(position);
        needToLog(tab);
        View customView = tab.getCustomView();
        if (null == customView) {
            return;
        }
        // The badge is looked up on the custom view's parent, the tab's own view, which
        // initViewData also tagged with the index.
        ImageView view = (ImageView) ((View) customView.getParent()).findViewById(R.id.comminoty_tab_hot);

        // Only tags with is_hot == 1 clear their badge; once hidden, the badge stays gone until
        // initViewData rebuilds the custom views.
        if (mTagClassify.getIs_hot() == 1) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Tab position that opened the login screen; onActivityResult reads it to find the page to
     * reload.
     */
    private int loginPos;

    /**
     * Opens login for a result only when the tag requires login (is_login == 1) and the user is
     * logged out; otherwise it does nothing beyond logging.
     */
    private void needToLog(TabLayout.Tab tab) {
        Log.e(TAG, "tab.getPosition() == " + tab.getPosition());
        if (tags.get(tab.getPosition()).getIs_login() == 1) {
            if (!Utils.isLogin()) {
                loginPos = tab.getPosition();
                startActivityForResult(new Intent(mContext, LoginActivity605.class), NEWS_CODE);
            }
        }
    }

    /**
     * Request code that pairs the login launch in needToLog with the check in onActivityResult.
     */
    private final int NEWS_CODE = 1100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page at loginPos is reloaded with loadingData(true) only if the user is now logged
        // in and bound and that page is a CommunityPostFragment.
        if (requestCode == NEWS_CODE) {
            Log.e(TAG, "loginPos === " + loginPos);
            if (Utils.isLoginAndBind(mContext)) {
                if (mFragmentList.get(loginPos) instanceof CommunityPostFragment) {
                    CommunityPostFragment fragment = (CommunityPostFragment) mFragmentList.get(loginPos);
                    fragment.loadingData(true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.community_search:
                YmStatistics.getInstance().tongjiApp(new EventParamData("bbs_search", "forum"));
                Intent intent = new Intent(mContext, SearchAllActivity668.class);
                intent.putExtra("position", 2);
                intent.putExtra("type", "3");
                intent.putExtra("keys", "");
                startActivity(intent);
                break;
            case R.id.community_group:
                YmStatistics.getInstance().tongjiApp(new EventParamData("bms", "huati"));
                Intent intent1 = new Intent(mContext, MoreQuanZiActivity.class);
                // The group screen receives mData's parts list, so this click needs the data to be
                // loaded first.
                intent1.putParcelableArrayListExtra("listobj", mData.getParts());
                startActivity(intent1);
                break;
            case R.id.community_img_camer:
                // Fast repeated taps are ignored, so the post-selection screen opens only once per
                // burst.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent mIntent = new Intent();
                mIntent.putExtra("cateid", "0");
                mIntent.setClass(mContext, SelectSendPostsActivity.class);
                startActivity(mIntent);
                Utils.tongjiApp(mContext, "forum_write", "forum", "forum", "");
                break;
            // The button and the whole prompt row both start the same login flow.
            case R.id.tv_login_button:
            case R.id.ll_login_prompt:
                YmStatistics.getInstance().tongjiApp(new EventParamData("login_click", "bbs"));
                Utils.jumpLogin(mContext);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press shows a dialog in place of the default handling, and super.onKeyDown is
        // skipped, so the activity does not finish here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // getParent() is the activity that embeds this one, and the dialog uses it as its
            // context.
            CustomDialog dialog = new CustomDialog(getParent(), R.style.mystyle, R.layout.customdialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the runtime join point and hands it to both aspects before super.onCreate, then binds
     * the views, which stay null until ButterKnife.bind returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(joinPoint);
        //推送统计
        PushStatistical.aspectOf().methodCreate(joinPoint);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Page titles and fragments passed to the pager adapter; initViewData clears and refills them,
     * and mFragmentList is indexed by tab position in onActivityResult.
     */
    private List<String> mPageTitleList = new ArrayList<>();
    private List<YMBaseFragment> mFragmentList = new ArrayList<>();
    private String mCity;
    private SearchXSData searchShow;
}
