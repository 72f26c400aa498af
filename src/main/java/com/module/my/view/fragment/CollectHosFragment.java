/*
 * Shows the user's collected hospitals in a drop-down list, loaded a page at a time through
 * CollectHosApi, and lets a long press remove one. onActivityCreated and every onResume call
 * initList, which resets to page 1, shows the loading dialog and asks for data. The request
 * callback stores the rows and posts message 1 (first page) or 2 (next page) to a Handler. The
 * Handler builds or extends HosListAdpter and toggles the no-data view. The loading dialog, API
 * object and list must exist before initList runs, so onActivityCreated creates them first.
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
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.controller.adapter.HosListAdpter;
import com.module.doctor.model.bean.HosListData;
import com.module.home.view.LoadingProgress;
import com.module.my.model.api.CollectHosApi;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.view.DropDownListView;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;

public class CollectHosFragment extends ListFragment {
    private final String TAG = "CollectHosFragment";
    private Activity mCotext;
    private DropDownListView mlist;
    private CollectHosApi collectHosApi;
    private Handler mHandler;

    /**
     * Last page shown: initList resets it to 1, and only a successful load-more raises it.
     */
    private int mCurPage = 1;

    private LoadingProgress mDialog;

    private HosListAdpter hotAdpter1;
    /**
     * First-page rows; message 1 builds the adapter from this list, and item clicks and deletes
     * index into it by position.
     */
    private List<HosListData> lvHotIssueData1 = new ArrayList<HosListData>();
    /**
     * Latest load-more batch only; message 2 appends it to the existing adapter.
     */
    private List<HosListData> lvHotIssueMoreData1 = new ArrayList<HosListData>();
    /**
     * Request parameters reused by every call; each call overwrites "id" and "page".
     */
    private HashMap<String, Object> collectHosMap = new HashMap<String, Object>();
    
    private String uid;
    private LinearLayout nodataTv;
    private LinearLayout docText;
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_collect_san_550, container, false);
        nodataTv = (LinearLayout) view.findViewById(R.id.my_collect_post_tv_nodata);
        return view;
        
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        mCotext = getActivity();

        mDialog = new LoadingProgress(mCotext);
        collectHosApi = new CollectHosApi();
        if(isAdded()){
            // uid is read only while attached here; onStart reads it again before each visible
            // period.
            uid = Utils.getUid();
        }
        mlist = (DropDownListView) getListView();
        initList();
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen"); // 统计页面
        // 脉冲统计
        StatService.onResume(getActivity());
        // 刷新
        initList();
    }

    public void onStart() {
        super.onStart();
        uid = Utils.getUid();
    }

    void initList() {
        // A new Handler each time; callbacks read the mHandler field when they fire, so their
        // messages reach the newest one.
        mHandler = getHandler();

        mCurPage = 1;
        mDialog.startLoading();
        lodHotIssueData(true);
        mlist.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lodHotIssueData(false);
            }
        });
        // 长按监听事件
        mlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            public boolean onItemLongClick(AdapterView<?> parent,
                    View view, int position, long id) {
                
                DeleteDialog(position);
                
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
            
        });
        
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            	
            	// A hospital with a null or empty URL is treated as offline and only a toast is
            	// shown; otherwise the detail opens by hos_id.
            	if(lvHotIssueData1!=null&&lvHotIssueData1.get(pos).getUrl()!=null&&lvHotIssueData1.get(pos).getUrl().length()>0){
            		String hosId = lvHotIssueData1.get(pos).getHos_id();
                	Intent intent = new Intent();
                	intent.setClass(getActivity(), HosDetailActivity.class);
                	intent.putExtra("hosid", hosId);
                	startActivity(intent);
            	}else{
            		ViewInject.toast("该医院已下线");
            	}
            	
            }
        });
    }

    /**
     * 获取收藏的医院
     */
    void lodHotIssueData(final boolean isDonwn) {
        collectHosMap.put("id", uid);
        // Refresh sends mCurPage (1), while load-more sends the next page: with mCurPage 3 it asks
        // for "4". mCurPage becomes 4 only in onSuccess, so a failed request asks for the same
        // page again.
        collectHosMap.put("page", (isDonwn ? mCurPage : mCurPage + 1)+"");
        collectHosApi.getCallBack(mCotext, collectHosMap, new BaseCallBackListener<List<HosListData>>() {

            @Override
            public void onSuccess(List<HosListData> lvHosIssue) {
                if (isDonwn) {
                    // A refresh result is dropped if a load-more has already raised mCurPage past
                    // 1.
                    if (mCurPage == 1) {
                        lvHotIssueData1 = lvHosIssue;
                        // UI work goes through the Handler, which was created on the thread that
                        // ran initList.
                        mHandler.obtainMessage(1).sendToTarget();
                    }
                } else {
                	mCurPage++;
                    lvHotIssueMoreData1 = lvHosIssue;
                    mHandler.obtainMessage(2).sendToTarget();
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        return new Handler() {
            @SuppressLint({ "NewApi", "SimpleDateFormat" })
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    // The first page replaces the adapter when it is non-empty; an empty or null
                    // page shows the no-data view. The loading dialog stops in both branches.
                    case 1: {
                        if (lvHotIssueData1 != null && lvHotIssueData1.size() > 0) {
                            nodataTv.setVisibility(View.GONE);
                            mDialog.stopLoading();
                            // The fragment may have detached before the response arrived, so the
                            // adapter is built only while an activity exists.
                            if (getActivity() != null) {
                                hotAdpter1 = new HosListAdpter(getActivity(), lvHotIssueData1);
                                setListAdapter(hotAdpter1);
                            }
                            mlist.onDropDownComplete();

                            mlist.onBottomComplete();
                        } else {
                        	mDialog.stopLoading();
                            nodataTv.setVisibility(View.VISIBLE);
                        }
                    }
                        break;
                    case 2: {
                        // An empty batch marks the end of the list and keeps the footer visible; a
                        // non-empty batch is appended.
                        if (lvHotIssueMoreData1 != null && lvHotIssueMoreData1.size() > 0) {
                            hotAdpter1.add(lvHotIssueMoreData1);
                            hotAdpter1.notifyDataSetChanged();
                            mlist.onBottomComplete();
                        } else {
                            mlist.setHasMore(false);
                            mlist.setShowFooterWhenNoMore(true);
                            mlist.onBottomComplete();
                        }
                    }
                        break;
                }
            }
        };
    }

    private void DeleteDialog(final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("      确定取消对该医院的收藏？");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            	// The id is read before the row is removed, because pos indexes this list.
            	String hosId = lvHotIssueData1.get(pos).getHos_id();
                deleteCollect(hosId);

                // The row is removed locally right away; the server response does not change
                // anything, since deleteCollect's callback is empty.
                lvHotIssueData1.remove(pos);
                if (lvHotIssueData1 == null || lvHotIssueData1.isEmpty()) {
                    nodataTv.setVisibility(View.VISIBLE);
                }
                if (lvHotIssueData1.isEmpty()) {
                    nodataTv.setVisibility(View.VISIBLE);
                    mlist.setVisibility(View.GONE);
                }

                hotAdpter1.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();
        builder.create().setCanceledOnTouchOutside(false);
    }

    void deleteCollect(String objId) {
        CancelCollectApi cancelCollectApi = new CancelCollectApi();
        Map<String,Object> map = new HashMap<>();
        map.put("uid",uid);
        map.put("objid",objId);
        // Same request shape as the tao fragment, which sends "type" "4" instead of "3".
        map.put("type", "3");
        cancelCollectApi.getCallBack(mCotext, map, new BaseCallBackListener() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume for page-time statistics.
        MobclickAgent.onPageEnd("MainScreen"); // 保证 onPageEnd 在onPause
        // 脉搏统计
        StatService.onPause(getActivity());// 之前调用，否则不会回调
    }
}
