/*
 * Shows search results for one keyword as seven swipeable tabs, each backed by its own child
 * fragment, with an optional header block above the tabs. Before any tab exists, initView reads
 * the arguments and builds the list searchResultsUiDatas, from which the tab titles, the pager
 * fragments and every tab index are derived. Child fragments report their current search
 * parameters through callbacks, which are stored per tab in fragmentUrlList; invokeMapModeActivity
 * later reads the selected tab's slot to open the map screen. The header is fetched in initData,
 * and tab selection decides whether it is shown. Scrolling of the app bar switches pull-to-refresh
 * on or off in every child.
 */
package com.module.home.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.base.view.YMTabLayoutAdapter;
import com.module.base.view.YMTabLayoutIndicator2;
import com.module.commonview.module.bean.TaoScreenTitleData;
import com.module.doctor.model.api.LodHotIssueDataApi;
import com.module.home.controller.activity.MapModeActivity;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.home.model.bean.SearchResultsUiData;
import com.module.home.model.bean.SearchTitleData;
import com.module.home.model.bean.SearchTitleList;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;
import com.module.community.statistical.AspectJPath;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab host for the search results screen; hosting activities receive keyword taps through
 * OnEventClickListener.
 */
public class SearchResultsFragment extends YMBaseFragment {
    @BindView(R.id.search_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.search_app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.search_view_page)
    ViewPager mViewPage;
    @BindView(R.id.search_coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.search_tablayout_top)
    FrameLayout mTablayoutTop;

    /**
     * Tab titles in display order, copied from searchResultsUiDatas so that index i matches pager
     * page i.
     */
    private List<String> titleDatas;
    /**
     * Extra search parameters from the arguments, passed only to the goods tab's fragment.
     */
    public String mUrlParams;

    private String mKey;
    /**
     * Index of the current tab: first taken from the "pos" argument, then kept current by
     * tabSelected on every page change.
     */
    private int mSelectPos;
    private LodHotIssueDataApi lodHotIssueDataApi;
    /**
     * Parsed header response, null until loadTitleData succeeds; onTabSelected reads its type to
     * decide header visibility.
     */
    private SearchTitleData mTopData;
    /**
     * Header fragment shown in mTablayoutTop; stays null until a response with a non-empty list
     * arrives, and is replaced on each such response.
     */
    private SearchResultsTopFragment searchResultsTopFragment;
    private OnEventClickListener onEventClickListener;
    private int[] mIconUnselectIds = {
            R.drawable.tab1_icon_no,
            R.drawable.tab2_icon_no,
            R.drawable.tab3_icon_no,
            R.drawable.tab4_icon_no,
            R.drawable.tab5_icon_no,
            R.drawable.tab6_icon_no,
            R.drawable.tab7_icon_no,
            R.drawable.tab8_icon_no};
    private int[] mIconSelectIds = {
            R.drawable.tab1_icon_yes,
            R.drawable.tab2_icon_yes,
            R.drawable.tab3_icon_yes,
            R.drawable.tab4_icon_yes,
            R.drawable.tab5_icon_yes,
            R.drawable.tab6_icon_yes,
            R.drawable.tab7_icon_yes,
            R.drawable.tab8_icon_yes};
    private TaoScreenTitleData mTaoScreenTitleData;
    private YMTabLayoutAdapter tabLayoutAdapter;
    private String TAG = "SearchResultsFragment";
    /**
     * Single source of the tabs: entry order fixes both the tab index and the page index.
     */
    private ArrayList<SearchResultsUiData> searchResultsUiDatas = new ArrayList<>();
    private final String DOCTOR = "医生";
    private final String HOSPITAL = "医院";
    /**
     * One parameter string per tab, indexed like searchResultsUiDatas; each starts as "" and is
     * overwritten by that tab's onSearchParaClick callback.
     */
    public String[] fragmentUrlList;

    public SearchResultsFragment() {

    }

