/*
 * Shows a channel page for a category picked elsewhere: a title bar with search and cart, a module
 * list, a row of first-level label tabs with their pages, and four bottom tabs of products,
 * hospitals, doctors and diaries. The label ids arrive as intent extras in initView and are copied
 * into detailsBean in initData. initData then fires the project request and the category-dialog
 * request, and wires the bottom tabs and the app bar. Each project response feeds setTopData,
 * which requests the label list and builds or refreshes the module list and top tabs. It also
 * feeds setTabLayout, which builds the bottom pages once and later pushes new lists into them.
 * Picking a top page writes its ids into detailsBean and calls refresh, so detailsBean is the
 * filter state that every request reads.
 */
package com.module.home.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseActivity;
import com.module.base.view.YMBaseFragment;
import com.module.base.view.YMTabLayoutAdapter;
import com.module.base.view.YMTabLayoutIndicator2;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.adapter.CategoryAdapter;
import com.module.commonview.utils.DialogUtils;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.commonview.view.TaoScreenTitleView;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.adapter.ProjectDetailsManualAdapter;
import com.module.home.fragment.ChannelSelectFrament;
import com.module.home.fragment.ProjectDiaryFragment;
import com.module.home.fragment.ProjectDoctorFragment;
import com.module.home.fragment.ProjectHospitalFragment;
import com.module.home.fragment.ProjectSkuFragment;
import com.module.home.model.api.ChannelCategoryApi;
import com.module.home.model.api.ProjectDetailsApi;
import com.module.home.model.api.UpDateexCludetaoApi;
import com.module.home.model.bean.CategoryBean;
import com.module.home.model.bean.ChannelLabelData2;
import com.module.home.model.bean.ManualPosition;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.home.model.bean.ProjectDetailsData;
import com.module.home.model.bean.WikiAndBrand;
import com.module.home.view.AdaptiveHighlyViewPager;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.module.shopping.controller.activity.ShoppingCartActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initData reads the ids, title and source that initView stores from the intent, so initView must
 * run before initData.
 */
public class ChannelPartsActivity738 extends YMBaseActivity {

    @BindView(R.id.activity_channel_parts_titlebar)
    LinearLayout mTitlebar;          //标题栏
    @BindView(R.id.channel_parts_titlebar_goback)
    LinearLayout mTitlebarGoback;    //标题栏返回按钮
    @BindView(R.id.channel_parts_titlebar_title)
    TextView mTitlebarTitle;         //标题栏标题
    @BindView(R.id.channel_parts_titlebar_search)
    LinearLayout mTitlebarSearch;    //标题栏搜索按钮
    @BindView(R.id.channel_parts_titlebar_shopcar)
    RelativeLayout mTitlebarShopcar;  //标题栏购物车按钮
    @BindView(R.id.channel_parts_titlebar_num)
    TextView mTitlebarNum;           //标题栏购物车购物车数量显示

    @BindView(R.id.fragment_top_channel_tab)
    TabLayout fragment_top_channel_tab;
    @BindView(R.id.fragment_top_channel_pager)
    AdaptiveHighlyViewPager fragment_top_channel_pager;

    @BindView(R.id.fragment_bottom_channel_tab)
    TabLayout fragment_bottom_channel_tab;
    @BindView(R.id.fragment_bottom_channel_pager)
    ViewPager fragment_bottom_channel_pager;
    /**
     * Visible only while the app bar is collapsed; tapping it expands the bar again, which hides
     * it.
     */
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    /**
     * Module list fed by mListDatas through mProjectDetailsManualAdapter; hidden when no
     * first-level labels come back.
     */
    @BindView(R.id.fragment_channel_parts_list)
    RecyclerView fragment_channel_parts_list;
    @BindView(R.id.channel_appbar)
    AppBarLayout channel_appbar;

    @BindView(R.id.home_coordinator_layout)
    CoordinatorLayout home_coordinator_layout;

