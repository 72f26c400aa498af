/*
 * Paged question list for one community tab. The tab's HomeCommunityTagData arrives through the
 * arguments bundle set by newInstance and supplies the controller, action, id and statistics id.
 * initData builds the CommunityFragmentApi from it and loads page 1. Each successful reply moves
 * mPage forward and either creates the adapter or appends to it. Pull-to-refresh sets the adapter
 * to null and the page back to 1, so the next success builds a fresh list, while load-more just
 * asks for mPage. A page with fewer than 20 questions tells the refresh layout that there is no
 * more data.
 */
package com.module.community.controller.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.community.controller.api.CommunityFragmentApi;
import com.module.community.model.bean.HomeCommunityTagData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.adapter.ProjectAnswerAdapter;
import com.module.home.model.bean.QuestionListData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

/**
 * 社区模块---问答：按标签的 controller + action 分页拉问题列表
 */
public class CommunityAnswerFragment extends YMBaseFragment {

    @BindView(R.id.community_answer_refresh)
    SmartRefreshLayout mPullRefresh;
    @BindView(R.id.community_answer_list_recycler)
    RecyclerView mAnswerList;

    private String TAG = "CommunityAnswerFragment";
    /**
     * This is read from the arguments in onCreate. It must not be null before initData and
     * loadingData, which read it without checking.
     */
    private HomeCommunityTagData mData;
    private CommunityFragmentApi answerApi;
    private ProjectAnswerAdapter mAnswerAdapter;
    /**
     * This is the next page to request. It goes up only after a reply has been parsed.
     */
    private int mPage = 1;

    public static CommunityAnswerFragment newInstance(HomeCommunityTagData data) {
        CommunityAnswerFragment fragment = new CommunityAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance.
        if (getArguments() != null) mData = getArguments().getParcelable("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_community;
    }

    @Override
    protected void initView(View view) {
        mAnswerList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mPullRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the current mPage, which the last success already moved
                // forward.
                loadingData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下一次成功的请求重建列表
                mAnswerAdapter = null;
                // The page goes back to 1 with the adapter still null, so the first-page result
                // replaces the old list instead of being appended to it.
                mPage = 1;
                loadingData();
            }
        });
    }

    @Override
    protected void initData(View view) {
        // The tab decides which server controller and action this list calls. answerApi must exist
        // before loadingData runs.
        answerApi = new CommunityFragmentApi(mData.getController(), mData.getAction());
        loadingData();
    }

    private void loadingData() {
        // Both keys are written into the same map on every call, so page and id replace the values
        // from the previous request.
        answerApi.addData("page", mPage + "");
        answerApi.addData("id", mData.getId() + "");
        answerApi.getCallBack(mContext, answerApi.getHashMap(), new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String data) {
                // The view may already be unbound when the reply arrives; in that case the reply
                // is ignored.
                if (mPullRefresh == null) {
                    return;
                }
                // The refresh indicator is closed before parsing, so it closes even when the data
                // cannot be parsed.
                mPullRefresh.finishRefresh();
                try {
                    ArrayList<QuestionListData> answers = JSONUtil.jsonToArrayList(data, QuestionListData.class);
                    // The page goes up only after parsing succeeds; a parse failure leaves mPage
                    // as it was, so the same page is requested again.
                    mPage++;
                    // 不足一页（20条）就是最后一页
                    if (answers.size() < 20) {
                        mPullRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        mPullRefresh.finishLoadMore();
                    }
                    initViewData(answers);
                } catch (Exception e) {
                    // A parse failure is only logged; load-more is not finished here.
                    Log.e(TAG, "e == " + e.toString());
                }
            }
        });
    }

    private void initViewData(ArrayList<QuestionListData> answers) {
        // The adapter is null on the first load and after a refresh. It is built from this page's
        // list, and later pages are appended through addData.
        if (mAnswerAdapter == null) {
            mAnswerAdapter = new ProjectAnswerAdapter(mContext, answers, "");
            mAnswerList.setAdapter(mAnswerAdapter);
            mAnswerAdapter.setOnItemClickListener(new ProjectAnswerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, QuestionListData data) {
                    if (!TextUtils.isEmpty(data.getJumpUrl())) {
                        // 统计里的位置从 1 开始
                        YmStatistics.getInstance().tongjiApp(new EventParamData("bbshomeclick", "bbs|list_" + mData.getTongjiid() + "|" + (position + 1) + "|market|device"));
                        // Items without a jump URL do nothing and send no statistics event.
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(data.getJumpUrl());
                    }
                }
            });
        } else {
            mAnswerAdapter.addData(answers);
        }
    }
}
