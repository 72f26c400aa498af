/*
 * Shows search results as posts in a staggered grid below a header tip that echoes the search key,
 * with pull-to-refresh from a SmartRefreshLayout and load-more from the recycler itself. initView
 * adds the header and wires the listeners and column spacing, initData creates the request object
 * and asks for page 1, and loadingData fetches each further page. mPage, isNoMore and
 * mProjectDiaryAdapter are shared by the listeners and the request callback: a refresh resets all
 * three, a page of fewer than 20 posts stops load-more, and a null adapter makes the next shown
 * page replace the list. No layout manager is set until a page is first shown, after start or
 * after a refresh.
 */
package com.module.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.recyclerlodemore.LoadMoreRecyclerView;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.view.ScrollStaggeredGridLayoutManager;
import com.module.community.controller.adapter.CommunityStagFragmentAdapter;
import com.module.community.model.bean.CommunityStaggeredListData;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.model.api.LodHotIssueDataApi;
import com.module.home.model.bean.SearchResultBBsData;
import com.module.my.controller.activity.TypeProblemActivity;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 全局搜索结果  帖子
 */
public class SearchResultsBBsFragment extends YMBaseFragment {


    public interface OnEventClickListener {
        void onSearchParaClick(String str);
    }

    @BindView(R.id.search_results_bbs_refresh)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.search_results_bbs_recycler)
    LoadMoreRecyclerView mRecycler;
    @BindView(R.id.search_results_not_view)
    NestedScrollView bbsNotView;

    private String TAG = "SearchResultsBBsFragment";
    private String mKey;
    private String mType;
    private int mPage = 1;
    // cleared once a page comes back with fewer than 20 items, set again on refresh
    private boolean isNoMore = true;
    private LodHotIssueDataApi lodHotIssueDataApi;
    private Gson mGson;
    private CommunityStagFragmentAdapter mProjectDiaryAdapter;
    private ScrollStaggeredGridLayoutManager scrollLinearLayoutManager;
    /**
     * Optional; when set, loadingData hands it the request parameters as JSON before each request.
     */
    private OnEventClickListener onEventClickListener;

    /**
     * The arguments must be set here, because initView reads "key" and "type" back from
     * getArguments(); without this factory getArguments() is null and initView throws.
     */
    public static SearchResultsBBsFragment newInstance(String key, String type) {
        SearchResultsBBsFragment askFragment = new SearchResultsBBsFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("type", type);
        askFragment.setArguments(args);
        return askFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_results_bbs_view;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(View view) {
        this.mKey = getArguments().getString("key");
        this.mType = getArguments().getString("type");
        // The tip is inflated without a parent and added as a header row of the recycler; the
        // spacing decoration leaves layout position 0 alone and click positions count this row.
        View topTip = this.mInflater.inflate(R.layout.search_results_top_tip, null);

        LinearLayout linearLayout = topTip.findViewById(R.id.search_results_top_tip);

        TextView textView = topTip.findViewById(R.id.search_results_top_title);
        textView.setText("关于“" + this.mKey + "”");
        this.mRecycler.addHeaderView(topTip);
        // Opens the question page only when the login and binding check passes.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isLoginAndBind(SearchResultsBBsFragment.this.mContext)) {
                    SearchResultsBBsFragment.this.mFunctionManager.goToActivity(TypeProblemActivity.class);
                }
            }
        });
        this.mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                SearchResultsBBsFragment.this.mProjectDiaryAdapter = null;
                SearchResultsBBsFragment.this.mPage = 1;
                // Paging starts again, so a last page seen before no longer ends it.
                SearchResultsBBsFragment.this.isNoMore = true;
                // Clears the recycler's no-more state that a short page set, matching isNoMore
                // above.
                SearchResultsBBsFragment.this.mRecycler.setNoMore(false);
                Log.e(SearchResultsBBsFragment.this.TAG, "1111");
                SearchResultsBBsFragment.this.loadingData();
            }
        });
        // Load-more calls are ignored while isNoMore is false, so after a short page no request
        // goes out until a refresh.
        this.mRecycler.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (SearchResultsBBsFragment.this.isNoMore) {
                    SearchResultsBBsFragment.this.loadingData();
                }
            }
        });
        this.mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int position = params.getViewLayoutPosition();
                Log.e(SearchResultsBBsFragment.this.TAG, "params.getSpanIndex()== " + params.getSpanIndex());
                Log.e(SearchResultsBBsFragment.this.TAG, "viewLayoutPosition== " + position);
                // Views with span index -1 and layout position 0 get no offsets. Otherwise even
                // span indexes get 2dp on the right and odd ones 2dp on the left, e.g. span 0 next
                // to span 1 leaves 4dp between them.
                if (params.getSpanIndex() != -1 && position != 0) {
                    if (params.getSpanIndex() % 2 == 0) {
                        outRect.right = Utils.dip2px(2);
                    } else {
                        outRect.left = Utils.dip2px(2);
                    }
                }
            }
        });
    }

    @Override
    protected void initData(View view) {
        this.lodHotIssueDataApi = new LodHotIssueDataApi();
        this.mGson = new Gson();
        loadingData();
    }

    private void loadingData() {
        // One request object serves every page, so its map is cleared before the three parameters
        // are set again.
        this.lodHotIssueDataApi.getHashMap().clear();
        // Only the key is encoded; the page goes as decimal text, e.g. mPage 2 is sent as "2".
        this.lodHotIssueDataApi.addData("key", Utils.unicodeEncode(this.mKey));
        this.lodHotIssueDataApi.addData("type", this.mType);
        this.lodHotIssueDataApi.addData("page", this.mPage + "");
        Log.e(this.TAG, "mKey == " + this.mKey);
        if (this.onEventClickListener != null) {
            // The listener sees the same map that is about to be sent, as a JSON object holding
            // key, type and page.
            this.onEventClickListener.onSearchParaClick(this.mGson.toJson(this.lodHotIssueDataApi.getHashMap()));
        }
        this.lodHotIssueDataApi.getCallBack(this.mContext, this.lodHotIssueDataApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                Log.e(SearchResultsBBsFragment.this.TAG, "JSON1:==" + serverData.data);
                // Any other code leaves mPage unchanged.
                if ("1".equals(serverData.code)) {
                    try {
                        SearchResultBBsData bbsData = JSONUtil.TransformSingleBean(serverData.data, SearchResultBBsData.class);
                        final List<CommunityStaggeredListData> datas = bbsData.getList();
                        SearchResultsBBsFragment.this.mRefresh.finishRefresh();
                        // A page of fewer than 20 posts is taken as the last, and load-more is
                        // stopped both in isNoMore and in the recycler. Example: 20 posts keep
                        // paging open; 19 or 0 close it.
                        if (datas.size() < 20) {
                            SearchResultsBBsFragment.this.isNoMore = false;
                            SearchResultsBBsFragment.this.mRecycler.setNoMore(true);
                        } else {
                            SearchResultsBBsFragment.this.mRecycler.loadMoreComplete();
                        }
                        // The empty view is used only when page 1 comes back empty; 8 is View.GONE
                        // and 0 is View.VISIBLE. Page 2 with 0 posts keeps the list and appends
                        // nothing.
                        if (SearchResultsBBsFragment.this.mPage != 1 || datas.size() != 0) {
                            SearchResultsBBsFragment.this.bbsNotView.setVisibility(8);
                            SearchResultsBBsFragment.this.mRefresh.setVisibility(0);
                            if (SearchResultsBBsFragment.this.mProjectDiaryAdapter == null) {
                                // This runs with the first shown page after start or each refresh,
                                // so the layout manager is built and set again every time; 0 in
                                // setGapStrategy is StaggeredGridLayoutManager.GAP_HANDLING_NONE.
                                SearchResultsBBsFragment.this.scrollLinearLayoutManager = new ScrollStaggeredGridLayoutManager(2, 1);
                                SearchResultsBBsFragment.this.scrollLinearLayoutManager.setScrollEnable(true);
                                SearchResultsBBsFragment.this.scrollLinearLayoutManager.setGapStrategy(0);
                                SearchResultsBBsFragment.this.mRecycler.setLayoutManager(SearchResultsBBsFragment.this.scrollLinearLayoutManager);
                                SearchResultsBBsFragment.this.mProjectDiaryAdapter = new CommunityStagFragmentAdapter(SearchResultsBBsFragment.this.mContext, datas);
                                // After the adapter is set, change animations are turned off on
                                // the recycler's item animator, so updated items are redrawn
                                // without a cross-fade.
                                SearchResultsBBsFragment.this.mRecycler.setAdapter(SearchResultsBBsFragment.this.mProjectDiaryAdapter);
                                ((DefaultItemAnimator) SearchResultsBBsFragment.this.mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
                                SearchResultsBBsFragment.this.mRecycler.setBackTopListener(new LoadMoreRecyclerView.BackTopListener() {
                                    @Override
                                    public void onBackTop() {
                                        // findFirstVisibleItemPositions gives one position per
                                        // span; when the second span's first visible position is 2
                                        // and an adapter exists, the span assignments are
                                        // invalidated so items are placed in spans afresh on the
                                        // next layout.
                                        int[] firstVisibles = SearchResultsBBsFragment.this.scrollLinearLayoutManager.findFirstVisibleItemPositions(null);
                                        if (firstVisibles[1] == 2 && SearchResultsBBsFragment.this.mProjectDiaryAdapter != null) {
                                            SearchResultsBBsFragment.this.scrollLinearLayoutManager.invalidateSpanAssignments();
                                        }
                                    }
                                });
                                SearchResultsBBsFragment.this.mProjectDiaryAdapter.setOnItemCallBackListener(new CommunityStagFragmentAdapter.ItemCallBackListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // position counts the header view
                                        if (position != SearchResultsBBsFragment.this.mProjectDiaryAdapter.getItemCount() && position - 1 >= 0) {
                                            // position - 1 maps to the data index, e.g. the first
                                            // post at position 1 reads index 0, while the
                                            // statistics label uses position + 1.
                                            CommunityStaggeredListData mListItemListModel = SearchResultsBBsFragment.this.mProjectDiaryAdapter.getmData().get(position - 1);
                                            YmStatistics.getInstance().tongjiApp(new EventParamData("search", "postlist|" + (position + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android"), mListItemListModel.getEvent_params(), new ActivityTypeData("41"));
                                            WebUrlTypeUtil.getInstance(SearchResultsBBsFragment.this.mContext).urlToApp(mListItemListModel.getUrl());
                                        }
                                    }
                                });
                            } else {
                                SearchResultsBBsFragment.this.mProjectDiaryAdapter.addData(datas);
                            }
                        } else {
                            SearchResultsBBsFragment.this.bbsNotView.setVisibility(0);
                            SearchResultsBBsFragment.this.mRefresh.setVisibility(8);
                        }
                        // Advances after every parsed success, empty pages included; if parsing
                        // throws, mPage is unchanged and the next call asks for the same page
                        // again.
                        SearchResultsBBsFragment.this.mPage++;
                    } catch (Exception e) {
                        Log.e(SearchResultsBBsFragment.this.TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                } else {
                    // The refresh or load-more is ended; only a refused first page shows the empty
                    // view, so posts already loaded stay on screen.
                    SearchResultsBBsFragment.this.mRefresh.finishRefresh();
                    // loadMoreComplete ends the loading state without touching isNoMore, so a
                    // later load-more asks for the same page again.
                    SearchResultsBBsFragment.this.mRecycler.loadMoreComplete();
                    if (SearchResultsBBsFragment.this.mPage == 1) {
                        SearchResultsBBsFragment.this.bbsNotView.setVisibility(0);
                        SearchResultsBBsFragment.this.mRefresh.setVisibility(8);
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
