/*
 * Lists the user's fans page by page in a ListView inside a SmartRefreshLayout, using
 * MyFocusAdapter in mode "2". initData creates the API, then calls initView and downloadData.
 * Pull-to-refresh resets to page 1 and drops the adapter so the next response builds a new one,
 * while load-more appends to it. Tapping a row stores its position in mTempPos and opens the
 * detail screen that matches its obj_type. On return, that row's follow state is updated: for
 * hospitals from a fresh IsFocuApi query, for other types from the "focus" extra the detail screen
 * returns.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.bean.IsFocuData;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.my.controller.adapter.MyFocusAdapter;
import com.module.my.model.api.MyFansApi;
import com.module.my.model.bean.MyFansData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class MyFansActivity extends YMBaseActivity {
    private String TAG = "MyFansActivity";

    @BindView(R.id.my_fans_not)
    LinearLayout mFansNot;
    @BindView(R.id.fans_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.my_fans_list)
    ListView mListView;

    private MyFansApi myFansApi;
    private MyFocusAdapter myFocusAdapter;
    /**
     * Next page to request; starts at 1 and goes up after each successful response, including
     * empty ones.
     */
    private int mPage = 1;
    /**
     * Position of the last tapped row, or -1 when no follow-state update is pending.
     */
    private int mTempPos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Lets the footer follow the list once no more data is flagged.
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                downloadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                // Clearing the adapter makes the next response replace the list instead of
                // appending to it.
                myFocusAdapter = null;
                downloadData();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No adapter exists until the first non-empty response arrives.
                if (myFocusAdapter == null) {
                    return;
                }
                List<MyFansData> datas = myFocusAdapter.getmFansDatas();
                // Only a position different from the data count opens a detail screen.
                if (position != datas.size()) {
                    mTempPos = position;
                    MyFansData data = datas.get(position);
                    Intent intent = new Intent();
                    //6用户，
                    //1医生，
                    //3医院，
                    //0圈子
                    switch (data.getObj_type()) {
                        case "0"://圈子
                            intent.setClass(mContext, QuanziDetailActivity.class);
                            intent.putExtra("url_name", data.getUrl());
                            break;
                        case "1"://医生
                            intent.setClass(mContext, DoctorDetailsActivity592.class);
                            intent.putExtra("docId", data.getObj_id());
                            intent.putExtra("docName", data.getName());
                            intent.putExtra("partId", "");
                            break;
                        case "3"://医院
                            intent.setClass(mContext, HosDetailActivity.class);
                            intent.putExtra("hosid", data.getObj_id());
                            break;
                        case "6"://用户
                            intent.setClass(mContext, PersonCenterActivity641.class);
                            intent.putExtra("id", data.getObj_id());
                            break;
                    }
                    // Request code 10 is the one onActivityResult checks for non-hospital rows.
                    startActivityForResult(intent, 10);
                }
            }
        });
    }

    @Override
    protected void initData() {
        myFansApi = new MyFansApi();
        // Listeners are set before the first request so refresh and clicks work as soon as data
        // appears.
        initView();
        downloadData();
    }

    private void downloadData() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", mPage + "");
        myFansApi.getCallBack(mContext, maps, new BaseCallBackListener<List<MyFansData>>() {
            @Override
            public void onSuccess(List<MyFansData> myFansDatas) {
                // When mRefresh is null all UI work is skipped, but mPage still advances below.
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                    Log.e(TAG, "myFansDatas == " + myFansDatas.size());
                    // An empty page marks the end of the data; a non-empty one just closes the
                    // load-more state.
                    if (myFansDatas.size() == 0) {
                        mRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefresh.finishLoadMore();
                    }
                    // The empty view shows only when the first page is empty; an empty later page
                    // keeps the list visible.
                    if (myFansDatas.size() == 0 && mPage == 1) {
                        mFansNot.setVisibility(View.VISIBLE);
                        mRefresh.setVisibility(View.GONE);
                    } else {
                        mFansNot.setVisibility(View.GONE);
                        mRefresh.setVisibility(View.VISIBLE);
                        // The first non-empty response after creation or refresh builds the
                        // adapter; later ones append to it.
                        if (myFocusAdapter == null) {
                            myFocusAdapter = new MyFocusAdapter(mContext, myFansDatas, "2");
                            mListView.setAdapter(myFocusAdapter);
                        } else {
                            myFocusAdapter.addData(myFansDatas);
                        }
                    }
                }
                // Example: after a refresh page 1 loads and mPage becomes 2, so the next load-more
                // asks for page 2.
                mPage++;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing to update unless a row was tapped and the list exists.
        if (mTempPos < 0 || myFocusAdapter == null) {
            return;
        }
        MyFansData fansData = myFocusAdapter.getmFansDatas().get(mTempPos);
        String type = fansData.getObj_type();
        // Hospital rows query the server whatever the request and result codes; other types need
        // code 10, result 100 and a non-empty "focus" extra.
        if ("3".equals(type)) {
            isFocu("3");
        } else {
            if (requestCode == 10 && resultCode == 100) {//从详情返回
                String focus = data.getStringExtra("focus");
                if (!TextUtils.isEmpty(focus) && mTempPos >= 0) {
                    myFocusAdapter.setEachFollowing(mTempPos, focus);
                    // mTempPos is cleared only after an update, so a return without one leaves it
                    // set.
                    mTempPos = -1;
                }
            }
        }
    }

    /**
     * Sends the tapped row's object id and type. When the reply arrives it writes the returned
     * follow state into the row at the current mTempPos and then clears it.
     */
    private void isFocu(String type) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("objid", myFocusAdapter.getmFansDatas().get(mTempPos).getObj_id());
        /**
         医院        3
         */
        maps.put("type", type);
        new IsFocuApi().getCallBack(mContext, maps, new BaseCallBackListener<IsFocuData>() {
            @Override
            public void onSuccess(IsFocuData isFocuData) {
                myFocusAdapter.setEachFollowing(mTempPos, isFocuData.getFolowing());
                mTempPos = -1;
            }
        });
    }
}