    /**
     * Titles and fragments of the top pager are kept in parallel, so index i in both lists is tab
     * i; setTop only appends to them.
     */
    private List<String> mPageTitleTopList = new ArrayList();
    private List<String> mPageTitleBottomList = new ArrayList<>();
    private List<YMBaseFragment> mFragmentTopList = new ArrayList();
    private List<YMBaseFragment> mFragmentBottomList = new ArrayList();
    /**
     * Position of the top page on screen; set from two_id by setTabCurPage and on each page
     * change, and read by setTabTopStyle to pick the bold tab.
     */
    private int TopCurIndex = 0;
    private ChannelSelectFrament channelSelectFrament;
    /**
     * Stays false until the first successful label response. While false, setTopData requests
     * labels in first-load mode, which parses them and builds the top pager; afterwards it
     * requests in refresh mode.
     */
    private boolean isFirstLoadTopVp = false;
    /**
     * Raw ids from the intent extras; getChannelId picks the most specific non-empty one for
     * statistics and the category request.
     */
    public String one_id, two_id, three_id;
    public String title;      //  大类题目
    public String homeSource;

    /**
     * Label endpoint (channel, getPartAllLabel) used only by loadLabelData.
     */
    private BaseNetWorkCallBackApi mPartAllLabelApi;


    /**
     * First-level labels, each with a name, an id and a child list; parsed only on the first load,
     * so later refreshes reuse the same tabs.
     */
    private List<ChannelLabelData2> channelLabelData;
    private ProjectDetailsApi mProjectDetailsApi;   //项目详情接口
    private LoadingProgress mDialog;//加载框

