/*
 * Builds the main screen's bottom tab bar and binds it to a TabHost, either from a fixed local
 * layout of five SizeImageRadioButtons (initDefaultView) or from a server-supplied StartTabbar
 * drawn by a CustomTabView (initNetworkView). Both paths end in initView, which registers TabHost
 * tabs (the five defaults when fewer than five configured tabs are given, otherwise one per
 * recognised URL) and wires click handling. Selection goes through bnBottomClickListener and
 * setCheckedPos in local mode, or the CustomTabView check listener in network mode; choosing the
 * message tab adds login and phone-binding steps. mNetworkTabView doubles as the mode flag: once
 * set, setCheckedPos delegates to it instead of the button array.
 */
package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.module.MainTableActivity;
import com.module.commonview.utils.StatisticalManage;
import com.module.community.statistical.AspectJPath;
import org.aspectj.runtime.reflect.Factory;
import com.module.community.controller.activity.CommunityActivity;
import com.module.home.controller.activity.H5HomeActivity;
import com.module.home.controller.activity.HomeActivity;
import com.module.home.controller.activity.MessageFragmentActivity1;
import com.module.my.controller.activity.HomePersonActivity;
import com.module.my.controller.activity.LoginActivity605;
import com.module.my.controller.other.AutoLoginControler;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.controller.activity.TaoActivity;
import com.nordarel.entity.StartTabbar;
import com.nordarel.entity.StartTabbarBgimage;
import com.nordarel.entity.StartTabbarTab;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：底部tabbar切换
 */

public class MainTableButtonView extends LinearLayout {

    /**
     * Buttons of the local layout, indexed 0..4 in the same order as the TabHost tabs that
     * setDefultTab adds; only initDefaultView fills them, so in network mode the entries stay
     * null.
     */
    private SizeImageRadioButton[] bnBottom = new SizeImageRadioButton[5];
    private String TAG = "MainTableButtonView";
    private Activity mContext;
    private TabHost tabHost;
    /**
     * Read once in the constructor from the "home_style" setting; "1" makes the home tab host
     * H5HomeActivity, any other value HomeActivity.
     */
    private String mForamSetType;//H5首页样式
    /**
     * Badge over the second tab, shown while the stored "tao_newuser" value is empty; clicking the
     * second local button stores "1" and hides it for good.
     */
    private View tabNewuser;
    /**
     * Last selected position; setCheckedPos compares against it to decide whether to play the
     * scale animation and whether to show tabHomeTop.
     */
    public int tabPos = 0;
    /**
     * Set only by initNetworkView; a non-null value switches setCheckedPos to network mode.
     */
    private CustomTabView mNetworkTabView;
    public HomeTopView tabHomeTop;
    /**
     * Keyed by tab index. initData first inserts keys 0..4, and a later put on an existing key
     * keeps its original position, so server tabs with indexes 0..4 replace defaults in place
     * while an extra index, say 7, is appended after 4.
     */
    private LinkedHashMap<Integer, StartTabbarTab> tabCacheData = new LinkedHashMap<>();
    private OnHomeTopClickListener onHomeTopClickListener;
    /**
     * Stays -1 until setNetworkTab finds a message URL; the network check listener compares the
     * selected position against it.
     */
    public int messageIndex = -1;
    /**
     * Stays -1 until setNetworkTab finds a "my" URL; a match makes the network listener start a
     * login pre-fetch.
     */
    private int myIndex = -1;
    private TextView tabMessageNum;
    private View tabMessagePrompt;
    private View tabPersonalPrompt;
    /**
     * Set after the first initNetworkView inflation so later calls only retitle tab 1 instead of
     * inflating and adding the tabs again.
     */
    private boolean isInflte;
    /**
     * Request code passed to startActivityForResult when the message tab opens LoginActivity605.
     */
    public static final int NEWS_CODE = 100;

    // 放大动画
    private Animation mScaleAnimation;

    /**
     * Delegates to the three-argument constructor, so every creation path reads the home style,
     * loads the animation and fills the default tab cache.
     */
    public MainTableButtonView(Context context) {
        this(context, null);
    }

