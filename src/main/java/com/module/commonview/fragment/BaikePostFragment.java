/*
 * Shows a paged list of community posts for an entry given by key, id and parentId, with
 * pull-to-refresh, load-more and an empty-state view. initView reads the arguments stored by
 * newInstance and routes refresh and load-more to loadingData; initData creates the request helper
 * and asks for the first page. Each successful reply advances mPage and ends the refresh or
 * load-more indicator. It then either builds the adapter, after the first load or a refresh, or
 * appends the rows to it. Tapping a post sends a statistics event and opens its URL unless the
 * post is marked deleted.
 */
package com.module.commonview.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.module.api.OtherListApi;
import com.module.community.controller.adapter.CommunityPostAdapter;
import com.module.community.model.bean.BBsListData550;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class BaikePostFragment extends YMBaseFragment {

    @BindView(R.id.baike_post_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.baike_post_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.baike_post_not_view)
    LinearLayout mNotView;
    private CommunityPostAdapter communityPostAdapter;

    private OtherListApi otherListApi;
    private String TAG = "BaikePostFragment";
    private String mKey;
    private String mId;
    private String mParentId;
    /**
     * Next page to request, starting at 1; raised after every successful reply and set back to 1
     * by a pull-to-refresh.
     */
    private int mPage = 1;
    /**
     * Keeps the three values as fragment arguments under the keys that initView reads back.
     */
    public static BaikePostFragment newInstance(String mKey, String mId,String mParentId) {
        BaikePostFragment fragment = new BaikePostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", mKey);
        bundle.putString("id", mId);
        bundle.putString("parentId", mParentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baike_post;
    }

    @Override
    protected void initView(View view) {
        mKey = getArguments().getString("key");
        mId = getArguments().getString("id");
        mParentId = getArguments().getString("parentId");

        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Dropping the adapter makes the next successful reply build a fresh list from
                // page 1 instead of appending to the old rows.
                communityPostAdapter = null;
                mPage = 1;
                loadingData();
            }
        });
    }

    @Override
    protected void initData(View view) {
        otherListApi = new OtherListApi();
        loadingData();
    }

    /**
     * Sends one request for page mPage. The same seven keys are put on every call, so each request
     * carries the current page; sort, kind and flag are fixed values here.
     */
    private void loadingData() {
        otherListApi.addData("key", mKey);
        otherListApi.addData("page", "" + mPage);
        otherListApi.addData("id", mId);
        otherListApi.addData("parentId", mParentId);
        otherListApi.addData("sort", "0");
        otherListApi.addData("kind", "0");
        otherListApi.addData("flag", "6");
        otherListApi.getCallBack(mContext, otherListApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Ignores the reply once the fragment is no longer attached to an activity.
                if (getActivity() == null) return;
                List<BBsListData550> mData = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);
                // Runs before mPage++, so it tests the page that was just loaded.
                setNotDataView(mData);
                // Advances even for an empty page; for example, if page 3 returns nothing, mPage
                // still becomes 4.
                mPage++;
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                    // An empty page marks the footer as having no more data, which ends further
                    // load-more.
                    if (mData.size() == 0) {
                        mRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefresh.finishLoadMore();
                    }

                    // Null on the first load and after a refresh; only then is the list built anew
                    // with this page's rows.
                    if (communityPostAdapter == null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        mRecycler.setLayoutManager(linearLayoutManager);
                        communityPostAdapter = new CommunityPostAdapter(mContext, mData);
                        mRecycler.setAdapter(communityPostAdapter);

                        // The listener reads rows through this final copy, so it reads that
                        // adapter's own data, including rows appended later.
                        final CommunityPostAdapter postAdapter = communityPostAdapter;
                        communityPostAdapter.setOnItemCallBackListener(new CommunityPostAdapter.ItemCallBackListener() {
                            @Override
                            public void onItemClick(View view, final int position) {
                                // A position equal to the item count would be past the last row,
                                // so it is ignored.
                                if (position == postAdapter.getItemCount()) return;
                                final List<BBsListData550> mData = postAdapter.getmData();
                                String communityPostUrl = mData.get(position).getAppmurl();
                                HashMap<String, String> event_params = mData.get(position).getEvent_params();
                                // Adds the entry id to the row's own event parameters. The event
                                // position is 1-based, so row 0 is sent as "1".
                                event_params.put("id",mId);

                                YmStatistics.getInstance().tongjiApp(new EventParamData("baike_kepulist_click", position + 1 + ""), event_params, new ActivityTypeData("127"));
                                // An empty URL does nothing. A post whose askorshare is "404" only
                                // shows a deleted notice, and any other post is opened through
                                // urlToApp.
                                if (communityPostUrl.length() > 0) {
                                    if ("404".equals(postAdapter.getmData().get(position).getAskorshare())){
                                        mFunctionManager.showShort("该帖子已被删除");
                                    }else {
                                        WebUrlTypeUtil.getInstance(getActivity()).urlToApp(communityPostUrl,"0","0");
                                    }
                                }
                            }
                        });

                    } else {
                        communityPostAdapter.addData(mData);
                    }
                }
            }
        });
    }

    /**
     * Shows the empty view in place of the list only when page 1 came back empty; any other result
     * shows the list. Returns early if the views are already unbound.
     */
    private void setNotDataView(List<BBsListData550> mData){
        if (mNotView == null || mRefresh == null) return;
        if (mPage == 1&&mData.size() == 0){
            mNotView.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
        }else {
            mNotView.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }
}