    /**
     * The bundle keys written here ("key", "pos", "urlParams") are the ones initView reads back;
     * selectPos must index one of the seven tabs, since initView dereferences getTabAt(selectPos)
     * directly.
     */
    public static SearchResultsFragment newInstance(String key, int selectPos, String urlParams) {
        SearchResultsFragment view = new SearchResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putInt("pos", selectPos);
        bundle.putString("urlParams", urlParams);
        view.setArguments(bundle);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_results_view;
    }

    @Override
    protected void initView(View mView) {
        // When hosted by SearchAllActivity668, that activity's own list is hidden so that only
        // these results show.
        if (getActivity() instanceof SearchAllActivity668) {
            ((SearchAllActivity668) getActivity()).mRecycler.setVisibility(View.GONE);
        }

        // Arguments are read before setUiData because the child fragments are created there with
        // mKey and mUrlParams.
        if (getArguments() != null) {
            mKey = getArguments().getString("key");
            mSelectPos = getArguments().getInt("pos");
            mUrlParams = getArguments().getString("urlParams");
        }
        Log.e(TAG, "mKey == " + mKey);
        // setUiData must run first: the titles and fragments below are both derived from the list
        // it fills.
        setUiData();
        titleDatas = getTitleDatas();
        List<YMBaseFragment> fragmentDatas = getFragmentDatas();

        tabLayoutAdapter = new YMTabLayoutAdapter(getChildFragmentManager(), titleDatas, fragmentDatas);
        mViewPage.setAdapter(tabLayoutAdapter);
        // setupWithViewPager creates one tab per adapter page, so the custom tab views can be
        // installed only after this call.
        mTabLayout.setupWithViewPager(mViewPage);
        // setTabStyle styles the mSelectPos tab as selected by hand, because the selection
        // listener below is not registered yet when the next line selects that tab.
        setTabStyle();
        mTabLayout.getTabAt(mSelectPos).select();
        YMTabLayoutIndicator2.newInstance().reflex(mTabLayout, Utils.dip2px(1), Utils.dip2px(1));
        fragmentListening();

        // Registered after the initial select, so tabSelected runs only for later page changes;
        // each one records the new position in mSelectPos.
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    if (tab != null) {
                        View customView = tab.getCustomView();
                        TextView tv = customView.findViewById(R.id.tv_tab);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                        tv.setTextSize(17);
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(customView);
                    }
                    // 切换fragmentContent
                    mViewPage.setCurrentItem(tab.getPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When the header result is of type "doctor" or "hospital", the header is hidden
                // only while the matching tab is selected. Example: type "doctor" gives index 3
                // (the "医生" tab), so selecting tab 3 hides it and selecting any other tab shows it
                // again. If the type is neither value, index stays -1 and the header is always
                // shown.
                if (mTopData != null && mTopData.getData() != null) {
                    String type = mTopData.getData().getType();
                    Log.e(TAG, "type == " + type);
                    int index = -1;
                    if ("doctor".equals(type)) {
                        index = getDoctorHospitalIndex(DOCTOR);
                    } else if ("hospital".equals(type)) {
                        index = getDoctorHospitalIndex(HOSPITAL);
                    }

                    if (index >= 0 && tab.getPosition() == index) {
                        // When a header fragment exists, its own view is toggled; otherwise the
                        // container itself is toggled.
                        if (searchResultsTopFragment != null) {
                            if (searchResultsTopFragment.mTopView != null) {
                                searchResultsTopFragment.mTopView.setVisibility(View.GONE);
                            }
                        } else {
                            mTablayoutTop.setVisibility(View.GONE);
                        }
                    } else {
                        if (searchResultsTopFragment != null) {
                            if (searchResultsTopFragment.mTopView != null) {
                                searchResultsTopFragment.mTopView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mTablayoutTop.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View customView = tab.getCustomView();
                        TextView tv = customView.findViewById(R.id.tv_tab);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                        tv.setTextSize(15);
                        tv.setTypeface(Typeface.DEFAULT);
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
    }

    /**
     * Builds the seven tabs. Each pairs a type code with a title and creates the child fragment
     * with mKey and that code. The order in which entries are added, not the order in which they
     * are created, fixes the tab indexes: 0 "8", 1 "4", 2 "5" (医院), 3 "1" (医生), 4 "3", 5 "7", 6
     * "2".
     */
    private void setUiData() {
        SearchResultsUiData all = new SearchResultsUiData("8", "综合");
        SearchResultsUiData shop = new SearchResultsUiData("4", "商品");
        SearchResultsUiData dailyNote = new SearchResultsUiData("3", "日记");
        SearchResultsUiData postings = new SearchResultsUiData("7", "帖子");
        SearchResultsUiData doctor = new SearchResultsUiData("1", "医生");
        SearchResultsUiData hospital = new SearchResultsUiData("5", "医院");
        SearchResultsUiData question = new SearchResultsUiData("2", "问答");

        all.setFragment(SearchResultsAllFragment.newInstance(mKey, all.getType()));
        shop.setFragment(SearchResultsTaoFragment.newInstance(mKey, shop.getType(), "", mUrlParams));
        dailyNote.setFragment(SearchResultsDailyFragment.newInstance(mKey, dailyNote.getType(), ""));
        postings.setFragment(SearchResultsBBsFragment.newInstance(mKey, postings.getType()));
        doctor.setFragment(SearchResultsDocFragment.newInstance(mKey, doctor.getType()));
        hospital.setFragment(SearchResultsHosFragment.newInstance(mKey, hospital.getType()));
        question.setFragment(SearchResultsAskFragment.newInstance(mKey, question.getType()));

        searchResultsUiDatas.add(all);
        searchResultsUiDatas.add(shop);
        searchResultsUiDatas.add(hospital);
        searchResultsUiDatas.add(doctor);
        searchResultsUiDatas.add(dailyNote);
        searchResultsUiDatas.add(postings);
        searchResultsUiDatas.add(question);

        // Sized from the list so that every tab has a slot, and filled with "" so that no slot is
        // null before its child reports.
        fragmentUrlList = new String[searchResultsUiDatas.size()];
        for (int i = 0; i < fragmentUrlList.length; i++) {
            fragmentUrlList[i] = "";
        }
    }

    /**
     * Replaces each tab's default view with item_tablayout, titled from titleDatas at the same
     * index; the tab at mSelectPos gets the selected style (17sp bold) and every other tab the
     * unselected style (15sp regular).
     */
    private void setTabStyle() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                //自定义布局
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_tablayout, null);
                TextView title = tabView.findViewById(R.id.tv_tab);
                title.setText(titleDatas.get(i));
                if (i == mSelectPos) {
                    TextView tv = tabView.findViewById(R.id.tv_tab);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                    tv.setTextSize(17);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    TextView tv = tabView.findViewById(R.id.tv_tab);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                    tv.setTextSize(15);
                    tv.setTypeface(Typeface.DEFAULT);
                }
                tab.setCustomView(tabView);
            }
        }
    }

    /**
     * Calls the AspectJPath searchAllTab hook with a join point built from this fragment and the
     * position, then stores the position. The hook's UnsupportedEncodingException is only printed,
     * so mSelectPos is updated either way.
     */
    private void tabSelected(int selectPos) {
        try { AspectJPath.aspectOf().searchAllTab(Factory.makeJP(null, this, this, selectPos)); } catch (java.io.UnsupportedEncodingException e) { e.printStackTrace(); } // the aspect's @Before; no weaver runs
        Log.e(TAG, "selectPos == " + selectPos);
        mSelectPos = selectPos;
    }

    /**
     * Wires each child's callbacks by checking its concrete type. finalI copies the loop index so
     * that each anonymous listener writes to its own tab's slot in fragmentUrlList.
     */
    private void fragmentListening() {
        for (int i = 0; i < searchResultsUiDatas.size(); i++) {
            YMBaseFragment fragment = searchResultsUiDatas.get(i).getFragment();
            final int finalI = i;
            if (fragment instanceof SearchResultsAllFragment) {
                ((SearchResultsAllFragment) fragment).setOnEventClickListener(new SearchResultsAllFragment.OnEventClickListener() {
                    @Override
                    public void onSearchParaClick(String urlParams) {
                        // Stores this tab's parameters, then reruns the tracking hook for the
                        // current tab; mSelectPos itself does not change.
                        fragmentUrlList[finalI] = urlParams;
                        tabSelected(mSelectPos);
                    }

                    @Override
                    public void onSearchKeyClick(String key) {
                        // Keyword taps inside a child are forwarded to the host only when a
                        // listener has been set, and are dropped otherwise.
                        if (onEventClickListener != null) {
                            onEventClickListener.onSearchKeyClick(key);
                        }
                    }

                    @Override
                    public void onSearchMoreClick(String type) {
                        Log.e(TAG, "type == " + type);
                        // Maps a type code to its tab and selects it. Example: "4" gives index 1,
                        // the goods tab. Unknown codes give -1 and are ignored.
                        int index = getTypeToIndex(type);
                        if (index >= 0) {
                            mTabLayout.getTabAt(index).select();
                        }
                    }
                });
            } else if (fragment instanceof SearchResultsTaoFragment) {
                ((SearchResultsTaoFragment) fragment).setOnEventClickListener(new SearchResultsTaoFragment.OnEventClickListener() {
                    @Override
                    public void onSearchParaClick(String urlParams) {
                        fragmentUrlList[finalI] = urlParams;
                        tabSelected(mSelectPos);
                    }

                    @Override
                    public void onSearchKeyClick(String key) {
                        if (onEventClickListener != null) {
                            onEventClickListener.onSearchKeyClick(key);
                        }
                    }

                    @Override
                    public void onTitleViewData(TaoScreenTitleData titleData) {
                        // Stores the goods tab's filter title data.
                        mTaoScreenTitleData = titleData;
                    }
                });
            } else if (fragment instanceof SearchResultsDailyFragment) {
                ((SearchResultsDailyFragment) fragment).setOnEventClickListener(new SearchResultsDailyFragment.OnEventClickListener() {
                    @Override
                    public void onSearchParaClick(String urlParams) {
                        fragmentUrlList[finalI] = urlParams;
                        tabSelected(mSelectPos);
                    }
                });
            } else if (fragment instanceof SearchResultsBBsFragment) {
                ((SearchResultsBBsFragment) fragment).setOnEventClickListener(new SearchResultsBBsFragment.OnEventClickListener() {
                    @Override
                    public void onSearchParaClick(String urlParams) {
                        fragmentUrlList[finalI] = urlParams;
                        tabSelected(mSelectPos);
                    }
                });
            } else if (fragment instanceof SearchResultsDocFragment) {
                ((SearchResultsDocFragment) fragment).setOnEventClickListener(new SearchResultsDocFragment.OnEventClickListener() {
                    @Override
                    public void onSearchParaClick(String urlParams) {
                        fragmentUrlList[finalI] = urlParams;
                        tabSelected(mSelectPos);
                    }
                });
            } else if (fragment instanceof SearchResultsHosFragment) {
                ((SearchResultsHosFragment) fragment).setOnEventClickListener(new SearchResultsHosFragment.OnEventClickListener() {
                    @Override
                    public void onSearchParaClick(String urlParams) {
                        fragmentUrlList[finalI] = urlParams;
                        tabSelected(mSelectPos);
                    }
                });
            } else if (fragment instanceof SearchResultsUserFragment) {
                ((SearchResultsUserFragment) fragment).setOnEventClickListener(new SearchResultsUserFragment.OnEventClickListener() {
                    @Override
                    public void onSearchParaClick(String urlParams) {
                        fragmentUrlList[finalI] = urlParams;
                        tabSelected(mSelectPos);
                    }
                });
            } else if (fragment instanceof SearchResultsAskFragment) {
                ((SearchResultsAskFragment) fragment).setOnEventClickListener(new SearchResultsAskFragment.OnEventClickListener() {
                    @Override
                    public void onSearchParaClick(String urlParams) {
                        fragmentUrlList[finalI] = urlParams;
                        tabSelected(mSelectPos);
                    }
                });
            }
        }

        // Pull-to-refresh in the children is enabled only while the app bar is fully expanded;
        // both COLLAPSED and IDLE (partly scrolled) disable it.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.e(TAG, "state == " + state);
                switch (state) {
                    case COLLAPSED:
                        setRefresh(false);
                        break;
                    case EXPANDED:
                        setRefresh(true);
                        break;
                    case IDLE:
                        setRefresh(false);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData(View mView) {
        // The API object is created here, before loadTitleData uses it; initData therefore owns
        // its lifetime.
        lodHotIssueDataApi = new LodHotIssueDataApi();
        loadTitleData();
    }

    /**
     * 加载头部数据
     */
    private void loadTitleData() {
        // The request map is reused, so it is cleared first so that no parameter from an earlier
        // call is sent again.
        lodHotIssueDataApi.getHashMap().clear();
        lodHotIssueDataApi.addData("key", Utils.unicodeEncode(mKey));
        lodHotIssueDataApi.addData("high", "1");
        lodHotIssueDataApi.getCallBack(mContext, lodHotIssueDataApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // Only code "1" is handled; any other code leaves the header exactly as it was.
                if ("1".equals(data.code)) {
                    Log.e(TAG, "Json:==" + data.data);
                    try {
                        // mTopData is kept even when the list is empty, so onTabSelected can still
                        // read its type.
                        mTopData = JSONUtil.TransformSingleBean(data.data, SearchTitleData.class);
                        SearchTitleList titleList = mTopData.getData();
                        if (titleList != null) {
                            // A non-empty list shows the header (through the old fragment's view,
                            // or the container) and then installs a fresh header fragment; an
                            // empty list hides it. Any exception during parsing or handling is
                            // caught and logged, and the header stays in its current state.
                            if (titleList.getList().size() > 0) {
                                if (searchResultsTopFragment != null) {
                                    searchResultsTopFragment.mTopView.setVisibility(View.VISIBLE);
                                } else {
                                    mTablayoutTop.setVisibility(View.VISIBLE);
                                }
                                searchResultsTopFragment = SearchResultsTopFragment.newInstance(mTopData, mKey);
                                setActivityFragment(R.id.search_tablayout_top, searchResultsTopFragment);
                                searchResultsTopFragment.setOnEventClickListener(new SearchResultsTopFragment.OnEventClickListener() {
                                    @Override
                                    public void onLookClick(String tag) {
                                        // The header's "look" action jumps to the doctor or
                                        // hospital tab by title; any other tag gives -1, and
                                        // nothing is selected.
                                        int index = -1;
                                        if ("doctor".equals(tag)) {
                                            index = getDoctorHospitalIndex(DOCTOR);
                                        } else if ("hospital".equals(tag)) {
                                            index = getDoctorHospitalIndex(HOSPITAL);
                                        }

                                        if (index >= 0) {
                                            mTabLayout.getTabAt(index).select();
                                        }
                                    }
                                });
                            } else {
                                if (searchResultsTopFragment != null) {
                                    searchResultsTopFragment.mTopView.setVisibility(View.GONE);
                                } else {
                                    mTablayoutTop.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "e == " + e.toString());
                    }
                }
            }
        });
    }

    /**
     * Applies the flag to every child whose refresh layout exists; children whose views are not
     * created yet have a null mRefresh and are skipped.
     */
    private void setRefresh(boolean value) {
        for (YMBaseFragment fragment : getFragmentDatas()) {
            if (fragment instanceof SearchResultsAllFragment) {
                SmartRefreshLayout refresh = ((SearchResultsAllFragment) fragment).mRefresh;
                if (refresh != null) refresh.setEnableRefresh(value);
            } else if (fragment instanceof SearchResultsTaoFragment) {
                SmartRefreshLayout refresh = ((SearchResultsTaoFragment) fragment).mRefresh;
                if (refresh != null) refresh.setEnableRefresh(value);
            } else if (fragment instanceof SearchResultsDailyFragment) {
                SmartRefreshLayout refresh = ((SearchResultsDailyFragment) fragment).mRefresh;
                if (refresh != null) refresh.setEnableRefresh(value);
            } else if (fragment instanceof SearchResultsBBsFragment) {
                SmartRefreshLayout refresh = ((SearchResultsBBsFragment) fragment).mRefresh;
                if (refresh != null) refresh.setEnableRefresh(value);
            } else if (fragment instanceof SearchResultsDocFragment) {
                SmartRefreshLayout refresh = ((SearchResultsDocFragment) fragment).mRefresh;
                if (refresh != null) refresh.setEnableRefresh(value);
            } else if (fragment instanceof SearchResultsHosFragment) {
                SmartRefreshLayout refresh = ((SearchResultsHosFragment) fragment).mRefresh;
                if (refresh != null) refresh.setEnableRefresh(value);
            } else if (fragment instanceof SearchResultsUserFragment) {
                SmartRefreshLayout refresh = ((SearchResultsUserFragment) fragment).mRefresh;
                if (refresh != null) refresh.setEnableRefresh(value);
            } else if (fragment instanceof SearchResultsAskFragment) {
                SmartRefreshLayout refresh = ((SearchResultsAskFragment) fragment).mRefresh;
                if (refresh != null) refresh.setEnableRefresh(value);
            }
        }
    }

    /**
     * Searches the titles, not the type codes: "医生" gives 3 and "医院" gives 2. The title list is
     * rebuilt on each pass, and the method returns -1 when no title matches.
     */
    private int getDoctorHospitalIndex(String type) {
        for (int i = 0; i < getTitleDatas().size(); i++) {
            if (type.equals(getTitleDatas().get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first tab whose type code equals the argument, or -1. The argument must not be
     * null, because equals is called on it.
     */
    private int getTypeToIndex(String type) {
        for (int i = 0; i < searchResultsUiDatas.size(); i++) {
            if (type.equals(searchResultsUiDatas.get(i).getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a new list on each call, in tab order; callers may modify it without affecting
     * searchResultsUiDatas.
     */
    private List<String> getTitleDatas() {
        ArrayList<String> titlelist = new ArrayList<>();
        for (SearchResultsUiData data : searchResultsUiDatas) {
            titlelist.add(data.getTitle());
        }
        return titlelist;
    }

    /**
     * Also returns a new list on each call, but the fragments in it are the same instances held in
     * searchResultsUiDatas, so setRefresh acts on the live children.
     */
    private List<YMBaseFragment> getFragmentDatas() {
        ArrayList<YMBaseFragment> listfragment = new ArrayList<>();
        for (SearchResultsUiData data : searchResultsUiDatas) {
            Log.e(TAG, " == " + data.getFragment());
            listfragment.add(data.getFragment());
        }
        return listfragment;
    }

    /**
     * 搜索关键词点击回调接口
     */
    public interface OnEventClickListener {
        void onSearchKeyClick(String key);
    }

    /**
     * Only one host listener is kept; a later call replaces the earlier one.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Opens the map screen from the parameters last reported by the currently selected tab.
     * pageFlag is "1" or "5" when the parsed type is exactly that value and "4" for anything else.
     * Sort and key come from the same JSON, and the key is unicode-decoded before use.
     */
    public void invokeMapModeActivity() {
        String type = JSONUtil.resolveJson(fragmentUrlList[mSelectPos], "type");
        String pageFlag = "";
        if (type.equals("1")) {
            pageFlag = "1";
        } else if (type.equals("5")) {
            pageFlag = "5";
        } else {
            pageFlag = "4";
        }
        MapModeActivity.invoke(
                mContext,
                pageFlag,
                JSONUtil.resolveJson(fragmentUrlList[mSelectPos], "sort"),
                Utils.unicodeDecode(JSONUtil.resolveJson(fragmentUrlList[mSelectPos], "key")),
                null);
    }
}
