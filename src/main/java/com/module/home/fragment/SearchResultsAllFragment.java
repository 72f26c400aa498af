/*
 * Shows the paged "all" search results for a key and type, loaded through LodHotIssueDataApi into
 * a SmartRefreshLayout list, with an empty view shown when nothing comes back. mPage and
 * mResultsAllAdapter hold the paging state. Setting them to 1 and null, on pull-to-refresh or when
 * the fragment becomes visible, makes the next response build a new adapter; load-more appends to
 * the existing adapter. Each response is checked against the page it was requested for and then
 * handled by setResultData, which moves mPage on only after a non-empty page. Before each request,
 * the parameters are passed to the host as JSON.
 */
package com.module.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.model.api.LodHotIssueDataApi;
import com.module.home.controller.adapter.SearchResultsAllAdapter;
import com.module.home.model.bean.SearchCompositeData;
import com.module.home.model.bean.SearchResultTaoData;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class SearchResultsAllFragment extends YMBaseFragment {

    private String TAG = "SearchResultsAllFragment";

    @BindView(R.id.results_all_recycler_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.results_all_card_tao_list)
    RecyclerView mList;
    @BindView(R.id.search_results_not_view)
    NestedScrollView allNotView;

    private LodHotIssueDataApi lodHotIssueDataApi;
    private SearchResultsAllAdapter mResultsAllAdapter;
    private Gson mGson;
    private String mKey;
    private String mType;
    /**
     * The next page to request, starting at 1. It goes up only after a page with items arrives.
     */
    private int mPage = 1;

    public static SearchResultsAllFragment newInstance(String key, String type) {
        SearchResultsAllFragment newFragment = new SearchResultsAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_results_all_view;
    }

    /**
     * Uses the same visibility rule as SearchInitFragment: it acts only on a real change of the
     * hint, and only once the fragment is resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean oldVisibleToUser = getUserVisibleHint();
        boolean flag = isVisibleToUser != oldVisibleToUser; //不相等的时候 才需要 判断 可见和不可见
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed()) { //界面未恢复时不处理
            return;
        }
        if (flag) {
            if (getUserVisibleHint()) { //如果对用户可见
                onVisible();
            } else { //不可见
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
        if (getUserVisibleHint()) { //如果对用户可见
            if (isHidden()) {
                return;
            }
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) { //如果对用户可见
            if (isHidden()) {
                return;
            }
            onInvisible();
        }
    }

    /**
     * Each return to view reloads from page 1 and drops the adapter, so the list is rebuilt, not
     * appended to.
     */
    private void onVisible() {
        mPage = 1;
        mResultsAllAdapter = null;
        loadingData();
    }

    private void onInvisible() {
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initView(View view) {

        if (getArguments()!=null){
            mKey = getArguments().getString("key");
            mType = getArguments().getString("type");
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mList.setLayoutManager(mLinearLayoutManager);
        ((DefaultItemAnimator) mList.getItemAnimator()).setSupportsChangeAnimations(false);
        // After the last page, the footer follows the end of the content instead of staying fixed
        // at the bottom.
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                mResultsAllAdapter = null;
                loadingData();
            }
        });
    }

    @Override
    protected void initData(View view) {

        lodHotIssueDataApi = new LodHotIssueDataApi();
        mGson = new Gson();
        loadingData();
    }

    private void loadingData() {
        // Captured so that a late response can be matched against the page that is expected now.
        final int requestPage = mPage;
        // The map is cleared first so no parameters from the previous request remain. The same map
        // is then both reported to the host and sent.
        lodHotIssueDataApi.getHashMap().clear();
        // Only the key is unicode-encoded; type and page are sent as they are.
        lodHotIssueDataApi.addData("key", Utils.unicodeEncode(mKey));
        lodHotIssueDataApi.addData("type", mType);
        lodHotIssueDataApi.addData("page", "" + mPage);
        if (onEventClickListener != null) {
            onEventClickListener.onSearchParaClick(mGson.toJson(lodHotIssueDataApi.getHashMap()));
        }
        lodHotIssueDataApi.getCallBack(getActivity(), lodHotIssueDataApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                Log.e(TAG, "JSON1:==" + serverData.data);
                if (getActivity() == null) {
                    return;
                }
                // A response for a page other than the one now expected is dropped.
                if (requestPage != mPage) {
                    return;
                }
                setResultData(serverData);
            }
        });
    }

    private void setResultData(ServerData serverData) {
        try {
            if ("1".equals(serverData.code)) {
                // Any exception while parsing or updating the views lands in the catch below,
                // which shows the empty view.
                SearchResultTaoData mSearchTaoData = JSONUtil.TransformSingleBean(serverData.data, SearchResultTaoData.class);
                List<SearchCompositeData> mCompositeData = mSearchTaoData.getCompositeData();
                // The refresh is finished for every success code, whether or not items came back.
                mRefresh.finishRefresh();
                if (mCompositeData != null && mCompositeData.size() > 0) {
                    allNotView.setVisibility(View.GONE);
                    mRefresh.setVisibility(View.VISIBLE);
                    // "1" means more pages exist. Any other value closes load-more with the
                    // no-more-data state.
                    if ("1".equals(mSearchTaoData.getIsNext())) {
                        mRefresh.finishLoadMore();
                    } else {
                        mRefresh.finishLoadMoreWithNoMoreData();
                    }
                    // A null adapter means page 1 (first load, refresh or becoming visible), so a
                    // new adapter replaces the list. Otherwise the page's items are appended.
                    if (mResultsAllAdapter == null) {
                        mResultsAllAdapter = new SearchResultsAllAdapter(mContext, mCompositeData);
                        mList.setAdapter(mResultsAllAdapter);
                        mResultsAllAdapter.setOnEventClickListener(new SearchResultsAllAdapter.OnEventClickListener() {
                            @Override
                            public void onSearchKeyClick(String sKey) {
                                if (onEventClickListener != null) {
                                    onEventClickListener.onSearchKeyClick(sKey);
                                }
                            }

                            @Override
                            public void onSearchMoreClick(String MoreType, HashMap<String, String> event_params) {
                                if (onEventClickListener != null) {
                                    Log.e(TAG, "event_params == " + event_params);
                                    // The statistics report is sent only when a host listener is
                                    // set.
                                    YmStatistics.getInstance().tongjiApp(event_params);
                                    onEventClickListener.onSearchMoreClick(MoreType);
                                }
                            }
                        });
                    } else {
                        mResultsAllAdapter.addData(mCompositeData);
                    }
                    // Example: once page 1 succeeds, mPage becomes 2 and the next load-more asks
                    // for page 2. A page-1 response arriving after that is dropped by the check in
                    // loadingData.
                    mPage++;
                } else {
                    // An empty first page means there are no results at all; an empty later page
                    // only marks the end.
                    if (mPage == 1) {
                        allNotView.setVisibility(View.VISIBLE);
                        mRefresh.setVisibility(View.GONE);
                    } else {
                        allNotView.setVisibility(View.GONE);
                        mRefresh.setVisibility(View.VISIBLE);
                        mRefresh.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                // A refused answer ends the refresh or load-more; only a refused first page shows
                // the empty view, so loaded items stay.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                if (mPage == 1) {
                    allNotView.setVisibility(View.VISIBLE);
                    mRefresh.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // A parse failure shows the empty view in place of the list.
            allNotView.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            e.printStackTrace();
        }

    }

    /**
     * Implemented by the host. It receives taps on keys, taps on "see more", and the JSON of every
     * request's parameters.
     */
    public interface OnEventClickListener {
        //        一搜索点击事件
        void onSearchKeyClick(String sKey);

        //        二搜索查看更多点击
        void onSearchMoreClick(String MoreType);

        //        三搜索结果上报
        void onSearchParaClick(String event_params);

    }

    private OnEventClickListener onEventClickListener;

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }


}
