/*
 * Shows the signed-in user's collected experts in a pull-down list that loads more at the bottom:
 * a tap opens the expert's detail screen, and a long press confirms and cancels the collection.
 * Each onResume calls initList, which resets to page 1, starts the loading animation, requests the
 * first page and attaches the listeners. Request callbacks do not touch views; they store the
 * result and send message 1 (first page) or 2 (a further page) to a Handler. The Handler replaces
 * or extends the adapter and updates the footer and empty-state view. Cancelling removes the row
 * from lvHotIssueData and sends a type "1" cancel request whose response is ignored.
 */
package com.module.my.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.CancelCollectApi;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.adapter.DoctorListAdpter;
import com.module.doctor.model.bean.DocListData;
import com.module.home.view.LoadingProgress;
import com.module.my.model.api.CollectDocApi;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.view.DropDownListView;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectDocFragment extends ListFragment {

    private final String TAG = "CollectDocFragment";

    private Activity mCotext;
    private String uid;
    private LoadingProgress mDialog; /* 加载动画 */
    private Handler mHandler;      /* 异步消息处理 */
    private DropDownListView mlist; /* 自定义下拉listview */
    private DoctorListAdpter hotAdpter;
    /**
     * Number of pages loaded. A first-page request uses it as is; a bottom load asks for mCurPage
     * + 1 and increments it on success, so with 1 loaded it requests 2, then 3.
     */
    private int mCurPage = 1;
    private CollectDocApi collectDocApi;
    /**
     * The first page's entries; click and delete look rows up here by position.
     */
    private List<DocListData> lvHotIssueData = new ArrayList<>();
    /**
     * Holds only the most recent further page, which is passed to the adapter in message 2.
     */
    private List<DocListData> lvHotIssueMoreData = new ArrayList<>();
    /**
     * Reused for every request; type, id and page are overwritten each time.
     */
    private HashMap<String, Object> collectDocApiMap = new HashMap<>();
    private LinearLayout nodataTv;
    private LinearLayout docText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_collect_san_550,
                container, false);

        // Only the empty-state view is looked up here; the list itself is fetched with getListView
        // in onActivityCreated.
        nodataTv = (LinearLayout) rootView.findViewById(R.id.my_collect_post_tv_nodata);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCotext = getActivity();
        mDialog = new LoadingProgress(mCotext);
        collectDocApi = new CollectDocApi();
        // The cast requires the fragment's list view to be a DropDownListView.
        mlist = (DropDownListView) getListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen"); //统计页面
        StatService.onResume(getActivity());
        // Because this runs on every resume, returning to the screen reloads page 1 and
        // re-attaches the listeners.
        initList();  /* 初始化数据 */
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before onResume, so uid is set before initList sends its first request.
        uid = Utils.getUid();
    }

    /**
     * 初始化列表：加载收藏的专家并设置列表监听。
     */
    @SuppressWarnings("deprecation")
    void initList() {
        // A new Handler is created on each call; callbacks read the mHandler field when they fire,
        // so they post to the newest one.
        mHandler = getHandler();
        // The reset lets the first-page response pass the mCurPage == 1 check in the callback.
        mCurPage = 1;
        mDialog.startLoading();
        lodHotIssueData(true);
        mlist.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lodHotIssueData(false);
            }
        });
        mlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                DeleteDialog( i);
                return true;
            }
        });
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String docId =  lvHotIssueData.get(position).getUser_id();
                String docName1 = lvHotIssueData.get(position).getUsername();
                Intent intent = new Intent();
                intent.putExtra("docId",docId);
                intent.putExtra("docName",docName1);
                intent.putExtra("partId","");
                intent.setClass(getActivity(), DoctorDetailsActivity592.class);
                startActivity(intent);
            }
        });
    }

    /* 加载数据 */
    void lodHotIssueData(final boolean isDonwn) {
        collectDocApiMap.put("type", "1");
        collectDocApiMap.put("id", uid);
        // With mCurPage at 2, a first-page request sends "2" and a bottom load sends "3".
        collectDocApiMap.put("page", (isDonwn ? mCurPage : mCurPage + 1) + "");
        collectDocApi.getCallBack(mCotext, collectDocApiMap, new BaseCallBackListener<List<DocListData>>() {
            @Override
            public void onSuccess(List<DocListData> datas) {
                if (isDonwn) {
                    // A first-page response is applied only while mCurPage is still 1; if a bottom
                    // load has already advanced it, the late response is dropped.
                    if (mCurPage == 1) {
                        lvHotIssueData = datas;
                        mHandler.obtainMessage(1).sendToTarget();
                    }
                } else {
                    mCurPage++;
                    lvHotIssueMoreData = datas;
                    mHandler.obtainMessage(2).sendToTarget();
                }
            }
        });
    }

    @SuppressLint("HandlerLeak") /* 异步 数据加载 */
    private Handler getHandler() {
        // Created from initList, which onResume calls on the main thread, so handleMessage runs
        // there and may touch views.
        return new Handler() {
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                case 1:
                    // A non-empty first page hides the empty view and installs a new adapter; an
                    // empty one shows the empty view and hides the list.
                    if (lvHotIssueData != null && lvHotIssueData.size() > 0) {
                        nodataTv.setVisibility(View.GONE);
                        mDialog.stopLoading();
                        // The fragment may be detached when the response arrives, in which case no
                        // adapter is built.
                        if (getActivity() != null) {
                            hotAdpter = new DoctorListAdpter(getActivity(), lvHotIssueData);
                            setListAdapter(hotAdpter);
                        }
                        mlist.onBottomComplete();
                    } else {
                        mDialog.stopLoading();
                        nodataTv.setVisibility(View.VISIBLE);
                        mlist.setVisibility(View.GONE);

                    }
                    break;
                case 2:
                    // An empty further page turns off hasMore and keeps the footer visible to mark
                    // the end; a non-empty one is appended to the adapter.
                    if (lvHotIssueMoreData != null && lvHotIssueMoreData.size() > 0) {
                        hotAdpter.add(lvHotIssueMoreData);
                        hotAdpter.notifyDataSetChanged();
                        mlist.onBottomComplete();
                    } else {
                        mlist.setHasMore(false);
                        mlist.setShowFooterWhenNoMore(true);
                        mlist.onBottomComplete();
                    }
                    break;
                default:
                    break;
                }
            }
        };
    }

    private void DeleteDialog(final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("      确定取消对该专家的收藏？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The id is read before the row is removed, while pos still points to it.
                String user_id = lvHotIssueData.get(pos).getUser_id();
                deleteCollect(user_id);
                lvHotIssueData.remove(pos);
                if (lvHotIssueData.equals("") || lvHotIssueData == null) {
                    nodataTv.setVisibility(View.VISIBLE);
                }
                // When the last row is removed, the list is hidden and the no-data view is shown.
                if (lvHotIssueData.size() == 0) {
                    nodataTv.setVisibility(View.VISIBLE);
                    mlist.setVisibility(View.GONE);
                }
                hotAdpter.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
    }

    void deleteCollect(String objId) {
        CancelCollectApi cancelCollectApi = new CancelCollectApi();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("uid", uid);
        stringObjectMap.put("objid", objId);
        // Type "1" is the same type value the collection request sends for experts.
        stringObjectMap.put("type", "1");


        cancelCollectApi.getCallBack(mCotext, stringObjectMap, new BaseCallBackListener() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
        // Ends the page statistic started in onResume under the same "MainScreen" name.
        MobclickAgent.onPageEnd("MainScreen");
        StatService.onPause(getActivity());
    }
}
