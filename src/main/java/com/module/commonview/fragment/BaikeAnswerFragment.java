/*
 * Shows one page at a time of question items for the key, id and parentId it was created with, and
 * opens an item's jump link when it is tapped. Each fetch goes through loadingData: it sets the
 * request parameters, and on success the callback parses the list, switches the empty view,
 * advances mPage, ends the refresh or load-more animation, and then calls initViewData. That
 * method either builds the adapter or appends the new page to it. Pull-to-refresh clears the
 * adapter and page first, so the next result replaces the list instead of extending it.
 */
package com.module.commonview.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.module.api.OtherListApi;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.adapter.ProjectAnswerAdapter;
import com.module.home.model.bean.QuestionListData;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Question list screen; mPage, mAnswerData and projectAnswerAdapter are shared between the request
 * callback and the adapter setup.
 */
public class BaikeAnswerFragment extends YMBaseFragment {

    @BindView(R.id.community_answer_refresh)
    SmartRefreshLayout mPullRefresh;

    @BindView(R.id.community_answer_list_recycler)
    RecyclerView mAnswerList;

    @BindView(R.id.baike_answer_not_view)
    LinearLayout mNotView;

    private String TAG = "BaikeAnswerFragment";

    private ProjectAnswerAdapter projectAnswerAdapter;

    private OtherListApi otherListApi;

    /**
     * Page number of the next request; it starts at 1 and is raised after every successful
     * response.
     */
    private int mPage = 1;

    /**
     * Holds only the most recently parsed page, not the whole list, because it is reassigned on
     * each response.
     */
    private ArrayList<QuestionListData> mAnswerData;

    private String mKey;

    private String mId;

    private String mParentId;

    /**
     * The three values travel in the arguments Bundle, and initView reads them back, so the
     * fragment must be created here; without arguments, getArguments() returns null.
     */
    public static BaikeAnswerFragment newInstance(String key, String id, String parentId) {
        BaikeAnswerFragment fragment = new BaikeAnswerFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("id", id);
        args.putString("parentId", parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baike_answer;
    }

    @Override
    protected void initView(View mRoot) {
        mKey = getArguments().getString("key");
        mId = getArguments().getString("id");
        mParentId = getArguments().getString("parentId");
        // Keeps the footer shown after the last page has loaded, so the no-more-data state stays
        // visible.
        mPullRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mPullRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Dropping the adapter makes initViewData create a new one from the first page
                // rather than append to the old rows.
                projectAnswerAdapter = null;
                mPage = 1;
                loadingData();
            }
        });
    }

    @Override
    protected void initData(View mRoot) {
        otherListApi = new OtherListApi();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mAnswerList.setLayoutManager(linearLayoutManager);
        // The first page is requested here, and later pages only through the refresh layout's
        // listener.
        loadingData();
    }

    /*加载大家都在问*/
    private void loadingData() {
        // The same api object is reused for every request, and the current mPage is written in
        // again each time.
        otherListApi.addData("key", mKey);
        otherListApi.addData("page", mPage + "");
        otherListApi.addData("id", mId);
        otherListApi.addData("parentId", mParentId);
        otherListApi.addData("sort", "0");
        otherListApi.addData("kind", "0");
        // flag "2" selects question entries; the diary fragment sends "1" to the same api.
        otherListApi.addData("flag", "2");
        otherListApi.getCallBack(mContext, otherListApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Ignores the response when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    mAnswerData = JSONUtil.jsonToArrayList(serverData.data, QuestionListData.class);
                    if (mPullRefresh != null) {
                        // Runs before mPage++, so the empty-state test still sees the page number
                        // that was just requested.
                        setNotDataView(mAnswerData);
                    }
                    mPage++;
                    if (mPullRefresh != null) {

                        mPullRefresh.finishRefresh();
                        // An empty page ends paging. For example, if page 3 returns no items,
                        // load-more is finished with no more data.
                        if (mAnswerData.size() == 0) {
                            mPullRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mPullRefresh.finishLoadMore();
                        }
                        initViewData();
                    }
                }
            }
        });
    }

    /*判断是否有数据*/
    private void setNotDataView(List<QuestionListData> list) {
        // Only an empty first page hides the list. An empty later page (mPage 2 or more) keeps the
        // list visible and only stops load-more.
        if (mPage == 1 && list.size() == 0) {
            mNotView.setVisibility(View.VISIBLE);
            mPullRefresh.setVisibility(View.GONE);
        } else {
            mNotView.setVisibility(View.GONE);
            mPullRefresh.setVisibility(View.VISIBLE);
        }
    }
    private void initViewData() {
        if (projectAnswerAdapter == null) {
            // The first page's list is handed to the adapter, and later pages arrive through
            // addData.
            projectAnswerAdapter = new ProjectAnswerAdapter(mContext, mAnswerData, "");
            mAnswerList.setAdapter(projectAnswerAdapter);
            projectAnswerAdapter.setOnItemClickListener(new ProjectAnswerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, QuestionListData qListData) {
                    String jumpUrl = qListData.getJumpUrl();
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        HashMap<String, String> event_params = qListData.getEvent_params();
                        // Adds this fragment's id to the item's own event parameter map before
                        // sending the click event.
                        event_params.put("id",mId);
                        // The position is sent 1-based, so the first row is reported as "1".
                        YmStatistics.getInstance().tongjiApp(new EventParamData("baike_asklist_click",(position+1)+""),
                                event_params,new ActivityTypeData("123"));

                        final WebUrlTypeUtil mWebUrlTypeUtil = WebUrlTypeUtil.getInstance(mContext);
                        mWebUrlTypeUtil.urlToApp(jumpUrl);
                    }
                }
            });
        } else {
            // Appends the page just loaded to the rows already shown.
            projectAnswerAdapter.addData(mAnswerData);
        }
    }


}
