/*
 * Shows a paged, sortable list of doctors for one search key and type, with a city filter and
 * pull-to-refresh. initView reads the arguments and wires the title bar's city and sort toggles
 * and the refresh and load-more gestures. initData builds the request object, the popups and the
 * list layout, then loads the first page. loadingData sends key, type, page and sort, and its
 * reply either replaces the list, appends to it, or shows the empty view. The shared mPage, reset
 * by refresh() and advanced after each parsed reply, decides which of these happens; becoming
 * visible again always reloads page 1.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.commonview.view.ScreenTitleView;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.model.api.LodHotIssueDataApi;
import com.module.doctor.model.bean.DocListData;
import com.module.home.controller.adapter.ProjectDocAdapter;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.entity.SearchResultData4;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果医生列表
 */

public class SearchResultsDocFragment extends YMBaseFragment {
    private String TAG ="SearchResultsDocFragment";
    @BindView(R.id.search_results_doc_screen)
    ScreenTitleView mScreen;
    @BindView(R.id.search_results_doc_refresh)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.search_results_doc_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.search_results_not_view)
    NestedScrollView docNotView;

    /**
     * Search key and type, read from the arguments in initView and sent unchanged with every
     * request.
     */
    private String mKey;
    private String mType;

    private BaseCityPopwindows cityPop;
    private BaseSortPopupwindows sortPop;
    private ProjectDocAdapter projectDocAdapter;

    private LodHotIssueDataApi lodHotIssueDataApi;
    /**
     * Next page to request: refresh() sets it to 1, and each successfully parsed reply sets it to
     * the requested page plus one.
     */
    private int mPage = 1;
    /**
     * Starts as "1", the id of the first sort option; replaced by the sort value the sort popup
     * passes back when an option is picked.
     */
    private String mSort = "1";
    private Gson mGson;
    /**
     * Optional; when set, it receives the request parameters as JSON just before each request is
     * sent.
     */
    private OnEventClickListener onEventClickListener;
    /**
     * Key and type travel in the arguments Bundle; initView reads them back, so a fragment made
     * without this method has no arguments and getArguments() returns null there.
     */
    public static SearchResultsDocFragment newInstance(String key, String type){
        SearchResultsDocFragment fragment = new SearchResultsDocFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Must be computed before the super call, since super updates the value
        // getUserVisibleHint() returns.
        boolean dataChanged = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Only a resumed fragment reacts here; a fragment that is not yet resumed gets its
        // onVisible call from onResume instead.
        if (isResumed() && dataChanged) {
            if (getUserVisibleHint()) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Needs both the visible hint and not hidden, so each return to the foreground while shown
        // reloads page 1.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) {
            onInvisible();
        }
    }
    private void onInvisible() {

    }
    /**
     * Re-reads the city for the title, then reloads the first page with the current key, type and
     * sort.
     */
    private void onVisible() {
        mScreen.setCityTitle(Utils.getCity());
        refresh();
    }

    @Override
    protected void initView(View view) {
        // Fails with a NullPointerException if the fragment has no arguments.
        mKey = getArguments().getString("key");
        mType = getArguments().getString("type");

        mScreen.initView(false);
        mScreen.setCityTitle(Utils.getCity());
        mScreen.setOnEventClickListener(new ScreenTitleView.OnEventClickListener1() {
            @Override
            public void onCityClick() {
                // The popups are built in initData, so a tap before that does nothing.
                if(cityPop != null){
                    if (cityPop.isShowing()){
                        cityPop.dismiss();
                    }else {
                        cityPop.showPop();
                    }
                    // Runs on both show and dismiss; the title's city state is then synced to
                    // whether the popup is now showing.
                    cityPop.initViewData();
                    mScreen.initCityView(cityPop.isShowing());
                }
            }
            @Override
            public void onSortClick() {
                if(sortPop != null){
                    if(sortPop.isShowing()){
                        sortPop.dismiss();
                    }else {
                        sortPop.showPop();
                    }
                    mScreen.initSortView(sortPop.isShowing());
                }
            }
        });

        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        // Load-more asks for mPage as it stands; pull-to-refresh resets it to 1 first.
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingData();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_results_doc_view;
    }

    @Override
    protected void initData(View view) {
        // The request object and Gson must exist before loadingData runs below, and the sort popup
        // is built before the first load.
        lodHotIssueDataApi = new LodHotIssueDataApi();
        mGson = new Gson();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        cityPop = new BaseCityPopwindows(mContext, mScreen);
        setSortData();
        loadingData();
        cityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String city) {
                // The picked city is saved under "dw_city" before the popup closes; the list then
                // returns to the top and reloads from page 1.
                Cfg.saveStr(mContext, "dw_city", city);
                mScreen.setCityTitle(city);
                if(cityPop != null){
                    cityPop.dismiss();
                    mScreen.initCityView(cityPop.isShowing());
                }
                mRecycler.scrollToPosition(0);
                refresh();
            }
        });
        cityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, including a tap outside, resets the title's city state.
                mScreen.initCityView(false);
            }
        });
    }
    private void loadingData() {
        // The same request object is reused, so its map is cleared to drop the previous request's
        // parameters.
        lodHotIssueDataApi.getHashMap().clear();
        // The page is captured so the reply is handled for the page it asked for, even if mPage
        // changes before it arrives.
        final int page = mPage;
        lodHotIssueDataApi.addData("key", Utils.unicodeEncode(mKey));
        lodHotIssueDataApi.addData("type", mType);
        lodHotIssueDataApi.addData("page", mPage+"");
        lodHotIssueDataApi.addData("sort", mSort);
        if (onEventClickListener != null) {
            // The listener gets the exact map that is about to be sent.
            onEventClickListener.onSearchParaClick(mGson.toJson(lodHotIssueDataApi.getHashMap()));
        }
        lodHotIssueDataApi.getCallBack(mContext, lodHotIssueDataApi.getHashMap(), new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {
                        // Replies that arrive while mContext is null are dropped, so no views are
                        // touched.
                        if (mContext != null) {
                            if ("1".equals(serverData.code)) {
                                try {
                                    // A parse failure lands in the catch below: it is printed and
                                    // mPage is not advanced, so the same page is asked for again.
                                    List<DocListData> listData = JSONUtil.TransformSingleBean(serverData.data, SearchResultData4.class).getList();

                                    mRefresh.finishRefresh();
                                    // An empty page ends load-more for good; for example, if page
                                    // 3 comes back empty, the footer shows no more data, the list
                                    // is unchanged, and mPage still moves to 4.
                                    if (listData.size() == 0) {
                                        mRefresh.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mRefresh.finishLoadMore();
                                    }
                                    // The empty view appears only when the first page is empty; an
                                    // empty later page keeps the loaded items on screen.
                                    if (page == 1 && listData.size() == 0) {
                                        docNotView.setVisibility(View.VISIBLE);
                                        mRefresh.setVisibility(View.GONE);
                                    }else {
                                        docNotView.setVisibility(View.GONE);
                                        mRefresh.setVisibility(View.VISIBLE);
                                    }
                                    // The adapter is made on the first good reply, holding that
                                    // reply's items; after that, page 1 replaces the data and any
                                    // other page is appended.
                                    if (projectDocAdapter == null) {
                                        projectDocAdapter = new ProjectDocAdapter(mContext, listData);
                                        mRecycler.setAdapter(projectDocAdapter);
                                        projectDocAdapter.setOnEventClickListener(new ProjectDocAdapter.OnEventClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // The item is read from the adapter's current data,
                                                // so the position stays correct after refreshes and
                                                // appends.
                                                DocListData docListData = projectDocAdapter.getDatas().get(position);
                                                HashMap<String, String> event_params = docListData.getEvent_params();
                                                String user_id = docListData.getUser_id();
                                                String username=docListData.getUsername();
                                                // The label uses a 1-based position: a tap on the
                                                // first row sends "doctorlist|1|" followed by the
                                                // market constant and "|android".
                                                YmStatistics.getInstance().tongjiApp(new EventParamData("search","doctorlist|"+(position+1)+"|"+FinalConstant1.NORDAREL_MARKET+"|android"),event_params,new ActivityTypeData("43"));
                                                Intent intent=new Intent(mContext, DoctorDetailsActivity592.class);
                                                intent.putExtra("docId",user_id);
                                                intent.putExtra("docName",username);
                                                // No part id is known from a search result, so an
                                                // empty string is passed.
                                                intent.putExtra("partId","");
                                                mContext.startActivity(intent);
                                            }
                                        });
                                    } else {
                                        if (page == 1) {
                                            projectDocAdapter.refreshData(listData);
                                        } else {
                                            projectDocAdapter.addData(listData);
                                        }
                                    }
                                    // For example, a refresh sends page 1 and success sets mPage
                                    // to 2, so the next load-more sends page 2.
                                    mPage = page + 1;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A non-"1" response code ends the refresh or load-more; only a
                                // refused first page shows the empty view, so loaded items stay.
                                mRefresh.finishRefresh();
                                mRefresh.finishLoadMore();
                                if (page == 1) {
                                    docNotView.setVisibility(View.VISIBLE);
                                    mRefresh.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });

    }
    /**
     * Builds the four sort options and the sort popup that applies the chosen one.
     */
    private void setSortData() {
        //排序数据
        TaoPopItemData sortData1 = new TaoPopItemData();
        sortData1.set_id("1");
        sortData1.setName("智能排序");

        TaoPopItemData sortData4 = new TaoPopItemData();
        sortData4.set_id("4");
        sortData4.setName("预约数多");

        TaoPopItemData sortData5 = new TaoPopItemData();
        sortData5.set_id("5");
        sortData5.setName("案例数多");

        TaoPopItemData sortData6 = new TaoPopItemData();
        sortData6.set_id("8");
        sortData6.setName("评分高");

        List<TaoPopItemData> sortDataList = new ArrayList<>();
        // Insertion order is the display order, so the ids appear as 1, 5, 8, 4.
        sortDataList.add(sortData1);
        sortDataList.add(sortData5);
        sortDataList.add(sortData6);
        sortDataList.add(sortData4);
        sortPop = new BaseSortPopupwindows(mContext, mScreen, sortDataList);
        sortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int position, String sort, String name) {
                if(sortPop != null){
                    sortPop.dismiss();
                    // mSort is set before refresh() below, so the reload already uses the new
                    // sort.
                    mSort = sort;
                    mScreen.initSortView(sortPop.isShowing());
                    mScreen.setSortTitle(name);
                }
                // Scrolling to the top first keeps the user from staying partway down a list whose
                // contents are replaced.
                mRecycler.scrollToPosition(0);
                refresh();
            }
        });
        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mScreen.initSortView(false);
            }
        });
    }

    /**
     * Because the reply then handles page 1, the adapter's data is replaced rather than appended
     * to.
     */
    private void refresh() {
        mPage = 1;
        loadingData();
    }
    /**
     * Implemented by the host to receive, before each request, the request parameters as a JSON
     * string.
     */
    public interface OnEventClickListener{
        void onSearchParaClick(String paras);
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener){
        this.onEventClickListener = onEventClickListener;
    }
}
