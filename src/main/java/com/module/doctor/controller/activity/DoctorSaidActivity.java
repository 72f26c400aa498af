/*
 * Lists one doctor's community posts, with the doctor id taken from the "id" extra, in a
 * RecyclerView inside a refresh layout. initView registers a single listener for refresh and
 * load-more, and initData sets a vertical layout manager, creates the API object and requests page
 * 1. loadingData puts the id and page into that one API object before each request. On success it
 * advances the page, finishes the indicators, and either builds the adapter with its click handler
 * or appends rows to the existing adapter.
 */
package com.module.doctor.controller.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.community.controller.adapter.CommunityPostAdapter;
import com.module.community.model.bean.BBsListData550;
import com.module.doctor.model.api.DoctorDetailBBsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

public class DoctorSaidActivity extends YMBaseActivity {

    @BindView(R.id.doctor_said_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.doctor_said_list)
    RecyclerView mList;

    private DoctorDetailBBsApi mDoctorDetailApi;
    private String mDocId;
    /**
     * Next page to request; reset to 1 on refresh and raised after every successful reply.
     */
    private int mPage = 1;
    private CommunityPostAdapter communityPostAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_said;
    }

    @Override
    protected void initView() {
        mDocId = getIntent().getStringExtra("id");
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);// 底部拉加载不消失
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadingData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting the page and nulling the adapter makes the next reply build a fresh
                // adapter, so the list is replaced rather than appended to.
                mPage = 1;
                communityPostAdapter = null;
                loadingData();
            }
        });
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mList.setLayoutManager(layoutManager);
        mDoctorDetailApi = new DoctorDetailBBsApi();
        loadingData();
    }

    private void loadingData() {
        // The same API object serves every request, so id and page are set again before each call.
        mDoctorDetailApi.addData("id", mDocId);
        mDoctorDetailApi.addData("page", mPage + "");
        mDoctorDetailApi.getCallBack(mContext, mDoctorDetailApi.getHashMap(),
                new BaseCallBackListener<ArrayList<BBsListData550>>() {
            @Override
            public void onSuccess(ArrayList<BBsListData550> BBsListData550s) {
                // Every successful reply advances the page, even an empty one.
                mPage++;
                mRefresh.finishRefresh();
                // An empty page ends paging: if page 3 returns no posts, load-more shows no more
                // data.
                if (BBsListData550s.size() == 0) {
                    mRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mRefresh.finishLoadMore();
                }
                if (communityPostAdapter == null) {
                    communityPostAdapter = new CommunityPostAdapter(mContext, BBsListData550s);
                    mList.setAdapter(communityPostAdapter);
                    communityPostAdapter.setOnItemCallBackListener(new CommunityPostAdapter.ItemCallBackListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The row is read from the adapter's current data at click time, so
                            // appended rows resolve too. A row with an empty URL does nothing, a
                            // row whose askorshare is "404" shows a deleted-post notice, and any
                            // other row's URL is routed in the app with "0", "0".
                            String url = communityPostAdapter.getmData().get(position).getAppmurl();
                            if (!TextUtils.isEmpty(url)) {
                                if ("404".equals(communityPostAdapter.getmData().get(position).getAskorshare())) {
                                    mFunctionManager.showShort("该帖子已被删除");
                                } else {
                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                                }
                            }
                        }
                    });
                } else {
                    // Later pages are appended to the adapter created by the first reply after the
                    // last refresh.
                    communityPostAdapter.addData(BBsListData550s);
                }
            }
        });
    }
}
