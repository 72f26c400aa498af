/*
 * Shows a paged list of the things the user follows, of one category chosen by the "diaryId"
 * argument and kept in mType ("0", "1", "3" or "6"). onCreateView finds the views, then initData
 * installs the load-more, pull-refresh and item-click listeners before loadData asks MyFocusApi
 * for page mPage. The first successful page picks the adapter. If the user follows anything, those
 * entries are shown; otherwise an empty-state header is added and the "interest" list is shown
 * instead. Later pages are appended until one comes back empty. Tapping a row opens a detail
 * screen with request code 10, and a result of 100 updates that row's following state through
 * mTempPos.
 */
package com.module.my.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.loadmore.LoadMoreListView;
import com.module.base.refresh.loadmore.LoadMoreListener;
import com.module.base.refresh.refresh.MyPullRefresh;
import com.module.base.refresh.refresh.RefreshListener;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.bean.IsFocuData;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.my.controller.activity.QuanziDetailActivity;
import com.module.my.controller.adapter.MyFocusAdapter;
import com.module.my.model.api.MyFocusApi;
import com.module.my.model.bean.MyFansData;
import com.module.my.model.bean.MyFocusData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的关注和关注码订制页面
 */

public class MyFocusFragment extends Fragment {

    /**
     * Cached in onCreate and used as the Context for the API calls, Intents, Toasts and the
     * adapter.
     */
    private FragmentActivity mActivity;
    private LoadMoreListView mListView;
    private MyPullRefresh mRefresh;
    /**
     * Next page to request: starts at 1, rises by one after each successful response and goes back
     * to 1 on pull-refresh.
     */
    private int mPage = 1;
    /**
     * Set once a later page returns no followed entries. From then on, load-more only ends the
     * footer instead of requesting again.
     */
    private boolean isNoMore = false;
    private String TAG = "MyFocusFragment";
    private MyFocusAdapter myFocusAdapter;     //适配器
    private MyFocusApi myFocusApi;

    /**
     * Category code sent as "type" to both APIs. It also selects the detail screen in jump and the
     * empty-state text in focusCopy.
     */
    private String mType;

    /**
     * Replaced, not appended to, by each response's "data" list; the adapter keeps its own
     * reference.
     */
    private List<MyFansData> mDatas = new ArrayList<MyFansData>();
    /**
     * Replaced by each response's "interest" list, which is shown only when the first page has no
     * followed entries.
     */
    private List<MyFansData> mInterests = new ArrayList<MyFansData>();
    /**
     * Non-null only while the empty-state header is attached. While it is, list positions are one
     * higher than adapter indexes.
     */
    private View headerView = null;

    /**
     * The value stored under "diaryId" is read back in onCreate as the category type, not as a
     * diary id.
     */
    public static MyFocusFragment newInstance(String diaryId) {
        MyFocusFragment fragment = new MyFocusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("diaryId", diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires creation through newInstance; without it getArguments() returns null.
        mType = getArguments().getString("diaryId");
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_focus, container, false);
        mRefresh = view.findViewById(R.id.focuns_refresh);
        mListView = view.findViewById(R.id.my_focus_list);
        myFocusApi = new MyFocusApi();

        // Kept so focusCopy can inflate the header later, from the network callback.
        mInflater = inflater;

        // Listeners are installed before the first request so that its response can already drive
        // load-more and refresh.
        initData();
        loadData();

        return view;
    }

    /**
     * Adapter index of the last tapped row, or -1 when none is pending. jump sets it and
     * onActivityResult/isFocu consume it.
     */
    private int mTempPos = -1;

