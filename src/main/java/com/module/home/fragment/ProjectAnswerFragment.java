/*
 * Lists a project's questions a page at a time, starting from a first page passed in or, when none
 * is passed, from a request. mPage is the next page to ask for, and each successful request moves
 * it on. Load-more from the SmartRefreshLayout calls the same request. When no adapter exists, the
 * response builds one or shows the no-data view; otherwise its rows are appended. setRefreshData
 * drops the adapter and starts again at page 1 for a newly chosen tag.
 */
package com.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.FinalEventName;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.adapter.ProjectAnswerAdapter;
import com.module.home.model.api.ProjectDetailsApi;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.home.model.bean.ProjectDetailsData;
import com.module.home.model.bean.QuestionListData;
import com.nordarel.util.WebUrlTypeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

/**
 * Q&A page of a project's details: the project's questions a page at a time (listType "5"); a row
 * opens its jumpUrl.
 */
public class ProjectAnswerFragment extends YMBaseFragment {

    @BindView(R.id.project_answer_refresh)
    SmartRefreshLayout mAnswerRefresh;
    @BindView(R.id.project_answer_rec)
    RecyclerView mAnswerRecycler;
    @BindView(R.id.fragment_project_details_not)
    NestedScrollView mNotData;

    /**
     * Page 1 as passed in; never null after initView.
     */
    private ArrayList<QuestionListData> mFragmentData;
    private ProjectDetailsBean detailsBean;
    /**
     * Created in initData and reused for every page, which is why its parameter map is cleared
     * before each request; a non-null value also tells setRefreshData that initData has run.
     */
    private ProjectDetailsApi mProjectDetailsApi;
    private ProjectAnswerAdapter mProjectAnswerAdapter;
    /**
     * Next page to request.
     */
    private int mPage = 1;

    public static ProjectAnswerFragment newInstance(ArrayList<QuestionListData> datas, ProjectDetailsBean bean) {
        ProjectAnswerFragment fragment = new ProjectAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("datas", datas);
        bundle.putParcelable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_details_answer;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mFragmentData = getArguments().getParcelableArrayList("datas");
            detailsBean = getArguments().getParcelable("bean");
        }
        if (mFragmentData == null) {
            mFragmentData = new ArrayList<>();
        }
        // Keeps the footer under the last row once no more data is marked.
        mAnswerRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mAnswerRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getProjectDetailsData();
            }
        });
    }

    @Override
    protected void initData(View view) {
        mProjectDetailsApi = new ProjectDetailsApi();
        // An empty first page means the fragment fetches page 1 itself.
        if (mFragmentData.size() == 0) {
            getProjectDetailsData();
        } else {
            // The list passed in is page 1.
            mPage++;
            setRecyclerData(mFragmentData);
        }
    }

    /**
     * App端项目详情页 问答列表数据
     */
    private void getProjectDetailsData() {
        // The shared map still holds the previous request's keys, including labelID, which is
        // added only when a four-level id is set.
        mProjectDetailsApi.getProjectDetailsHashMap().clear();
        mProjectDetailsApi.addData("parentLabelID", detailsBean.getTwoLabelId());
        if (!TextUtils.isEmpty(detailsBean.getFourLabelId())) {
            mProjectDetailsApi.addData("labelID", detailsBean.getFourLabelId());
        }
        mProjectDetailsApi.addData("listType", "5");
        mProjectDetailsApi.addData("homeSource", detailsBean.getHomeSource());
        mProjectDetailsApi.addData("page", "" + mPage);
        mProjectDetailsApi.getCallBack(mContext, mProjectDetailsApi.getProjectDetailsHashMap(), new BaseCallBackListener<ProjectDetailsData>() {
            @Override
            public void onSuccess(ProjectDetailsData detailsData) {
                // A response after the fragment has left its activity is dropped, and mPage is not
                // moved.
                if (getActivity() == null) {
                    return;
                }
                // The page moves on even when it is empty; the no-more-data state then stops
                // further loads.
                mPage++;
                ArrayList<QuestionListData> questions = detailsData.getQuestionList();
                if (questions == null) {
                    questions = new ArrayList<>();
                }
                // An empty page ends loading until setRefreshData clears the flag.
                if (questions.size() == 0) {
                    mAnswerRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mAnswerRefresh.finishLoadMore();
                }
                // No adapter yet (first load) shows the list or the no-data view; else the page is
                // appended.
                if (mProjectAnswerAdapter == null) {
                    if (questions.size() != 0) {
                        mAnswerRefresh.setVisibility(View.VISIBLE);
                        mNotData.setVisibility(View.GONE);
                        setRecyclerData(questions);
                    } else {
                        mAnswerRefresh.setVisibility(View.GONE);
                        mNotData.setVisibility(View.VISIBLE);
                    }
                } else {
                    mProjectAnswerAdapter.addData(questions);
                }
            }
        });
    }

    /**
     * A tag chosen on the parent page: the questions are asked for again from page 1.
     */
    public void setRefreshData(ArrayList<QuestionListData> datas, ProjectDetailsBean bean) {
        // Before initData the arguments given to newInstance are used instead.
        if (mProjectDetailsApi != null) {
            this.detailsBean = bean;
            mFragmentData = datas;
            mPage = 1;
            // With the adapter null, the next response rebuilds the list or shows the no-data
            // view.
            mProjectAnswerAdapter = null;
            mAnswerRefresh.setNoMoreData(false);
            getProjectDetailsData();
        }
    }

    /**
     * 列表展示数据
     */
    private void setRecyclerData(ArrayList<QuestionListData> datas) {
        // A fresh layout manager and adapter are set each time, replacing any earlier list.
        mAnswerRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mProjectAnswerAdapter = new ProjectAnswerAdapter(mContext, datas, "");
        mAnswerRecycler.setAdapter(mProjectAnswerAdapter);
        mProjectAnswerAdapter.setOnItemClickListener(new ProjectAnswerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, QuestionListData data) {
                String jumpUrl = data.getJumpUrl();
                if (!TextUtils.isEmpty(jumpUrl)) {
                    // The statistic gets a position counted from 1, so the first row reports "1";
                    // rows without a jumpUrl do nothing.
                    YmStatistics.getInstance().tongjiApp(new EventParamData(FinalEventName.CHANNEL_ASKLIST_CLICK, (pos + 1) + ""), data.getEvent_params());
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(jumpUrl);
                }
            }
        });
    }
}