    public ProjectDetailsManualAdapter mProjectDetailsManualAdapter;  //项目详情adapter
    /**
     * Last project response; loadLabelData reads its encyclopedia and brand parts to build the
     * merged module.
     */
    private ProjectDetailsData datas;  //顶部数据
    /**
     * Filter state handed to every child fragment and read by both requests; top-page changes
     * overwrite its second- and fourth-level ids.
     */
    private ProjectDetailsBean detailsBean; //请求参数
    /**
     * Modules for the list adapter; replaced by each project response (an empty list when the
     * response has none) and then extended by loadLabelData with at most one wiki-and-brand entry.
     */
    private ArrayList<ManualPosition> mListDatas;  //所有模块数据集合


    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_parts738;
    }

    @Override
    protected void initView() {
        // Any extra may be absent; the request builders skip empty ids and "0", and getChannelId
        // falls back to a less specific id.
        one_id = getIntent().getStringExtra("one_id");
        two_id = getIntent().getStringExtra("two_id");
        three_id = getIntent().getStringExtra("three_id");
        title = getIntent().getStringExtra("title");
        homeSource = getIntent().getStringExtra("home_source");

        mProjectDetailsApi = new ProjectDetailsApi();

        mPartAllLabelApi = new BaseNetWorkCallBackApi("channel", "getPartAllLabel");

        // Created here but first shown by refresh; the initial request from initData runs without
        // it, while loadLabelData stops it after every label response.
        mDialog = new LoadingProgress(mContext);
        QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        // Title bar height in pixels is 50dp plus the inherited statusbarHeight, so its content
        // clears the status bar drawn in light mode.
        setLayoutParams(mTitlebar, Utils.dip2px(50) + statusbarHeight);
    }

    //标题栏
    private void setTopTitle() {
        mTitlebarTitle.setText(title);

        mTitlebarGoback.setOnClickListener(new View.OnClickListener() {//标题栏返回按钮
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTitlebarSearch.setOnClickListener(new View.OnClickListener() {//标题栏搜索按钮
            @Override
            public void onClick(View v) {
                // Returns early when Utils.isFastDoubleClick reports a repeated tap, so a quick
                // double tap opens one search screen.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("id", getChannelId());
                YmStatistics.getInstance().tongjiApp(new EventParamData("channel_search"), stringStringHashMap, new ActivityTypeData("96"));
                Intent intent = new Intent(mContext, SearchAllActivity668.class);
                intent.putExtra("type", "4");
                startActivity(intent);
            }
        });

        // Reads the cached count once here; onRestart reads it again when the user returns, for
        // example from the cart screen.
        setCartNum();// 购物车列表总数量显示
        mTitlebarShopcar.setOnClickListener(new View.OnClickListener() {//标题栏购物车按钮
            @Override
            public void onClick(View v) {
                // Logs the cart click with the channel id and page type 96 before opening the
                // cart.
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("id", getChannelId());
                YmStatistics.getInstance().tongjiApp(new EventParamData("shopping_cart_click"), stringStringHashMap, new ActivityTypeData("96"));
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
            }
        });

        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collapsed-state branch in setBottomTable shows this button, and expanding
                // the bar hides it again through the expanded branch.
                if (channel_appbar != null) {
                    channel_appbar.setExpanded(true, true);
                }
            }
        });
    }

    /**
     * Requests the label list with the current detailsBean ids and, on success, appends the
     * wiki-and-brand module and redraws. An empty isRefreshTop means first load: labels are parsed
     * and setTop builds the top pager. "1" means refresh: existing labels and tabs stay and only
     * the module list is updated. Ids that are empty or "0" are not sent.
     */
    private void loadLabelData(final String isRefreshTop) {
        if (!TextUtils.isEmpty(detailsBean.getFourLabelId()) && !"0".equals(detailsBean.getFourLabelId())) {
            mPartAllLabelApi.addData("labelID", detailsBean.getFourLabelId());
        }
        if (!TextUtils.isEmpty(detailsBean.getTwoLabelId()) && !"0".equals(detailsBean.getTwoLabelId())) {
            mPartAllLabelApi.addData("parentLabelID", detailsBean.getTwoLabelId());
        }
        mPartAllLabelApi.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only code "1" counts as success; other codes leave the page as it was, but the
                // loading dialog is stopped either way.
                if ("1".equals(serverData.code)) {
                    // Set first so that every later project response takes the refresh branch of
                    // setTopData.
                    isFirstLoadTopVp = true;
                    if (TextUtils.isEmpty(isRefreshTop)) {
                        // A refresh keeps the list the tabs were built from, so tab i and
                        // channelLabelData.get(i) stay aligned for onPageSelected.
                        channelLabelData = JSONUtil.jsonToArrayList(serverData.data, ChannelLabelData2.class);
                    }
                    /**
                     * 百科和品牌的合并*/
                    WikiAndBrand xiWikiAndBrand = new WikiAndBrand();

                    ManualPosition position = new ManualPosition();

                    // The encyclopedia counts only when it exists and has a non-empty id; the
                    // brand counts only when its list has at least one entry. Both branches add
                    // the brand the same way, so the result is the encyclopedia if valid plus the
                    // brand if non-empty.
                    if (datas.getLabelEncyclopedia() == null || EmptyUtils.isEmpty(datas.getLabelEncyclopedia().getId())) {
                        if (datas.getBrand() != null && datas.getBrand().getBrand_list() != null && datas.getBrand().getBrand_list().size() != 0) {
                            //把百科和品牌合成一个添加
                            xiWikiAndBrand.setBrand(datas.getBrand());
                        }
                    } else {
                        xiWikiAndBrand.setLabelEncyclopedia(datas.getLabelEncyclopedia());

                        if (datas.getBrand() != null &&
                                datas.getBrand().getBrand_list() != null && datas.getBrand().getBrand_list().size() != 0) {
                            //把百科和品牌合成一个添加
                            xiWikiAndBrand.setBrand(datas.getBrand());
                        }
                    }
                    position.setWikiAndBrand(xiWikiAndBrand);

                    // Adding at index size is an append, so the merged module goes after the
                    // server's modules; with neither part set nothing is added.
                    if (xiWikiAndBrand.getLabelEncyclopedia() != null || xiWikiAndBrand.getBrand() != null) {
                        mListDatas.add(mListDatas.size(),position);
                    }
                    // Top tabs are built only on first load, since setTop appends to the title and
                    // fragment lists and would otherwise add a second set of tabs.
                    if (TextUtils.isEmpty(isRefreshTop)) {
                        setTop();
                    }
                    setLabelData();
                }
                mDialog.stopLoading();
            }
        });
    }

    /**
     * 功能二级分类
     */
    private void setLabelData() {
        // Shows the module list only when first-level labels exist. The adapter is created on the
        // first call with mListDatas; later calls hand it the newly built list through
        // refreshData. A new ScrollLayoutManager is set on every call.
        if (!EmptyUtils.isEmpty(channelLabelData)) {
            fragment_channel_parts_list.setVisibility(View.VISIBLE);
            ScrollLayoutManager manager = new ScrollLayoutManager(mContext, 1, false);
            fragment_channel_parts_list.setLayoutManager(manager);
            if (mProjectDetailsManualAdapter == null) {
                if (channelLabelData != null) {
                    mProjectDetailsManualAdapter = new ProjectDetailsManualAdapter(mContext, mListDatas, 0, null);
                    fragment_channel_parts_list.setAdapter(mProjectDetailsManualAdapter);
                }
            } else {
                mProjectDetailsManualAdapter.refreshData(mListDatas);
            }
        } else {
            fragment_channel_parts_list.setVisibility(View.GONE);
        }
    }

    //功能一级分类
    private void setTop() {
        // Builds one top page per label, each a ChannelSelectFrament given the label's children,
        // detailsBean and the label id. Order matters: tabs exist only after setupWithViewPager,
        // and setTabCurPage must fix TopCurIndex before setTabTopStyle picks the bold tab. The
        // page listener is added last, so the initial setCurrentItem does not trigger refresh.
        if (!EmptyUtils.isEmpty(channelLabelData)) {
            for (int i = 0; i < channelLabelData.size(); i++) {
                mPageTitleTopList.add(channelLabelData.get(i).getName());
                mFragmentTopList.add(ChannelSelectFrament.newInstance(channelLabelData.get(i).getList(), detailsBean, channelLabelData.get(i).getId()));
            }
            mPagerAdapter = new YMTabLayoutAdapter(getSupportFragmentManager(), mPageTitleTopList, mFragmentTopList);
            fragment_top_channel_pager.setAdapter(mPagerAdapter);
            // Offscreen limit equals the page count, so every label page stays alive and keeps its
            // state while the user switches tabs.
            fragment_top_channel_pager.setOffscreenPageLimit(mPagerAdapter.getCount());
            fragment_top_channel_tab.setupWithViewPager(fragment_top_channel_pager);
            setTabCurPage();   //设置Tab当前显示
            setTabTopStyle();
            fragment_top_channel_tab.setVisibility(View.VISIBLE);
            fragment_top_channel_pager.setVisibility(View.VISIBLE);

            // Selected tab is drawn 16sp bold, an unselected one 14sp normal, the same styles
            // setTabTopStyle gives on first draw; exceptions from a tab without the custom view
            // are caught and printed.
            fragment_top_channel_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        if (tab != null) {
                            View customView = tab.getCustomView();
                            TextView title = (TextView) customView.findViewById(R.id.tv_tab);
                            title.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                            title.setTextSize(16);
                            title.setTypeface(Typeface.DEFAULT_BOLD);
                            tab.setCustomView(customView);
                        }
                        fragment_top_channel_pager.setCurrentItem(tab.getPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab != null) {
                        try {
                            View customView = tab.getCustomView();
                            TextView title = (TextView) customView.findViewById(R.id.tv_tab);
                            title.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                            title.setTextSize(14);
                            title.setTypeface(Typeface.DEFAULT);
                            tab.setCustomView(customView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            fragment_top_channel_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    fragment_top_channel_pager.requestLayout();
                    // Copies the new page's fourth-level id and its label id into detailsBean;
                    // refresh then reloads the project data, whose response calls loadLabelData in
                    // refresh mode with these ids.
                    TopCurIndex = i;
                    // The cast holds because setTop adds only ChannelSelectFrament pages to this
                    // adapter.
                    channelSelectFrament = (ChannelSelectFrament) mPagerAdapter.getItem(i);
                    if (channelSelectFrament != null) {
                        detailsBean.setFourLabelId(channelSelectFrament.getmFour_id());
                        if (!EmptyUtils.isEmpty(channelLabelData)) {
                            detailsBean.setTwoLabelId(channelLabelData.get(i).getId());
                        }
                        refresh();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } else {
            fragment_top_channel_tab.setVisibility(View.GONE);
            fragment_top_channel_pager.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter of the top pager; onPageSelected reads page fragments back from it.
     */
    private YMTabLayoutAdapter mPagerAdapter;

    //设置tabTop初始化时候当前标签页面
    private void setTabCurPage() {
        // Opens on the tab whose label id equals the second-level id; e.g. label ids 10, 20, 30
        // with two_id 20 give index 1. If no label matches, TopCurIndex keeps its current value.
        if (!TextUtils.isEmpty(detailsBean.getTwoLabelId()) && !"0".equals(detailsBean.getTwoLabelId())) {
            for (int i = 0; i < channelLabelData.size(); i++) {
                if (detailsBean.getTwoLabelId().equals(channelLabelData.get(i).getId())) {
                    TopCurIndex = i;
                    break;
                }
            }
        } else {
            TopCurIndex = 0;
        }
        fragment_top_channel_pager.setCurrentItem(TopCurIndex);
    }

    //刷新项目数据（根据 过滤条件）
    public void refresh() {
        // Shows the loading dialog; loadLabelData stops it after the label response that follows
        // the project response.
        if (mDialog != null) {
            mDialog.startLoading();
        }
        getProjectDetailsData();
    }

    @Override
    protected void initData() {
        // Maps the intent ids into the filter: one_id to level one, two_id to level two, and
        // three_id to the fourth-level slot, which both requests send as labelID.
        detailsBean = new ProjectDetailsBean();
        detailsBean.setOneLabelId(one_id);//一级
        detailsBean.setTwoLabelId(two_id);//二级
        detailsBean.setFourLabelId(three_id);//三级
        detailsBean.setTitle(title);
        detailsBean.setHomeSource(homeSource);

        // Listeners and cart badge are set first, then the project request whose response builds
        // both tab rows. setBottomTable only adds listeners, so it can run before the bottom tabs
        // exist; the category dialog request runs independently.
        setTopTitle();
        getProjectDetailsData();
        setBottomTable();
        categoryDialog();
    }

    private void setTabTopStyle() {
        // Gives every top tab a custom item_tablayout view with its title; the tab at TopCurIndex
        // gets the selected style so the first frame matches what the tab listener draws later.
        for (int i = 0; i < fragment_top_channel_tab.getTabCount(); i++) {
            TabLayout.Tab tab = fragment_top_channel_tab.getTabAt(i);
            if (tab != null) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tablayout, null);
                TextView title = inflate.findViewById(R.id.tv_tab);
                title.setText(mPageTitleTopList.get(i));
                if (i == TopCurIndex) {
                    TextView titleText = inflate.findViewById(R.id.tv_tab);
                    titleText.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                    titleText.setTextSize(16);
                    titleText.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    TextView titleText = inflate.findViewById(R.id.tv_tab);
                    titleText.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                    titleText.setTextSize(14);
                    titleText.setTypeface(Typeface.DEFAULT);
                }
                tab.setCustomView(inflate);
            }
        }
    }

    private void setBottomTable() {
        // Bottom tabs are drawn 17sp bold when selected and 15sp normal otherwise, the sizes
        // setTabBottomStyle uses on first draw. This listener is attached before the tabs exist;
        // setupWithViewPager in setTabLayout creates them later.
        fragment_bottom_channel_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    if (tab != null) {
                        View customView = tab.getCustomView();
                        TextView title = (TextView) customView.findViewById(R.id.tv_tab);
                        title.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                        title.setTextSize(17);
                        title.setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(customView);
                    }
                    fragment_bottom_channel_pager.setCurrentItem(tab.getPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View customView = tab.getCustomView();
                        TextView title = (TextView) customView.findViewById(R.id.tv_tab);
                        title.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                        title.setTextSize(15);
                        title.setTypeface(Typeface.DEFAULT);
                        tab.setCustomView(customView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // App bar state drives the bottom pager's top margin. When collapsed, a margin of
        // statusbarHeight pushes it down by the status bar height and iv_open appears; expanded or
        // idle reset the margin to 0 and hide the button.
        channel_appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED://展开状态
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragment_bottom_channel_pager.getLayoutParams();
                        params.topMargin = 0;
                        fragment_bottom_channel_pager.setLayoutParams(params);
                        iv_open.setVisibility(View.GONE);
                        break;
                    case IDLE:
                        params = (ViewGroup.MarginLayoutParams) fragment_bottom_channel_pager.getLayoutParams();
                        params.topMargin = 0;
                        fragment_bottom_channel_pager.setLayoutParams(params);
                        iv_open.setVisibility(View.GONE);
                        break;
                    case COLLAPSED://折叠状态
                        params = (ViewGroup.MarginLayoutParams) fragment_bottom_channel_pager.getLayoutParams();
                        params.topMargin = statusbarHeight;
                        fragment_bottom_channel_pager.setLayoutParams(params);
                        iv_open.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Most specific non-empty id wins: three_id, then two_id, then one_id, else an empty string.
     * E.g. three_id empty and two_id "5" returns "5". Unlike the request builders, "0" counts as a
     * value here.
     */
    public String getChannelId() {
        if (!TextUtils.isEmpty(three_id)) {
            return three_id;
        } else if (!TextUtils.isEmpty(two_id)) {
            return two_id;
        } else if (!TextUtils.isEmpty(one_id)) {
            return one_id;
        } else return "";
    }

    /**
     * 设置购物车数量
     */
    public void setCartNum() {
        // The count is a cached string defaulting to "0"; the badge shows only for a non-empty
        // value other than "0", so "3" shows 3 and "0" hides it.
        String cart_number = Cfg.loadStr(mContext, "cart_number", "0");
        if (!TextUtils.isEmpty(cart_number) && !"0".equals(cart_number)) {
            mTitlebarNum.setVisibility(View.VISIBLE);
            mTitlebarNum.setText(cart_number);
        } else {
            mTitlebarNum.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the project request with the filter in detailsBean, always page 1 and listType 1. On
     * success the response becomes datas and its modules become mListDatas before the top part and
     * bottom tabs are updated.
     */
    public void getProjectDetailsData() {
        if (!TextUtils.isEmpty(detailsBean.getTwoLabelId()) && !"0".equals(detailsBean.getTwoLabelId())) {
            mProjectDetailsApi.addData("parentLabelID", detailsBean.getTwoLabelId());
        }
        if (!TextUtils.isEmpty(detailsBean.getFourLabelId()) && !"0".equals(detailsBean.getFourLabelId())) {
            mProjectDetailsApi.addData("labelID", detailsBean.getFourLabelId());
        }
        mProjectDetailsApi.addData("listType", "1");
        mProjectDetailsApi.addData("homeSource", detailsBean.getHomeSource());
        mProjectDetailsApi.addData("page", "1");
        mProjectDetailsApi.getCallBack(mContext, mProjectDetailsApi.getProjectDetailsHashMap(), new BaseCallBackListener<ProjectDetailsData>() {
            @Override
            public void onSuccess(ProjectDetailsData data) {
                datas = data;
                if (datas != null) {
                    mListDatas = datas.getManualPosition();
                }
                if (mListDatas == null) {
                    mListDatas = new ArrayList<>();
                }
                // 设置数据
                setTopData(datas);
                setTabLayout(datas);
                ll_head.setBackgroundResource(R.drawable.shape_channel_bg_ffe6ef_ffe7dc);
            }
        });
    }


    /**
     * The first response builds the four bottom pages (featured, hospitals, doctors, diaries) from
     * its lists. Every later response finds mFragmentBottomList non-empty and passes the new lists
     * and detailsBean to each fragment's setRefreshData instead.
     */
    private void setTabLayout(ProjectDetailsData data) {
        if (mFragmentBottomList.size() == 0) {
            mPageTitleBottomList.add("精选");
            mPageTitleBottomList.add("医院");
            mPageTitleBottomList.add("医生");
            mPageTitleBottomList.add("日记");

            ProjectSkuFragment fragment = ProjectSkuFragment.newInstance(data.getTaoList(), data.getComparedConsultative(), data.getRecommend_tao_list(), detailsBean);
            ProjectHospitalFragment fragment1 = ProjectHospitalFragment.newInstance(data.getHospitalList(), detailsBean);
            ProjectDoctorFragment fragment2 = ProjectDoctorFragment.newInstance(data.getDoctorsList(), detailsBean);
            mFragmentBottomList.add(fragment);
            mFragmentBottomList.add(fragment1);
            mFragmentBottomList.add(fragment2);
            mFragmentBottomList.add(ProjectDiaryFragment.newInstance(data.getDiaryList(), detailsBean));
            YMTabLayoutAdapter adapter = new YMTabLayoutAdapter(getSupportFragmentManager(), mPageTitleBottomList, mFragmentBottomList);
            fragment_bottom_channel_pager.setAdapter(adapter);
            fragment_bottom_channel_tab.setupWithViewPager(fragment_bottom_channel_pager);
            // Reads page 0 back from the adapter to check for the sku filter bar; when present, it
            // gets the status bar height and its click collapses the app bar.
            ProjectSkuFragment skuFragment = (ProjectSkuFragment) adapter.getItem(0);
            if (skuFragment.mSkuScreen != null) {
                fragment.mSkuScreen.setRawHeight(statusbarHeight);
                fragment.mSkuScreen.setClickListener(new TaoScreenTitleView.ClickListener() {
                    @Override
                    public void onClickListener() {
                        if(channel_appbar != null){
                            channel_appbar.setExpanded(false, true);
                        }
                    }
                });
            }
            if (fragment1 != null){
                fragment1.setRawHeight(statusbarHeight);
            }
            if (fragment2 != null){
                fragment2.setRawHeight(statusbarHeight);
            }

            YMTabLayoutIndicator2.newInstance().reflex(fragment_bottom_channel_tab, Utils.dip2px(1), Utils.dip2px(1));
            setTabBottomStyle();
            // Limit 4 matches the four bottom pages, so none of them is destroyed when switching
            // tabs.
            fragment_bottom_channel_pager.setOffscreenPageLimit(4);
        } else {
            // Dispatch is by type, so list order does not matter; the featured page gets the tao
            // list and comparison data here, while the recommended list is passed only at
            // creation.
            for (YMBaseFragment fragment : mFragmentBottomList) {
                if (fragment instanceof ProjectSkuFragment) {
                    ((ProjectSkuFragment) fragment).setRefreshData(data.getTaoList(), data.getComparedConsultative(), detailsBean);
                } else if (fragment instanceof ProjectHospitalFragment) {
                    ((ProjectHospitalFragment) fragment).setRefreshData(data.getHospitalList(), detailsBean);
                } else if (fragment instanceof ProjectDoctorFragment) {
                    ((ProjectDoctorFragment) fragment).setRefreshData(data.getDoctorsList(), detailsBean);
                } else if (fragment instanceof ProjectDiaryFragment) {
                    ((ProjectDiaryFragment) fragment).setRefreshData(data.getDiaryList(), detailsBean);
                }
            }
        }
    }

    /**
     * Like setTabTopStyle but fixed on tab 0, since a pager given a new adapter starts on its
     * first page.
     */
    private void setTabBottomStyle() {
        for (int i = 0; i < fragment_bottom_channel_tab.getTabCount(); i++) {
            TabLayout.Tab tab = fragment_bottom_channel_tab.getTabAt(i);
            if (tab != null) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tablayout, null);
                TextView title = inflate.findViewById(R.id.tv_tab);
                title.setText(mPageTitleBottomList.get(i));

                if (i == 0) {
                    TextView titleText = inflate.findViewById(R.id.tv_tab);
                    titleText.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                    titleText.setTextSize(17);
                    titleText.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    TextView titleText = inflate.findViewById(R.id.tv_tab);
                    titleText.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                    titleText.setTextSize(15);
                    titleText.setTypeface(Typeface.DEFAULT);
                }
                tab.setCustomView(inflate);
            }
        }
    }

    /**
     * Before the first label success it requests labels in first-load mode. After it, it sets
     * mListDatas and datas from data again, as the caller already did, and requests in refresh
     * mode. A null mContext also takes the second branch.
     */
    private void setTopData(ProjectDetailsData data) {
        if (!isFirstLoadTopVp && mContext != null) {
            loadLabelData("");
        } else {
            if (data != null) {
                mListDatas = data.getManualPosition();
                if (mListDatas == null) {
                    mListDatas = new ArrayList<>();
                }
                datas = data;
            }
            loadLabelData("1");
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onRestart() {
        super.onRestart();
        setCartNum();// 购物车数量显示
    }

    /**
     * Asks the category endpoint about this channel; only code "1" with is_show_alert "1" logs the
     * exposure event and shows the dialog. tao_list holds batches of items, and the dialog
     * adapter's getmCount() is used as the index of the batch on screen.
     */
    private void categoryDialog() {
        final ChannelCategoryApi api = new ChannelCategoryApi();
        Map<String, Object> map = new HashMap<>();
        map.put("board_id", getChannelId());
        api.getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    final CategoryBean categoryBean = JSONUtil.TransformSingleBean(serverData.data, CategoryBean.class);
                    if (categoryBean != null && categoryBean.getIs_show_alert().equals("1")) {
                        YmStatistics.getInstance().tongjiApp(categoryBean.getExposure_event_params());
                        DialogUtils.showCategoryDialog(mContext, categoryBean, new DialogUtils.CallBack3() {
                            @Override
                            public void onItemClick(int position, CategoryAdapter adapter) {

                                // A tap first reports the channel through getUpdateexCludetao,
                                // then logs the item's event and opens its detail page with source
                                // and objid set to 0.
                                getUpdateexCludetao(categoryBean, getChannelId());

                                YmStatistics.getInstance().tongjiApp(categoryBean.getTao_list().get(adapter.getmCount()).get(position).getEvent_params());
                                Intent intent = new Intent(mContext, TaoDetailActivity.class);
                                intent.putExtra("id", categoryBean.getTao_list().get(adapter.getmCount()).get(position).getId());
                                intent.putExtra("source", "0");
                                intent.putExtra("objid", "0");
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void onSee(CategoryAdapter adapter, TextView textView) {
                                // Steps to the next batch, going back to batch 0 after batch 2;
                                // e.g. from 0 it loads batch 1 and passes index 1. The button text
                                // is chosen from getmCount() read after the update: 重新查看 at batch
                                // 2, otherwise 换一批.
                                if (adapter.getmCount() == 2) {
                                    adapter.updata(categoryBean.getTao_list().get(0), 0);
                                } else {
                                    adapter.updata(categoryBean.getTao_list().get(adapter.getmCount() + 1), adapter.getmCount() + 1);
                                }
                                if (adapter.getmCount() == 2) {
                                    textView.setText("重新查看");
                                } else {
                                    textView.setText("换一批");
                                }
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    }
                }
            }
        });
    }

    private void getUpdateexCludetao(CategoryBean prompt_info, String url_id) {
        // Only alert type "1" reports; it sends the board id and list_source 1 and ignores the
        // response.
        if (!TextUtils.isEmpty(prompt_info.getAlert_type()) && prompt_info.getAlert_type().equals("1")) {
            UpDateexCludetaoApi api = new UpDateexCludetaoApi();
            Map<String, Object> map = new HashMap<>();
            map.put("board_id", url_id);
            map.put("list_source", "1");
            api.getCallBack(mContext, map, new BaseCallBackListener() {
                @Override
                public void onSuccess(Object o) {
                }
            });
        }
    }


    /**
     * Height is in pixels and replaces the existing value; getLayoutParams must not return null,
     * so the view needs layout params already.
     */
    public void setLayoutParams(View view, int Height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = Height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Collapses the header with animation, like a click on the sku filter bar; does nothing if the
     * app bar is not bound.
     */
    public void closeAppBar() {
        if(channel_appbar != null){
            channel_appbar.setExpanded(false, true);
        }
    }
}