    /**
     * 设置加载更多、下拉刷新和点击监听
     */
    private void initData() {
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // While more pages may exist, the next mPage is fetched; otherwise the footer is
                // just marked as finished.
                if (!isNoMore) {
                    loadData();
                } else {
                    mListView.loadMoreEnd();
                }
            }
        });

        mRefresh.setRefreshListener(new RefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-refresh restarts from page 1. Nulling the adapter makes the next response
                // rebuild it and repeat the header decision. The list stays disabled until a
                // successful response re-enables it.
                mPage = 1;
                mDatas.clear();
                mInterests.clear();
                mListView.setEnabled(false);
                myFocusAdapter = null;
                isNoMore = false;
                loadData();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<MyFansData> fansDatas = myFocusAdapter.getmFansDatas();
                Log.e(TAG, "fansDatas.size() == " + fansDatas.size());
                Log.e(TAG, "position == " + position);
                // With the header present, row 0 is the header, so the index is shifted down: a
                // tap at position 3 opens entry 2.
                if (headerView != null) {
                    if (position == 0) {
                        return;
                    }

                    jump(position - 1, fansDatas);
                } else {
                    // Without a header, a position equal to the list size lies past the last entry
                    // and is ignored.
                    if (position == fansDatas.size()) {
                        return;
                    }

                    jump(position, fansDatas);
                }
            }
        });
    }

    /**
     * @description 跳转至对应类型页面
     */
    private void jump(int pos, List<MyFansData> fansDatas) {
        // Stored before the bounds check so onActivityResult knows which row the opened screen
        // belongs to.
        mTempPos = pos;
        if (pos >= fansDatas.size()) {
            return;
        }

        MyFansData myFansData = fansDatas.get(pos);
        Intent intent = new Intent();
        // Each category opens its own detail screen with the key that screen reads: the topic URL
        // for "0", otherwise the entry's obj_id.
        switch (mType) {        // 0:圈子话题列表 1：大V列表 3：机构列表 6：关注的人
            case "0":
                intent.setClass(mActivity, QuanziDetailActivity.class);
                intent.putExtra("url_name", myFansData.getUrl());
                break;
            case "1":
                intent.setClass(mActivity, DoctorDetailsActivity592.class);
                intent.putExtra("docId", myFansData.getObj_id());
                intent.putExtra("docName", myFansData.getName());
                intent.putExtra("partId", "");
                break;
            case "3":
                intent.setClass(mActivity, HosDetailActivity.class);
                intent.putExtra("hosid", myFansData.getObj_id());
                break;
            case "6":
                intent.setClass(mActivity, PersonCenterActivity641.class);
                intent.putExtra("id", myFansData.getObj_id());
                break;
        }

        // Request code 10 is what onActivityResult matches on when the detail screen returns.
        startActivityForResult(intent, 10);
    }

    /**
     * @description 加载数据
     */
    private void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        // The page number and type are sent as strings; mPage is advanced only on success, so a
        // failed call retries the same page.
        map.put("page", mPage + "");
        map.put("type", mType);
        myFocusApi.getCallBack(mActivity, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only code "1" is treated as success; any other code just stops the refresh
                // spinner and shows the server's message.
                if ("1".equals(serverData.code)) {
                    MyFocusData myFocusData = JSONUtil.TransformSingleBean(serverData.data, MyFocusData.class);
                    Log.e(TAG, "mType === " + mType);
                    mPage++;
                    mRefresh.finishRefresh();
                    mDatas = myFocusData.getData();
                    mInterests = myFocusData.getInterest();

                    // A null adapter means this is the first page since creation or refresh, so
                    // the header/adapter choice is made here.
                    if (myFocusAdapter == null) {
                        if (mDatas.size() != 0) {
                            if (headerView != null) {
                                // A header left from an earlier empty state is removed so
                                // positions map straight onto the followed entries.
                                mListView.removeHeaderView(headerView);
                                headerView = null;
                            }
                            // The adapter gets flag "1" for the followed list and "0" for the
                            // interest list.
                            myFocusAdapter = new MyFocusAdapter(mActivity, mDatas, "1");
                        } else {
                            // The header is built and added only when none is present; removing
                            // it clears headerView.
                            if (headerView == null) {
                                focusCopy();
                            }
                            myFocusAdapter = new MyFocusAdapter(mActivity, mInterests, "0");
                        }
                        mListView.setAdapter(myFocusAdapter);
                    } else {
                        // On later pages, entries are appended. An empty page, for example page 3
                        // returning no items, sets isNoMore so the footer ends below.
                        if (mDatas.size() != 0) {
                            myFocusAdapter.addData(mDatas);
                        } else {
                            isNoMore = true;
                        }
                    }

                    if (isNoMore) {
                        mListView.loadMoreEnd();
                    } else {
                        mListView.loadMoreComplete();
                    }

                    // Re-enables taps that pull-refresh disabled.
                    mListView.setEnabled(true);
                } else {
                    mRefresh.finishRefresh();
                    Toast.makeText(mActivity, serverData.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private LayoutInflater mInflater;

    /**
     * @description 关注码订制文案
     */
    private void focusCopy() {
        // Inflated without a parent because the list attaches it as a header view.
        headerView = mInflater.inflate(R.layout.fragment_my_focus_header, null, false);
        TextView focusCopyView = headerView.findViewById(R.id.header_focus_copy);
        TextView messageView = headerView.findViewById(R.id.tv_message);

        // Only type "6" keeps tv_message visible; the other types hide it and show just the
        // category-specific line.
        switch (mType) {        // 0:圈子话题列表 1：大V列表 3：机构列表 6：关注的人
            case "0":
                messageView.setVisibility(View.GONE);
                focusCopyView.setText("还没有关注任何圈子哦");
                break;
            case "1":
                messageView.setVisibility(View.GONE);
                focusCopyView.setText("还没有关注任何医生哦");
                break;
            case "3":
                messageView.setVisibility(View.GONE);
                focusCopyView.setText("还没有关注任何医院哦");
                break;
            case "6":
                focusCopyView.setText("还没有关注任何悦美用户哦");
                break;
        }

        // In the first-page pass this runs before setAdapter, so the header sits above the
        // interest list.
        mListView.addHeaderView(headerView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "requestCode === " + requestCode);
        Log.e(TAG, "resultCode === " + resultCode);

        // A detail screen reports a possible follow change with result 100 under request code 10.
        if (requestCode == 10 && resultCode == 100) {
            // For types other than "3", the new status comes back in the "focus" extra. Hospitals
            // ("3") are re-queried from the server instead.
            if (!"3".equals(mType)) {
                String focusStatus = data.getStringExtra("focus");
                // Applies only when a status was returned and a row is pending. Resetting mTempPos
                // stops a later result from touching the same row.
                if (!TextUtils.isEmpty(focusStatus) && mTempPos >= 0) {
                    myFocusAdapter.setEachFollowing(mTempPos, focusStatus);
                    mTempPos = -1;
                }
            } else {
                isFocu("3");
            }
        }
    }

    /**
     * Asks IsFocuApi for the current following status of the row at mTempPos, then writes it into
     * that row when the reply arrives and clears mTempPos.
     */
    private void isFocu(String type) {
        HashMap<String, Object> mHash = new HashMap<>();
        mHash.put("objid", myFocusAdapter.getmFansDatas().get(mTempPos).getObj_id());
        mHash.put("type", type);

        IsFocuApi mIsFocuApi = new IsFocuApi();
        mIsFocuApi.getCallBack(mActivity, mHash, new BaseCallBackListener<IsFocuData>() {
            @Override
            public void onSuccess(IsFocuData mIsFocuData) {
                myFocusAdapter.setEachFollowing(mTempPos, mIsFocuData.getFolowing());
                mTempPos = -1;
            }
        });
    }
}
