/*
 * Shows user search results page by page in a list under a pull-to-refresh layout. The key and
 * type come from fragment arguments set by newInstance(). initData() runs the first request, and
 * each refresh or load-more gesture sends another through loadingData(). That method and the
 * refresh callbacks share mPage and the adapter: a successful page appends to the list and
 * advances mPage, and a refresh resets both. Before each request, an optional listener gets the
 * request parameters as JSON.
 */
package com.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.doctor.model.api.LodHotIssueDataApi;
import com.module.home.controller.adapter.ProjectUserAdapter;
import com.module.my.model.bean.MyFansData;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Paged list of user search results with pull-to-refresh and load-more. The empty view replaces
 * the list when page 1 has no users or its server code is not "1".
 */
public class SearchResultsUserFragment extends YMBaseFragment {

    private String TAG="SearchResultsUserFragment";
    @BindView(R.id.search_results_user_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.search_results_user_refresh)
    public SmartRefreshLayout mRefresh;
    private LodHotIssueDataApi lodHotIssueDataApi;
    private String mKey;
    private String mType;
    /**
     * Number of the next page to request. It starts at 1, rises by one after each page answered
     * with code "1", and goes back to 1 on pull-to-refresh.
     */
    private int mPage=1;
    private Gson mGson;
    private ProjectUserAdapter projectUserAdapter;
    /**
     * Optional; when it is null the parameter JSON is simply not sent anywhere.
     */
    private OnEventClickListener onEventClickListener;

    @BindView(R.id.search_results_not_view)
    NestedScrollView userNotView;


    /**
     * Receives the Gson JSON of the request parameters (key, type, page) just before each request
     * is sent.
     */
    public interface OnEventClickListener{
        void onSearchParaClick(String searchPara);
    }
    /**
     * Both values go into the arguments Bundle under "key" and "type", which initView() reads
     * back, so the two sets of key strings must match.
     */
    public static SearchResultsUserFragment newInstance(String key,String type){
        SearchResultsUserFragment fragment=new SearchResultsUserFragment();
        Bundle bundle=new Bundle();
        bundle.putString("key",key);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View mView) {
             mKey = getArguments().getString("key");
             mType = getArguments().getString("type");

             // Once the last page has loaded, the footer stays after the final item instead of
             // sliding out of view.
             mRefresh.setEnableFooterFollowWhenLoadFinished(true);
            mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingData();//上拉加载
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               // Dropping the adapter makes the next successful response build a fresh adapter,
               // which replaces the old rows instead of appending to them.
               projectUserAdapter=null;
               mPage=1;
               loadingData();//下拉刷新
            }
        });
    }

    @Override
    protected void initData(View mView) {

        // The API object and Gson are created here, before the first loadingData() call, which
        // uses both.
        lodHotIssueDataApi=new LodHotIssueDataApi();
        mGson = new Gson();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(linearLayoutManager);
        // Loads page 1 to fill the list initially.
        loadingData();
    }

    //上拉加载（刷新）的方法
    private void loadingData() {
        // The same API object is reused for every request, so its parameter map is emptied and
        // rebuilt from the current key, type and page each time.
        lodHotIssueDataApi.getHashMap().clear();
        lodHotIssueDataApi.addData("key", Utils.unicodeEncode(mKey));
        lodHotIssueDataApi.addData("type", mType);
        lodHotIssueDataApi.addData("page", mPage+"");// 分页
        if(onEventClickListener!=null){
            // The JSON is built from the same map that the request sends, so the listener sees
            // exactly the page about to be fetched.
            onEventClickListener.onSearchParaClick(mGson.toJson(lodHotIssueDataApi.getHashMap()));
        }
        lodHotIssueDataApi.getCallBack(mContext, lodHotIssueDataApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                Log.e(TAG,"JSON1:=="+serverData.data);
                // Only code "1" is parsed; any other code takes the else branch below.
                if ("1".equals(serverData.code)) {
                    try {
                        SearchResultUserData searchResultUserData = JSONUtil.TransformSingleBean(serverData.data, SearchResultUserData.class);
                        List<MyFansData> list = searchResultUserData.getList();

                        mRefresh.finishRefresh();// 刷新结束
                        // 加载结束
                        if(list.size()==0){
                            mRefresh.finishLoadMoreWithNoMoreData();// 数据全部加载完毕
                        }else{
                            mRefresh.finishLoadMore();
                        }
                        // An empty first page hides the list and shows the empty view instead. An
                        // empty later page keeps the rows that were already loaded.
                        if (mPage == 1 && list.size() == 0) {
                            userNotView.setVisibility(View.VISIBLE);
                            mRefresh.setVisibility(View.GONE);
                        } else {
                            userNotView.setVisibility(View.GONE);
                            mRefresh.setVisibility(View.VISIBLE);
                            // The adapter is null on the first load and after a refresh, so a new
                            // one is created. Otherwise the page is appended to the current rows.
                            if(projectUserAdapter==null){
                                projectUserAdapter = new ProjectUserAdapter(mContext, list);
                                mRecycler.setAdapter(projectUserAdapter);
                            }else{
                                projectUserAdapter.addData(list);
                            }

                        }
                        // Advances only after a page is handled. For example, once page 1 loads,
                        // mPage becomes 2, and the next load-more requests page 2.
                        mPage++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any code other than "1" ends the refresh or load-more; only a refused first
                    // page hides the list.
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (mPage == 1) {
                        userNotView.setVisibility(View.VISIBLE);
                        mRefresh.setVisibility(View.GONE);
                    }
                }

            }
        });
    }
    /**
     * Should be set before the first request if it is to receive that request's parameters.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold the refresh, recycler and empty-view ids that the view binding
        // looks up.
        return R.layout.search_results_user_view;
    }
}