    public MainTableButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity: the cast throws ClassCastException otherwise, and mContext
     * is later used for startActivityForResult.
     */
    public MainTableButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Vertical so the divider line added in initDefaultView sits above the inflated tab row.
        setOrientation(LinearLayout.VERTICAL);

        mContext = (Activity) context;
        //首页加载的H5样式
        mForamSetType = Cfg.loadStr(mContext, "home_style", "");
        Log.e(TAG, "mForamSetType -->" + mForamSetType + "//" + ("1".equals(mForamSetType) ? "新首页" : "原生"));

        // Loaded once and shared by every button and the home-top handler.
        mScaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.ta2_bianda1);
        //全局默认的5个TabBar
        initData();
    }

    /**
     * Local mode. Clears children, adds a 0.5dp divider, then inflates layout 1 into this view;
     * because a root is passed, inflate returns this view itself, so findViewById searches the
     * whole bar. It must run before initView so tabHost and the buttons are set.
     */
    public void initDefaultView(TabHost tabHost, String tabTitle, boolean mIsLocal) {
        this.tabHost = tabHost;

        //清空已有视图
        removeAllViews();
        Log.e(TAG, "mContext == " + mContext);
        Log.e(TAG, "tabHost == " + this.tabHost);
        View otto = new View(mContext);
        otto.setBackgroundColor(Utils.getLocalColor(mContext, R.color._e5));
        otto.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(0.5f)));
        addView(otto);
        View view = View.inflate(mContext, R.layout.main_table_button_view1, this);

        bnBottom[0] = (SizeImageRadioButton) view.findViewById(R.id.tab_home);
        bnBottom[1] = (SizeImageRadioButton) view.findViewById(R.id.tab_tao);
        bnBottom[2] = (SizeImageRadioButton) view.findViewById(R.id.tab_community);
        tabNewuser = view.findViewById(R.id.tab_newuser);
        // An empty stored value means the second tab has never been opened, so the badge shows.
        if (TextUtils.isEmpty(Cfg.loadStr(mContext, "tao_newuser", ""))) {
            tabNewuser.setVisibility(View.VISIBLE);
        } else {
            tabNewuser.setVisibility(View.GONE);
        }

        // Only when mIsLocal is true does the second button get restyled and the saved tabPos get
        // reselected; otherwise the layout's own drawable and text stay.
        if (mIsLocal) {
            // A title of "值得买" gets a square 22x22dp icon with the badge 20dp from the right; any
            // other title gets a wide 70x25dp icon with the badge 12dp from the right to match the
            // wider drawable.
            if ("值得买".equals(tabTitle)) {
                bnBottom[1].setDrawable(ContextCompat.getDrawable(mContext, R.drawable.tab_bt_tao));
                bnBottom[1].setDrawableWidth(Utils.dip2px(22));
                bnBottom[1].setDrawableHeight(Utils.dip2px(22));
                bnBottom[1].setText(tabTitle);
                bnBottom[1].initView();

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabNewuser.getLayoutParams();
                params.topMargin = Utils.dip2px(3);
                params.rightMargin = Utils.dip2px(20);
                tabNewuser.setLayoutParams(params);
            } else {
                //本地用户-同城
                bnBottom[1].setDrawable(ContextCompat.getDrawable(mContext, R.drawable.tab_bt_city));
                bnBottom[1].setDrawableWidth(Utils.dip2px(70));
                bnBottom[1].setDrawableHeight(Utils.dip2px(25));
                bnBottom[1].setText(tabTitle);
                bnBottom[1].initView();

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabNewuser.getLayoutParams();
                params.topMargin = Utils.dip2px(3);
                params.rightMargin = Utils.dip2px(12);
                tabNewuser.setLayoutParams(params);
            }

            // Any exception raised while reselecting is caught and printed so the rest of the
            // inflation still runs.
            try {
                bnBottomClickListener(tabPos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        bnBottom[3] = (SizeImageRadioButton) view.findViewById(R.id.tab_message);
        // The message label depends on the stored "isshenhe" flag being "1"; setMessageNum hides
        // the count badge under the same flag.
        if ("1".equals(Cfg.loadStr(getContext(), "isshenhe", "0"))) {
            bnBottom[3].setText("通知");
        } else {
            bnBottom[3].setText("消息");
        }
        bnBottom[4] = (SizeImageRadioButton) view.findViewById(R.id.tab_personal);
        tabHomeTop = (HomeTopView) view.findViewById(R.id.tab_home_top);

        tabMessageNum = (TextView) view.findViewById(R.id.tab_message_num);//消息数量提示
        tabMessagePrompt = view.findViewById(R.id.tab_message_prompt);
        tabPersonalPrompt = view.findViewById(R.id.tab_personal_prompt);
        // A null list makes initView add the five default TabHost tabs and attach the button
        // listeners.
        initView(true, null);
    }

    /**
     * Network mode. tabbar and its tab list and background image must be non-null. The first call
     * inflates layout 2, builds the CustomTabView from the merged cache and registers TabHost
     * tabs; later calls only set tab 1's text to tabTitle.
     */
    public void initNetworkView(TabHost tabHost, final StartTabbar tabbar, String tabTitle) {
        this.tabHost = tabHost;
        Log.e(TAG, "mContext == " + mContext);
        Log.e(TAG, "tabHost == " + this.tabHost);

        List<StartTabbarTab> tab = tabbar.getTab();
        StartTabbarBgimage bgimage = tabbar.getBgimage();
        //将 这个条件置为false 则切换本地和定位都会走这个逻辑
        if (!isInflte) {
            View view = View.inflate(mContext, R.layout.main_table_button_view2, this);
            ImageView tabBackground = (ImageView) view.findViewById(R.id.tab_button_background);
            mNetworkTabView = (CustomTabView) view.findViewById(R.id.tab_network_tabview);
            tabHomeTop = (HomeTopView) view.findViewById(R.id.tab_network_home_top);
            tabMessageNum = (TextView) view.findViewById(R.id.tab_network_message_num);//消息数量提示
            tabMessagePrompt = view.findViewById(R.id.tab_network_message_prompt);
            tabPersonalPrompt = view.findViewById(R.id.tab_network_personal_prompt);

            // Empty server colours fall back to dark grey for unselected and pink for selected
            // text.
            String unselectedColor = TextUtils.isEmpty(tabbar.getUnselected_color()) ? "#333333" : tabbar.getUnselected_color();//字体未选中颜色
            String selectedColor = TextUtils.isEmpty(tabbar.getSelected_color()) ? "#ff5c77" : tabbar.getSelected_color();//字体选中颜色
            // A background URL is loaded with Glide caching the source on disk; without one the
            // bar gets a translucent white fill.
            if (!TextUtils.isEmpty(bgimage.getImg())) {
                Glide.with(mContext).load(bgimage.getImg()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tabBackground);
            } else {
                tabBackground.setBackgroundColor(Utils.getLocalColor(mContext, R.color.transparent_f5ffffff));
            }

            // Merges server tabs into tabCacheData by their own index, overriding the defaults at
            // the same index.
            for (int i = 0; i < tab.size(); i++) {
                StartTabbarTab tabbarTab = tab.get(i);
                int index = tabbarTab.getIndex();

                Log.e(TAG, "tabbarTab" + tabbarTab.toString());
                tabCacheData.put(index, tabbarTab);

            } // for
            for (Map.Entry<Integer, StartTabbarTab> tabbarTab : tabCacheData.entrySet()) {
                StartTabbarTab data = tabbarTab.getValue();

                TabViewBean tabViewBean = new TabViewBean();

                String dataTitle = data.getTitle();
                // The "值得买" title is swapped for the caller's tabTitle, the same text later calls
                // put on tab 1.
                if ("值得买".equals(dataTitle)) {
                    dataTitle = tabTitle;
                }

                tabViewBean.setText(dataTitle);
                tabViewBean.setNormalColor(Utils.setCustomColor(unselectedColor));
                tabViewBean.setSelectColor(Utils.setCustomColor(selectedColor));

                // Older small phones use the 2x icon names, all others the 3x names.
                if (Utils.isOldSmallPhone(mContext)) {
                    tabViewBean.setIconNormalResId(data.getUnselected_img_2x());
                    tabViewBean.setIconPressedResId(data.getSelected_img_2x());
                } else {
                    tabViewBean.setIconNormalResId(data.getUnselected_img_3x());
                    tabViewBean.setIconPressedResId(data.getSelected_img_3x());
                }
                mNetworkTabView.addTab(tabViewBean);
            } // 添加Tab

            // Passes the raw server list, not the merged cache, so TabHost content comes from the
            // server tabs while the visible tabs come from the cache.
            initView(false, tab);

            isInflte = true;
        } else {
            mNetworkTabView.setTabText(1, tabTitle);
        }

    }


    private void setTestData(List<StartTabbarTab> tab, List<StartTabbarTab> mTestTabs) {
        //测试用的5个Tab

        StartTabbarTab mTestTab1 = mTestTabs.get(0);

        StartTabbarTab cacheTab1 = new StartTabbarTab();
        cacheTab1.setUnselected_img_3x(mTestTab1.getUnselected_img_3x());
        cacheTab1.setSelected_img_3x(mTestTab1.getSelected_img_3x());

        cacheTab1.setTitle(mTestTab1.getTitle());
        cacheTab1.setUrl(mTestTab1.getUrl());
        cacheTab1.setIndex(0);
        tab.add(cacheTab1);

        StartTabbarTab mTestTab3 = mTestTabs.get(2);

        StartTabbarTab cacheTab3 = new StartTabbarTab();
        cacheTab3.setUnselected_img_3x(mTestTab3.getUnselected_img_3x());
        cacheTab3.setSelected_img_3x(mTestTab3.getSelected_img_3x());

        cacheTab3.setTitle(mTestTab3.getTitle());
        cacheTab3.setUrl(mTestTab3.getUrl());
        cacheTab3.setIndex(1);
        tab.add(cacheTab3);

        StartTabbarTab mTestTab2 = mTestTabs.get(1);

        StartTabbarTab cacheTab2 = new StartTabbarTab();
        cacheTab2.setUnselected_img_3x(mTestTab2.getUnselected_img_3x());
        cacheTab2.setSelected_img_3x(mTestTab2.getSelected_img_3x());

        cacheTab2.setTitle(mTestTab2.getTitle());
        cacheTab2.setUrl(mTestTab2.getUrl());
        cacheTab2.setIndex(2);
        tab.add(cacheTab2);


        StartTabbarTab mTestTab5 = mTestTabs.get(4);

        StartTabbarTab cacheTab5 = new StartTabbarTab();
        cacheTab5.setUnselected_img_3x(mTestTab5.getUnselected_img_3x());
        cacheTab5.setSelected_img_3x(mTestTab5.getSelected_img_3x());

        cacheTab5.setTitle(mTestTab5.getTitle());
        cacheTab5.setUrl(mTestTab5.getUrl());
        cacheTab5.setIndex(3);
        tab.add(cacheTab5);


        StartTabbarTab mTestTab4 = mTestTabs.get(3);

        StartTabbarTab cacheTab4 = new StartTabbarTab();
        cacheTab4.setUnselected_img_3x(mTestTab4.getUnselected_img_3x());
        cacheTab4.setSelected_img_3x(mTestTab4.getSelected_img_3x());

        cacheTab4.setTitle(mTestTab4.getTitle());
        cacheTab4.setUrl(mTestTab4.getUrl());
        cacheTab4.setIndex(4);
        tab.add(cacheTab4);
    }

    /**
     * Registers TabHost content and click handling. defalut is true for the local layout and false
     * for the network layout, and it also decides how the home-top overlay reselects the first
     * tab.
     */
    private void initView(final boolean defalut, List<StartTabbarTab> tab) {

        // Fewer than five configured tabs, including null or empty, falls back to the five
        // defaults; for example a four-tab server list still produces five default TabHost tabs.
        if (EmptyUtils.isEmpty(tab) || (tab.size()) < 5) {
            // 设置默认底部按钮
            setDefultTab();
        } else {
            // 从后台读取底部按钮配置
            setNetworkTab(tab);
        }

        if (defalut) {
            addClickListener(); // 底部按钮点击事件监听器
        } else {
            // Single network listener: every branch switches the TabHost first, then adds the
            // extra step for the message or "my" tab.
            mNetworkTabView.setOnTabCheckListener(new CustomTabView.OnTabCheckListener() {
                @Override
                public void onTabSelected(View view, final int tabPos) {
                    // 如果点击的是消息，则先判断用户是否登录
                    MainTableButtonView.this.tabPos = tabPos;
                    int loadInt = Cfg.loadInt(mContext, "zong_id", 0);

                    // Message tab: with login-free chat it just switches; logged in and bound it
                    // switches; logged in but unbound it switches and opens phone binding; logged
                    // out it switches, stores "is_jump_login" as "1" and opens the one-tap login
                    // when the verification SDK reports it usable, else LoginActivity605 for
                    // result.
                    if (tabPos == messageIndex) {    //消息Tab

                        if (Utils.noLoginChat()) {
                            tabHost.setCurrentTab(tabPos);
                        } else {
                            if (Utils.isLogin()) {

                                if (Utils.isBind()) {
                                    tabHost.setCurrentTab(tabPos);
                                } else {
                                    tabHost.setCurrentTab(tabPos);
                                    // 跳转到绑定手机页面
                                    Utils.jumpBindingPhone(mContext);
                                }

                            } else {
                                tabHost.setCurrentTab(tabPos);
                                Cfg.saveStr(mContext, "is_jump_login", "1");

                                if (JVerificationInterface.checkVerifyEnable(mContext)) {
                                    mContext.startActivity(new Intent(mContext, AutoLoginControler.class));
                                } else {
                                    Intent intent = new Intent(mContext, LoginActivity605.class);
                                    intent.putExtra("news", "1");

                                    mContext.startActivityForResult(intent, NEWS_CODE);
                                }
                            }
                        }
                    } else if (tabPos == myIndex) {
                        // "My" tab: after switching, starts a login pre-fetch with a 5000 ms
                        // timeout whose result is only logged.
                        tabHost.setCurrentTab(tabPos);
                        //我的Tab
                        JVerificationInterface.preLogin(mContext, 5000, new PreLoginListener() {

                            @Override
                            public void onResult(int code, String content) {
                                Log.e(TAG, "预取号code ==" + code + ",  content===" + content);
                            }
                        });
                    } else {
                        tabHost.setCurrentTab(tabPos);
                    }
                }
            });
        }

        // 底部首页按钮-事件
        tabHomeTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHomeTopClickListener != null) {
                    onHomeTopClickListener.onHomeTopClick(tabHomeTop.isTabTop(), tabHomeTop);
                }

                if (defalut){//本地

                    // Played here because setCheckedPos animates only when the position changes,
                    // so a tap while already on tab 0 would otherwise show no animation.
                    bnBottom[0].startAnimation(mScaleAnimation);
                    // 切换到第一个label
                    bnBottomClickListener(0);
                }else {//定位
                    mNetworkTabView.setCurrentItem(0);
                }

            }
        });
    }

    /**
     * Adds the five default tabs in the order home, TaoActivity, CommunityActivity, messages,
     * personal, matching bnBottom indexes 0..4; switching is by position, so the tag strings are
     * not used for lookup.
     */
    private void setDefultTab() {
        // 五个主tab
        final TabHost.TabSpec taba = tabHost.newTabSpec("首页");
        final TabHost.TabSpec tabb = tabHost.newTabSpec("社区");
        final TabHost.TabSpec tabc = tabHost.newTabSpec("淘整形");
        final TabHost.TabSpec tabd = tabHost.newTabSpec("消息");
        final TabHost.TabSpec tabe = tabHost.newTabSpec("我的");
        Intent age;
        if ("1".equals(mForamSetType)) {
            taba.setIndicator("1").setContent(new Intent(mContext, H5HomeActivity.class));
        } else {
            taba.setIndicator("1").setContent(new Intent(mContext, HomeActivity.class));
        }
        Intent bgeg = new Intent(mContext, TaoActivity.class);
        bgeg.putExtra("isBeautyTool", "0");
        tabb.setIndicator("2").setContent(bgeg);

        age = new Intent(mContext, CommunityActivity.class);
        // Passes mTabCa through when hosted in MainTableActivity, otherwise "0".
        if (mContext instanceof MainTableActivity) {
            age.putExtra("tab_ca", ((MainTableActivity) mContext).mTabCa);
        } else {
            age.putExtra("tab_ca", "0");
        }

        tabc.setIndicator("3").setContent(age);
        // CLEAR_TOP clears activities above an existing message screen instead of stacking a new
        // one.
        tabd.setIndicator("4").setContent(new Intent(mContext, MessageFragmentActivity1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        tabe.setIndicator("5").setContent(new Intent(mContext, HomePersonActivity.class));

        tabHost.addTab(taba);
        tabHost.addTab(tabb);
        tabHost.addTab(tabc);
        tabHost.addTab(tabd);
        tabHost.addTab(tabe);
    }

    /**
     * Adds TabHost tabs in list order while the indicator carries the tab's index, so the list
     * must be ordered by index for TabHost positions to match the CustomTabView positions. Each
     * URL must be non-null.
     */
    private void setNetworkTab(List<StartTabbarTab> tab) {
        for (int i = 0; i < tab.size(); i++) {
            StartTabbarTab tabbarTab = tab.get(i);
            String url = tabbarTab.getUrl();
            int index = tabbarTab.getIndex();
            String title = tabbarTab.getTitle();
            // http URLs with "htmlhome" become the home tab and other http URLs the TaoActivity
            // tab; scheme URLs are checked for "community", then "message", then "my", so a URL
            // containing both "message" and "my" becomes the message tab. A URL matching none adds
            // no tab.
            if (url.startsWith("http")) {

                if (url.contains("htmlhome")) {//H5首页
                    Intent age;
                    if ("1".equals(mForamSetType)) {
                        age = new Intent(mContext, H5HomeActivity.class);
                    } else {
                        age = new Intent(mContext, HomeActivity.class);
                    }
                    tabHost.addTab(tabHost.newTabSpec(title).setIndicator(String.valueOf(index)).setContent(age));
                    // Each recognised tab stores its index under its own key ("home_index",
                    // "tao_index" and so on).
                    Cfg.saveInt(mContext, "home_index", index);
                } else {//淘整形
                    Intent intent = new Intent(mContext, TaoActivity.class);
                    // "tool" anywhere in the URL sets isBeautyTool to "1", otherwise "0", the same
                    // value the default tab passes.
                    if (url.contains("tool")) {
                        intent.putExtra("isBeautyTool", "1");
                    } else {
                        intent.putExtra("isBeautyTool", "0");
                    }
                    tabHost.addTab(tabHost.newTabSpec(title).setIndicator(String.valueOf(index)).setContent(intent));
                    Cfg.saveInt(mContext, "tao_index", index);
                }
            } else if (url.startsWith("yuemeischemes")) {//应用内scheme
                if (url.contains("community")) {//社区
                    Intent age = new Intent(mContext, CommunityActivity.class);
                    if (mContext instanceof MainTableActivity) {
                        age.putExtra("tab_ca", ((MainTableActivity) mContext).mTabCa);
                    } else {
                        age.putExtra("tab_ca", "0");
                    }
                    tabHost.addTab(tabHost.newTabSpec(title).setIndicator(String.valueOf(index)).setContent(age));
                    Cfg.saveInt(mContext, "community_index", index);
                } else if (url.contains("message")) {//消息
                    //以 CLEAR_TOP 启动消息页
                    Intent bge = new Intent(mContext, MessageFragmentActivity1.class);
                    bge.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Recorded so the check listener can recognise the message tab by position.
                    messageIndex = index;

                    tabHost.addTab(tabHost.newTabSpec(title).setIndicator(String.valueOf(index)).setContent(bge));
                    Cfg.saveInt(mContext, "message_index", index);
                } else if (url.contains("my")) {//我的
                    Intent aged = new Intent(mContext, HomePersonActivity.class);
                    // Recorded so the check listener can start the login pre-fetch for this
                    // position.
                    myIndex = index;

                    tabHost.addTab(tabHost.newTabSpec(title).setIndicator(String.valueOf(index)).setContent(aged));
                    Cfg.saveInt(mContext, "my_index", index);
                }
            }
        } // for
    }

    /**
     * Fills tabCacheData with five defaults at indexes 0..4 carrying titles and 3x drawable names
     * only; initNetworkView later overrides entries by index.
     */
    private void initData() {
        StartTabbarTab homeTab = new StartTabbarTab();
        homeTab.setIndex(0);
        homeTab.setTitle("首页");
        homeTab.setSelected_img_3x("home_home_selected");
        homeTab.setUnselected_img_3x("home_home_normal");
        tabCacheData.put(0, homeTab);

        StartTabbarTab taoTab = new StartTabbarTab();
        taoTab.setIndex(1);
        taoTab.setTitle("值得买");
        taoTab.setSelected_img_3x("home_tao_selected");
        taoTab.setUnselected_img_3x("home_tao_normal");
        tabCacheData.put(1, taoTab);

        StartTabbarTab CommunitytTab = new StartTabbarTab();
        CommunitytTab.setIndex(2);
        CommunitytTab.setTitle("研究院");
        CommunitytTab.setSelected_img_3x("home_community_selected");
        CommunitytTab.setUnselected_img_3x("home_community_normal");
        tabCacheData.put(2, CommunitytTab);

        StartTabbarTab messageTab = new StartTabbarTab();
        messageTab.setIndex(3);
        messageTab.setTitle("消息");
        messageTab.setSelected_img_3x("home_message_selected");
        messageTab.setUnselected_img_3x("home_message_normal");
        tabCacheData.put(3, messageTab);

        StartTabbarTab myTab = new StartTabbarTab();
        myTab.setIndex(4);
        myTab.setTitle("我的");
        myTab.setSelected_img_3x("home_my_selected");
        myTab.setUnselected_img_3x("home_my_normal");
        tabCacheData.put(4, myTab);
    }

    // 底部tab点击事件监听器
    private void addClickListener() {
        // Buttons 0 and 2 only switch tabs; the message and personal buttons add login steps.
        bnBottom[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bnBottomClickListener(0);

            }
        });

        bnBottom[1].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换到值得买页面
                bnBottomClickListener(1);
                // Saving "1" makes the badge stay hidden on later inflations as well.
                if (tabNewuser != null) {
                    Cfg.saveStr(mContext, "tao_newuser", "1");
                    tabNewuser.setVisibility(View.GONE);
                }
            }
        });

        bnBottom[2].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换到社区页面
                bnBottomClickListener(2);
            }
        });

        // 消息
        bnBottom[3].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login and binding flow as the network listener, but the diverted cases call
                // setCheckedPos directly, so only the direct cases pass through
                // bnBottomClickListener and its statistics.
                if (Utils.noLoginChat()) {
                    bnBottomClickListener(3);
                } else {
                    if (Utils.isLogin()) {

                        if (Utils.isBind()) {
                            bnBottomClickListener(3);
                        } else {
                            //选中按钮设置
                            setCheckedPos(3);
                            // 跳转到绑定手机页面
                            Utils.jumpBindingPhone(mContext);
                        }

                    } else {
                        //选中按钮设置
                        setCheckedPos(3);
                        Cfg.saveStr(mContext, "is_jump_login", "1");

                        if (JVerificationInterface.checkVerifyEnable(mContext)) {
                            mContext.startActivity(new Intent(mContext, AutoLoginControler.class));
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity605.class);
                            intent.putExtra("news", "1");

                            mContext.startActivityForResult(intent, NEWS_CODE);
                        }
                    }
                }

            }
        });

        // 个人中心
        bnBottom[4].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the tab first, then starts a login pre-fetch with a 5000 ms timeout
                // whose result is only logged.
                bnBottomClickListener(4);
                //预取号
                JVerificationInterface.preLogin(mContext, 5000, new PreLoginListener() {
                    @Override
                    public void onResult(int code, String content) {
                        Log.e(TAG, "code ==" + code + ",  content===" + content);
                    }
                });

            }
        });
    }

    /**
     * Local selection entry point: runs the aspect call, updates the buttons and TabHost through
     * setCheckedPos, then reports statistics.
     */
    private void bnBottomClickListener(int pos) {
        // The join point carries this view and pos and is built before the selection changes.
        AspectJPath.aspectOf().methodBottomClick(Factory.makeJP(null, this, this, pos)); // the aspect's @Before; no weaver runs
        setCheckedPos(pos);

        // Reports the 1-based position, so pos 0 is sent as "1".
        Utils.tongjiApp(mContext, "home_menu", (pos + 1) + "", "home", "1");
        // Positions 0..4 map to events "table_01" through "table_05"; any other position sends no
        // event.
        switch (pos) {
            case 0:

                StatisticalManage.getInstance().growingIO("table_01");
                break;
            case 1:
                StatisticalManage.getInstance().growingIO("table_02");
                break;
            case 2:
                StatisticalManage.getInstance().growingIO("table_03");
                break;
            case 3:
                StatisticalManage.getInstance().growingIO("table_04");
                break;
            case 4:

                StatisticalManage.getInstance().growingIO("table_05");
                break;
        }
    }

    // 更新底部选中的按钮
    public void setCheckedPos(int tabPos) {
        if (mNetworkTabView == null) {
            for (int i = 0; i < bnBottom.length; i++) {
                if (i == tabPos) {
                    tabHost.setCurrentTab(i); // 切换标签页
                    bnBottom[i].setChecked(true);

                    // The animation plays and the position is stored only on a real change;
                    // reselecting the current tab does neither.
                    if (tabPos != this.tabPos) {
                        // 实现点击放大动画
                        bnBottom[i].startAnimation(mScaleAnimation);
                        this.tabPos = tabPos;
                    }
                } else {
                    bnBottom[i].setChecked(false);
                }
            } // for
        } else {
            mNetworkTabView.setCurrentItem(tabPos);
        }

        // The home-top overlay shows only while the stored position is 0.
        if (this.tabPos == 0) {
            tabHomeTop.setVisibility(View.VISIBLE);
        } else {
            tabHomeTop.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置未读消息条数
     *
     * @param count 未读消息条数
     */
    @SuppressLint("SetTextI18n")
    public void setMessageNum(int count) {
        // Hidden for zero or when "isshenhe" is "1"; counts over 99 show "99+", so 150 shows "99+"
        // and 7 shows "7". tabMessageNum is set by either init path, so one must run first.
        if (count == 0 || "1".equals(Cfg.loadStr(mContext, "isshenhe", ""))) {
            tabMessageNum.setVisibility(View.GONE);
        } else {
            tabMessageNum.setVisibility(View.VISIBLE);
            if (count > 99) {
                tabMessageNum.setText("99+");
            } else {
                tabMessageNum.setText("" + count);
            }
        }
    }

    /**
     * Takes a View visibility constant; the prompt view is set by either init path.
     */
    public void setMessagePrompt(int visibility) {
        tabMessagePrompt.setVisibility(visibility);
    }

    /**
     * Takes a View visibility constant; the prompt view is set by either init path.
     */
    public void setPersonalPrompt(int visibility) {
        tabPersonalPrompt.setVisibility(visibility);
    }

    /**
     * Only one listener is kept; a new call replaces it and null is allowed, since the click
     * handler checks for null.
     */
    public void setOnHomeTopClickListener(OnHomeTopClickListener onHomeTopClickListener) {
        this.onHomeTopClickListener = onHomeTopClickListener;
    }

    /**
     * isTop is HomeTopView.isTabTop() at the moment of the click.
     */
    public interface OnHomeTopClickListener {
        void onHomeTopClick(boolean isTop, HomeTopView view);
    }
}
