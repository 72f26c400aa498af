/*
 * Shows paginated search results in a two-column staggered grid with pull-to-refresh and
 * load-more. The search key, type and optional hospital id come from the arguments bundle and are
 * read in initView; initData then uses the hospital id to pick one of two endpoints, so initView
 * must run first. Every load goes through loadingData, which rebuilds the request, reports its
 * parameters to an optional listener, and on success either builds a fresh adapter or appends to
 * the current one. mPage and homeStaggeredAdapter are the shared state: a refresh resets both, and
 * each successfully parsed page advances mPage.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.bean.IsFocuData;
import com.module.community.model.bean.BBsListData550;
import com.module.home.controller.adapter.HomeStaggeredAdapter;
import com.module.home.controller.adapter.ProjectDiaryAdapter;
import com.module.home.model.bean.Tuijshare;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.entity.SearchResultData23;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultsDailyFragment extends YMBaseFragment {


    @BindView(R.id.search_results_daily_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.search_results_daily_refresh)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.search_results_not_view)
    NestedScrollView dailyNotView;
    private String TAG = "SearchResultsDailyFragment";
    /**
     * Next page to request; page 1 is the only page whose empty result swaps the list for the
     * empty view.
     */
    private int mPage = 1;

    private String mKey;
    private String mType;
    private ProjectDiaryAdapter projectDiaryAdapter;
    /**
     * Null means the next successful page builds a new adapter and grid instead of appending,
     * which is how a refresh replaces old results.
     */
    private HomeStaggeredAdapter homeStaggeredAdapter;
    /**
     * Row waiting for a follow-state update; -1 means none, and onActivityResult returns early on
     * any negative value.
     */
    private int mTempPos = -1;
    /**
     * Optional; when set, it receives the parameters of every request as JSON before the request
     * is sent.
     */
    private OnEventClickListener onEventClickListener;
    private String hospital_id;
    /**
     * Created once in initData and reused for every page; its parameter map is cleared at the
     * start of each load.
     */
    private BaseNetWorkCallBackApi lodHotIssueDataApi;
    private Gson mGson;

    public SearchResultsDailyFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the arguments bundle rather than fields, so initView can read them back
     * after the fragment is recreated.
     */
    public static SearchResultsDailyFragment newInstance(String key, String geTab, String hospital_id) {
        SearchResultsDailyFragment fragment = new SearchResultsDailyFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("type", geTab);
        args.putString("hospital_id", hospital_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.search_results_daily_view;
    }

    @Override
    protected void initView(View mView) {
        // Without arguments all three fields stay null; a null hospital_id then selects the
        // "index613" endpoint in initData.
        if (getArguments() != null) {
            mKey = getArguments().getString("key");
            mType = getArguments().getString("type");
            hospital_id = getArguments().getString("hospital_id");
        }
        // Lets the footer follow the last item once finishLoadMoreWithNoMoreData has been called.
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Dropping the adapter and restarting at page 1 makes the next success rebuild the
                // list from scratch and re-applies the first-page empty-view check.
                homeStaggeredAdapter = null;
                mPage = 1;
                loadingData();
            }
        });
    }


    @Override
    protected void initData(View mView) {
        // An empty or null hospital id selects "index613"; otherwise "hossearch" is used, and
        // loadingData adds the id parameter.
        if (TextUtils.isEmpty(hospital_id)) {
            lodHotIssueDataApi = new BaseNetWorkCallBackApi("home", "index613");
        } else {
            lodHotIssueDataApi = new BaseNetWorkCallBackApi("home", "hossearch");
        }
        mGson = new Gson();
        loadingData();
    }

    /**
     * 加载数据
     */
    private void loadingData() {
        // Clearing first means each request carries only the current key, type, page and, if
        // present, id.
        lodHotIssueDataApi.getHashMap().clear();
        lodHotIssueDataApi.addData("key", Utils.unicodeEncode(mKey));
        lodHotIssueDataApi.addData("type", mType);
        // The page goes out as a decimal string, for example "3" on the third load.
        lodHotIssueDataApi.addData("page", "" + mPage);
        if (!TextUtils.isEmpty(hospital_id)) {
            lodHotIssueDataApi.addData("id", hospital_id);
        }

        if (onEventClickListener != null) {
            onEventClickListener.onSearchParaClick(mGson.toJson(lodHotIssueDataApi.getHashMap()));
        }

        lodHotIssueDataApi.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                Log.e(TAG, "JSON1:==" + serverData.data);
                // Only code "1" is treated as data; any other code goes to the else branch below.
                if ("1".equals(serverData.code)) {
                    try {
                        // Any exception while parsing or binding lands in the catch below, which
                        // skips the mPage increment.
                        SearchResultData23 searchResultData = JSONUtil.TransformSingleBean(serverData.data, SearchResultData23.class);
                        List<BBsListData550> tags = searchResultData.getList();
                        mRefresh.finishRefresh();
                        // An empty page marks the end so load-more stops firing; a non-empty page
                        // just ends the current load.
                        if (tags.size() == 0) {
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefresh.finishLoadMore();
                        }
                        // Only an empty first page shows the empty view, so 0 items on page 1
                        // hides the list, while 0 items on page 3 keeps it with the no-more
                        // footer.
                        if (mPage == 1 && tags.size() == 0) {
                            dailyNotView.setVisibility(View.VISIBLE);
                            mRefresh.setVisibility(View.GONE);
                        } else {
                            dailyNotView.setVisibility(View.GONE);
                            mRefresh.setVisibility(View.VISIBLE);
                            // 如果是Adapter为空，则重新创建一个Adapter
                            if (homeStaggeredAdapter == null) {
                                StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                // With no item animator, inserted pages appear without animation.
                                mRecycler.setItemAnimator(null);
                                homeStaggeredAdapter = new HomeStaggeredAdapter(mContext, tags, "");
                                mRecycler.setLayoutManager(staggered);
                                mRecycler.setAdapter(homeStaggeredAdapter);

                                // Listeners capture this final reference, so taps read data from
                                // the adapter they were registered on, even after a refresh nulls
                                // the field.
                                final HomeStaggeredAdapter staggeredAdapter = homeStaggeredAdapter;
                                homeStaggeredAdapter.setOnItemClickListener(new HomeStaggeredAdapter.OnItemClickListener() {
                                    @Override
                                    public void onPostItemListener(View view, int position, boolean otherType) {
                                        // Repeated taps in quick succession are dropped.
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        String url = "";
                                        Tuijshare tuijshare = staggeredAdapter.getData().get(position);
                                        // Other-type items open their own url; posts open appmurl
                                        // rather than url and log stat event "066" with a 1-based
                                        // position, so position 0 is sent as "1".
                                        if (otherType) {
                                            url = tuijshare.getOther().getUrl();
                                            WebUrlTypeUtil.getInstance(getContext()).urlToApp(url, "1", "0");
                                        } else {
                                            BBsListData550 post = tuijshare.getPost();
                                            url = post.getUrl();
                                            String qid = post.getQ_id();
                                            String appmurl = post.getAppmurl();
                                            Log.e(TAG, "url111 === " + url);
                                            Log.e(TAG, "appmurl === " + appmurl);
                                            Log.e(TAG, "qid111 === " + qid);
                                            StatService.onEvent(getActivity(), "066", (position + 1) + "", 1);
                                            WebUrlTypeUtil.getInstance(getContext()).urlToApp(appmurl, "1", "0");
                                        }
                                    }

                                    @Override
                                    public void onPostSkuListener(View view, BBsListData550 post, int postion) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        // The tao id is written into the post's event params and
                                        // passed to TaoDetailActivity, with source and objid fixed
                                        // at "0".
                                        String id = post.getTao().getId();
                                        post.getEvent_params().put("id", id);
                                        Intent intent = new Intent(mContext, TaoDetailActivity.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("source", "0");
                                        intent.putExtra("objid", "0");
                                        mContext.startActivity(intent);
                                    }

                                    @Override
                                    public void onHosDocItemListener(View view, int postion) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        Tuijshare tuijshare = staggeredAdapter.getData().get(postion);
                                        tuijshare.getHos_doc().getEvent_params().put("id", "obj_id");
                                        // Opens the hospital/doctor item's url through the same
                                        // URL router used for posts.
                                        WebUrlTypeUtil.getInstance(getActivity()).urlToApp(staggeredAdapter.getData().get(postion).getHos_doc().getUrl(), "1", "0");
                                    }
                                });

                                // Added only when none exists, so adapters rebuilt after a refresh
                                // don't stack extra gaps.
                                if (mRecycler.getItemDecorationCount() == 0) mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                                    @Override
                                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                        super.getItemOffsets(outRect, view, parent, state);
                                        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                                        // A span index of -1 gets no offset; otherwise the even
                                        // column gets a 2dp right gap and the odd column a 2dp
                                        // left gap, giving 4dp between columns.
                                        if (params.getSpanIndex() != -1) {
                                            if (params.getSpanIndex() % 2 == 0) {
                                                outRect.right = Utils.dip2px(2);
                                            } else {
                                                outRect.left = Utils.dip2px(2);
                                            }
                                        }
                                    }
                                });
                            } else {// 如果不为空，则直接增加数据
                                // This branch also handles a later page that came back empty, so
                                // the size check keeps empty lists from being appended.
                                if (tags != null && tags.size() > 0) {
                                    homeStaggeredAdapter.addData((ArrayList<BBsListData550>) tags);
                                }
                            }
                        }
                        // Reached only after a page is parsed without an exception, so a failed
                        // page is requested again with the same number.
                        mPage++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Any code other than "1" ends the refresh or load-more; only a refused first
                    // page hides the list and shows the empty view.
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    // A refused later page leaves the already loaded items visible.
                    if (mPage == 1) {
                        dailyNotView.setVisibility(View.VISIBLE);
                        mRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "requestCode === " + requestCode);
        Log.e(TAG, "resultCode === " + resultCode);
        // && binds tighter than ||, so this matches request 10 with any result, or request 18 only
        // with result 100.
        if (requestCode == 10 || requestCode == 18 && resultCode == 100) {
            if (mTempPos < 0) return;
            isFocu(projectDiaryAdapter.getmHotIssues().get(mTempPos).getUser_id());
        }
    }

    /**
     * 关注状态
     */
    private void isFocu(String uid) {
        // The follow-state query sends the user id as objid with a fixed type of "6".
        HashMap<String, Object> map = new HashMap<>();
        map.put("objid", uid);
        map.put("type", "6");
        new IsFocuApi().getCallBack(mContext, map, new BaseCallBackListener<IsFocuData>() {
            @Override
            public void onSuccess(IsFocuData isFocuData) {
                // Applies the returned follow state to the remembered row, then clears the row so
                // a later result cannot reuse it.
                projectDiaryAdapter.setEachFollowing(mTempPos, isFocuData.getFolowing());
                mTempPos = -1;
            }
        });
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Callback through which a host receives each request's parameters as JSON.
     */
    public interface OnEventClickListener {
        void onSearchParaClick(String paramsJson);
    }
}
