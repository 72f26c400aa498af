/*
 * Shows one page-by-page list of question search results for a key and type taken from the
 * fragment arguments, with pull-to-refresh and load-more from a SmartRefreshLayout. initView reads
 * the arguments and wires the refresh and header-tip listeners, initData creates the request
 * object and layout manager and asks for page 1, and every later page goes through loadingData.
 * loadingData and its callback share mPage and mProjectAnswerAdapter: a null adapter makes the
 * next shown page replace the list, a non-null one makes it append. An optional listener gets each
 * request's parameters as JSON before the request is sent.
 */
package com.module.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.model.api.LodHotIssueDataApi;
import com.module.home.controller.adapter.ProjectAnswerAdapter;
import com.module.home.model.SearchResultAskData;
import com.module.home.model.bean.QuestionListData;
import com.module.my.controller.activity.TypeProblemActivity;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

/**
 * 全局搜索结果 问答
 */
public class SearchResultsAskFragment extends YMBaseFragment {

    @BindView(R.id.search_results_ask_refresh)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.search_results_top_tip)
    LinearLayout mTopTip;
    @BindView(R.id.search_results_top_title)
    TextView mTopTitle;
    @BindView(R.id.search_results_ask_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.search_results_not_view)
    NestedScrollView dailyNotView;

    private String TAG = "SearchResultsAskFragment";
    private String mKey;
    private String mType;
    private int mPage = 1;
    private LodHotIssueDataApi lodHotIssueDataApi;
    private Gson mGson;
    private ProjectAnswerAdapter mProjectAnswerAdapter;
    private OnEventClickListener onEventClickListener;

    public interface OnEventClickListener {
        void onSearchParaClick(String str);
    }

    /**
     * The arguments must be set here, before the fragment is shown, because initView reads "key"
     * and "type" back from getArguments(); created without this factory, getArguments() is null
     * and initView throws.
     */
    public static SearchResultsAskFragment newInstance(String key, String type) {
        SearchResultsAskFragment askFragment = new SearchResultsAskFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("type", type);
        askFragment.setArguments(args);
        return askFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_results_ask_view;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(View view) {
        this.mKey = getArguments().getString("key");
        this.mType = getArguments().getString("type");
        // The title shows the raw key; only the request sends it unicode-encoded.
        this.mTopTitle.setText("关于“" + this.mKey + "”");
        // Keeps the footer following the end of the content after finishLoadMoreWithNoMoreData has
        // been called for an empty page.
        this.mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        this.mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                SearchResultsAskFragment.this.loadingData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // With the adapter dropped, the next shown page builds a new adapter and sets it
                // on the recycler, replacing the old rows instead of appending; until that
                // response arrives the old rows stay on screen.
                SearchResultsAskFragment.this.mProjectAnswerAdapter = null;
                SearchResultsAskFragment.this.mPage = 1;
                SearchResultsAskFragment.this.loadingData();
            }
        });
        this.mTopTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is recorded and the question page opened only when the login and
                // binding check passes.
                if (Utils.isLoginAndBind(SearchResultsAskFragment.this.mContext)) {
                    YmStatistics.getInstance().tongjiApp(new EventParamData("ask_entry", "search_ask"));
                    SearchResultsAskFragment.this.mFunctionManager.goToActivity(TypeProblemActivity.class);
                }
            }
        });
    }

    @Override
    protected void initData(View view) {
        this.lodHotIssueDataApi = new LodHotIssueDataApi();
        this.mGson = new Gson();
        // 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(this.mContext, 1, false);
        this.mRecycler.setLayoutManager(manager);
        loadingData();
    }

    private void loadingData() {
        // One request object serves every page, so its map is cleared before the three parameters
        // are set again.
        this.lodHotIssueDataApi.getHashMap().clear();
        // Only the key is encoded; the page goes as decimal text, e.g. mPage 3 is sent as "3".
        this.lodHotIssueDataApi.addData("key", Utils.unicodeEncode(this.mKey));
        this.lodHotIssueDataApi.addData("type", this.mType);
        this.lodHotIssueDataApi.addData("page", this.mPage + "");
        if (this.onEventClickListener != null) {
            // The listener sees the same map that is about to be sent, as a JSON object holding
            // key, type and page.
            this.onEventClickListener.onSearchParaClick(this.mGson.toJson(this.lodHotIssueDataApi.getHashMap()));
        }
        this.lodHotIssueDataApi.getCallBack(this.mContext, this.lodHotIssueDataApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                Log.e(SearchResultsAskFragment.this.TAG, "JSON1:==" + serverData.data);
                // Any other code leaves mPage unchanged.
                if ("1".equals(serverData.code)) {
                    try {
                        SearchResultAskData searchResultAskData = JSONUtil.TransformSingleBean(serverData.data, SearchResultAskData.class);
                        final List<QuestionListData> listMessage = searchResultAskData.getList();
                        SearchResultsAskFragment.this.mRefresh.finishRefresh();
                        // Only an empty page ends paging; a short but non-empty page keeps
                        // load-more on.
                        if (listMessage.size() == 0) {
                            SearchResultsAskFragment.this.mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            SearchResultsAskFragment.this.mRefresh.finishLoadMore();
                        }
                        // The empty view is used only when page 1 comes back empty. Example: page
                        // 1 with 0 items hides the list (8 is View.GONE) and shows dailyNotView (0
                        // is View.VISIBLE); page 2 with 0 items keeps the list and appends
                        // nothing.
                        if (SearchResultsAskFragment.this.mPage != 1 || listMessage.size() != 0) {
                            SearchResultsAskFragment.this.dailyNotView.setVisibility(8);
                            SearchResultsAskFragment.this.mRefresh.setVisibility(0);
                            // A null adapter means start or refresh, so a new adapter is built,
                            // set and given its click listener; otherwise the page is appended.
                            if (SearchResultsAskFragment.this.mProjectAnswerAdapter == null) {
                                SearchResultsAskFragment.this.mProjectAnswerAdapter = new ProjectAnswerAdapter(SearchResultsAskFragment.this.mContext, listMessage, "");
                                SearchResultsAskFragment.this.mRecycler.setAdapter(SearchResultsAskFragment.this.mProjectAnswerAdapter);
                                SearchResultsAskFragment.this.mProjectAnswerAdapter.setOnItemClickListener(new ProjectAnswerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int pos, QuestionListData model) {
                                        String url = model.getJumpUrl();
                                        // The event params come from the adapter's current data at
                                        // pos, and the label holds pos + 1, so the first row is
                                        // sent as "asklist|1|…".
                                        HashMap mapData = SearchResultsAskFragment.this.mProjectAnswerAdapter.getDatas().get(pos).getEvent_params();
                                        YmStatistics.getInstance().tongjiApp(new EventParamData("search", "asklist|" + (pos + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android"), mapData, new ActivityTypeData("42"));
                                        // A row without a jump URL is still counted in statistics
                                        // but opens nothing.
                                        if (!TextUtils.isEmpty(url)) {
                                            WebUrlTypeUtil.getInstance(SearchResultsAskFragment.this.mContext).urlToApp(url);
                                        }
                                    }
                                });
                            } else {
                                SearchResultsAskFragment.this.mProjectAnswerAdapter.addData(listMessage);
                            }
                        } else {
                            SearchResultsAskFragment.this.dailyNotView.setVisibility(0);
                            SearchResultsAskFragment.this.mRefresh.setVisibility(8);
                        }
                        // Advances after every parsed success, empty pages included, so the next
                        // load-more asks for the following page; if parsing throws, mPage is
                        // unchanged and the next call asks for the same page again.
                        SearchResultsAskFragment.this.mPage++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The refresh or load-more is ended; only a refused first page shows the empty
                    // view, so pages already loaded stay on screen.
                    SearchResultsAskFragment.this.mRefresh.finishRefresh();
                    SearchResultsAskFragment.this.mRefresh.finishLoadMore();
                    if (SearchResultsAskFragment.this.mPage == 1) {
                        SearchResultsAskFragment.this.dailyNotView.setVisibility(0);
                        SearchResultsAskFragment.this.mRefresh.setVisibility(8);
                    }
                }
            }
        });
    }

    /**
     * Must be set before initData runs for the first page's parameters to be reported too.
     */
    public void setOnEventClickListener(OnEventClickListener onEventListener) {
        this.onEventClickListener = onEventListener;
    }
}
