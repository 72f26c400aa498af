/*
 * Shows a paged list of diary entries for a key, id and parentId, and keeps each row's follow
 * state current after the user returns from a profile screen. loadingData sends the request with
 * flag "1", and on success it switches the empty view, advances mPage, ends the refresh or
 * load-more animation, and then creates or extends ProjectDiaryAdapter. Tapping a row sends a
 * click event and opens the row's link. Tapping its author opens PersonCenterActivity641 for a
 * result. mTempPos remembers the tapped row, so onActivityResult can ask IsFocuApi for the follow
 * state and update that row.
 */
package com.module.commonview.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.api.OtherListApi;
import com.module.commonview.module.bean.IsFocuData;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.model.bean.BBsListData550;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.adapter.ProjectDiaryAdapter;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

/**
 * Diary list screen with pull-to-refresh paging and per-row follow updates.
 */
public class BaikeDailyFragment extends YMBaseFragment {

    @BindView(R.id.baike_daily_refresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.baike_daily_recycler)
    RecyclerView mRecycler;

    @BindView(R.id.baike_daily_not_view)
    LinearLayout mNotView;

    private String TAG = "BaikeDailyFragment";

    private ProjectDiaryAdapter searchResultsTaoAdapter;

    private OtherListApi otherListApi;

    private int mPage = 1;

    /**
     * Position of the row last tapped, or -1 when no follow update is pending.
     */
    private int mTempPos = -1;

    private String mKey;

    private String mId;

    private String mParentId;

    /**
     * The arguments Bundle carries the three ids to initView, which reads them without a null
     * check.
     */
    public static BaikeDailyFragment newInstance(String key,String id,String parentId) {
        BaikeDailyFragment fragment = new BaikeDailyFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("id", id);
        args.putString("parentId", parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baike_daily;
    }

    @Override
    protected void initView(View mRoot) {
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
                // A null adapter makes the next response build a new adapter from page 1 instead
                // of appending.
                searchResultsTaoAdapter = null;
                mPage = 1;
                loadingData();
            }
        });
    }

    @Override
    protected void initData(View mRoot) {
        otherListApi = new OtherListApi();
        loadingData();
    }

    /**
     * Every call reuses the same api object and writes the current page number into it again.
     */
    private void loadingData() {
        otherListApi.addData("key", mKey);
        otherListApi.addData("page", mPage +"");
        otherListApi.addData("id", mId);
        otherListApi.addData("parentId", mParentId);
        otherListApi.addData("sort", "0");
        otherListApi.addData("kind", "0");
        // flag "1" requests diary entries; the question fragment sends "2".
        otherListApi.addData("flag", "1");
        otherListApi.getCallBack(mContext, otherListApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Skips the response if the fragment has been detached.
                if (getActivity() != null) {
                    List<BBsListData550> beans = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);
                    if (mRefresh != null) {

                        // Called before mPage++, so the empty view appears only when the first
                        // page comes back empty.
                        setNotDataView(beans);
                        mPage++;

                        mRefresh.finishRefresh();
                        // An empty page ends paging with the no-more-data footer. For example, an
                        // empty page 4 stops further load-more calls.
                        if (beans.size() == 0) {
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefresh.finishLoadMore();
                        }

                        if (searchResultsTaoAdapter == null) {
                            // The layout manager is set each time a new adapter is created, which
                            // happens on the first load and after every refresh.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                            mRecycler.setLayoutManager(linearLayoutManager);
                            searchResultsTaoAdapter = new ProjectDiaryAdapter(mContext, beans);
                            mRecycler.setAdapter(searchResultsTaoAdapter);

                            // A final local copy lets the anonymous listener read rows from the
                            // adapter it was attached to.
                            final ProjectDiaryAdapter diaryAdapter = searchResultsTaoAdapter;
                            searchResultsTaoAdapter.setOnItemPersonClickListener(new ProjectDiaryAdapter.OnItemPersonClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Recording the position on a row tap as well as an author tap
                                    // lets a later result refresh that row.
                                    mTempPos = position;
                                    String appmurl = diaryAdapter.getDatas().get(position).getAppmurl();
                                    HashMap<String, String> event_params = diaryAdapter.getDatas().get(position).getEvent_params();
                                    if (!TextUtils.isEmpty(appmurl)) {
                                        event_params.put("id",mId);
                                        // The position is reported 1-based in the click event,
                                        // together with the item's event parameters and this
                                        // fragment's id.
                                        YmStatistics.getInstance().tongjiApp(new EventParamData("baike_sharelist_click",(position+1)+""),
                                                event_params,new ActivityTypeData("122"));
                                        final WebUrlTypeUtil mWebUrlTypeUtil = WebUrlTypeUtil.getInstance(mContext);
                                        // This row link passes two extra "0" arguments, which the
                                        // question fragment's single-argument call does not.
                                        mWebUrlTypeUtil.urlToApp(appmurl,"0","0");

                                    }

                                }

                                @Override
                                public void onItemPersonClick(String user_id, int position) {
                                    /*进入个人主页 */
                                    mTempPos = position;
                                    Intent intent = new Intent(mContext, PersonCenterActivity641.class);
                                    intent.putExtra("id", user_id);
                                    // Request code 18 is the one onActivityResult checks when the
                                    // profile screen returns.
                                    startActivityForResult(intent, 18);
                                }
                            });
                        } else {
                            // Later pages are appended to the existing adapter's rows.
                            searchResultsTaoAdapter.addData(beans);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs both codes before any filtering, so every returning result is logged.
        Log.e(TAG, "requestCode === " + requestCode);
        Log.e(TAG, "resultCode === " + resultCode);
        /*18从个人中心返回*/
        if (requestCode == 10 || (requestCode == 18 && resultCode == 100)) {
            // Does nothing unless a row was tapped first, which keeps -1 from being used as an
            // index.
            if (mTempPos >= 0) {
                // The user id comes from the adapter's getmHotIssues list at the remembered
                // position.
                isFocu(searchResultsTaoAdapter.getmHotIssues().get(mTempPos).getUser_id());
            }
            
        }
    }

    /*判断是否关注*/
    private void isFocu(String user_id) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("objid", user_id);
        // Sends the user id as objid with type "6" to ask whether that user is followed.
        map.put("type", "6");
        new IsFocuApi().getCallBack(mContext, map, new BaseCallBackListener<IsFocuData>() {
            @Override
            public void onSuccess(IsFocuData isFocuData) {
                // Reads mTempPos when the response arrives, not when the request was sent, so
                // another tap in between would update a different row.
                searchResultsTaoAdapter.setEachFollowing(mTempPos,isFocuData.getFolowing());

                // Reset so that a later result without a new tap does not update the row again.
                mTempPos = -1;
            }
        });
    }

    /*判断是否有数据*/
    private void setNotDataView(List<BBsListData550> list) {
        // Only an empty first page shows the empty view; an empty later page leaves the list
        // visible.
        if (mPage == 1 && list.size() == 0) {
            mNotView.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
        } else {
            mNotView.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

}
