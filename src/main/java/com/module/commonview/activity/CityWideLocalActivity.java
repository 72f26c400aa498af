/*
 * Shows a paged list of diaries for one diary id passed in the intent, with pull-to-refresh and
 * load-more, and updates a user's follow state after returning from that user's page. loadingData
 * sends the id and the current page to the forum samecitydiarylist endpoint. Each successful reply
 * advances the page and then either builds the adapter or appends to it. The refresh listener, the
 * row callbacks and onActivityResult share page, projectDiaryAdapter and mTempPos: refresh resets
 * the first two, and mTempPos holds the tapped row until the follow query returns.
 */
package com.module.commonview.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.bean.IsFocuData;
import com.module.commonview.view.CommonTopBar;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.model.bean.BBsListData550;
import com.module.home.controller.adapter.ProjectDiaryAdapter;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CityWideLocalActivity extends YMBaseActivity {

    private String id;
    @BindView(R.id.city_wide_local_top)
    CommonTopBar mTop;
    @BindView(R.id.city_wide_local_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.city_wide_local_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Next page to request; starts at 1 and goes up by one after each successful reply, so the
     * first load asks for 1 and the first load-more asks for 2.
     */
    private int page = 1;
    private BaseNetWorkCallBackApi samecitydiarylist;
    private String TAG = "CityWideLocalActivity";
    private ProjectDiaryAdapter projectDiaryAdapter;
    /**
     * Row position of the last tapped item, or -1 when no follow update is pending.
     */
    private int mTempPos = -1;

    @Override
    protected void initView() {
        // Both extras come from the launching intent; id is sent as diary_id on every request.
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        mTop.setCenterText(title);

        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadingData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Setting the adapter to null makes the next successful reply build a new adapter
                // and layout manager, which replaces the list instead of appending to it.
                projectDiaryAdapter = null;
                page = 1;
                loadingData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_wide_local;
    }

    @Override
    protected void initData() {
        // One request object is created here and reused by every load; loadingData needs it to be
        // set first.
        samecitydiarylist = new BaseNetWorkCallBackApi("forum", "samecitydiarylist");
        loadingData();
    }

    private void loadingData() {
        Log.e(TAG, "id == " + id);
        samecitydiarylist.addData("diary_id", id);
        // page is sent as a string on each call, so after a refresh the request asks for page 1
        // again.
        samecitydiarylist.addData("page", "" + page);
        samecitydiarylist.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only code "1" counts as success; any other code just stops both spinners and
                // leaves page unchanged, so the next load-more asks for the same page again.
                if ("1".equals(serverData.code)) {
                    ArrayList<BBsListData550> test = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);
                    /**  刷新加载**/
                    page++;
                    mRefresh.finishRefresh();
                    // An empty page marks the end of the list and stops load-more until the next
                    // refresh.
                    if (test.size() == 0) {
                        mRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefresh.finishLoadMore();
                    }
                    /**  添加数据**/
                    if (projectDiaryAdapter == null) {
                        /**  RecyclerView   管理器**/
                        LinearLayoutManager mManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        mRecycler.setLayoutManager(mManager);
                        projectDiaryAdapter = new ProjectDiaryAdapter(mContext, test);
                        mRecycler.setAdapter(projectDiaryAdapter);
                        projectDiaryAdapter.setOnItemPersonClickListener(new ProjectDiaryAdapter.OnItemPersonClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                mTempPos = position;
                                // Reads the tapped row's URL from the adapter's data and opens it
                                // only when it is not empty.
                                String url = projectDiaryAdapter.getDatas().get(position).getAppmurl();
                                if (!TextUtils.isEmpty(url)) {
                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                                }
                            }

                            @Override
                            public void onItemPersonClick(String id, int position) {
                                //进入个人中心
                                mTempPos = position;
                                Intent intent = new Intent(mContext, PersonCenterActivity641.class);
                                intent.putExtra("id", id);
                                // Request code 18 is matched in onActivityResult, together with
                                // result code 100, before the follow state is updated.
                                startActivityForResult(intent, 18);
                            }
                        });
                    } else {
                        projectDiaryAdapter.addData(test);
                    }
                } else {
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "requestCode === " + requestCode);
        Log.e(TAG, "resultCode === " + resultCode);
        // Request code 10 triggers the update whatever the result code is; request code 18 also
        // needs result code 100.
        if (requestCode == 10 || (requestCode == 18 && resultCode == 100)) {
            // A negative value means no row is waiting, for example after isFocu has already reset
            // it.
            if (mTempPos < 0) {
                return;
            }
            // Looks up the user id of the saved row and queries that user's follow state.
            isFocu(projectDiaryAdapter.getmHotIssues().get(mTempPos).getUser_id());
        }
    }

    /**
     * 关注接口
     **/
    private void isFocu(String id) {
        HashMap<String, Object> stringMap2 = new HashMap<>();
        stringMap2.put("objid", id);
        stringMap2.put("type", "6");
        new IsFocuApi().getCallBack(mContext, stringMap2, new BaseCallBackListener<IsFocuData>() {
            @Override
            public void onSuccess(IsFocuData isFocuData) {
                // Writes the returned following value into the saved row, then resets mTempPos to
                // -1 so a later result with no new tap does nothing.
                projectDiaryAdapter.setEachFollowing(mTempPos, isFocuData.getFolowing());
                mTempPos = -1;
            }
        });
    }
}
