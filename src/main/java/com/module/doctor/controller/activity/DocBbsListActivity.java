/*
 * Lists a doctor's forum posts page by page, using the docid and docname intent extras. Every
 * onResume clears the lists, resets the page counter to 1 and requests the first page. The API
 * callback stores the result in a field and posts message 1 for the first page or message 2 for a
 * following page to a Handler, which builds or extends the adapter and updates the
 * DropDownListView's footer. mCurPage is shared by the request and the callback: it is sent as the
 * "page" parameter and is advanced only when a response arrives. Reaching the list bottom requests
 * the next page, and tapping a row opens DiariesAndPostsActivity.
 */
package com.module.doctor.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.community.controller.adapter.BBsListAdapter;
import com.module.community.model.bean.BBsListData550;
import com.module.doctor.model.api.DoctorDetailBBsApi;
import com.module.home.view.LoadingProgress;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.view.DropDownListView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
* @Description:类的描述-帖子相关的页面
 */
public class DocBbsListActivity extends BaseActivity {
    private final String TAG = DocBbsListActivity.class.getSimpleName();
    private DocBbsListActivity mContext;
    private String uid;
    @BindView(id = R.id.my_bbs_back)
    private RelativeLayout back;

    @BindView(id = R.id.my_bbs_list_view, click = false)
    private DropDownListView homeList;
    @BindView(id = R.id.my_post_tv_nodata, click = false)
    private LinearLayout nodataTv;
    private LoadingProgress mDialog;
    private BBsListAdapter bbsListAdapter;
    private Handler mHandler;
    /**
     * Page to send with the next request; it starts at 1 and is incremented in the response
     * callback.
     */
    private int mCurPage = 1;// 当前请求第几页
    @BindView(id = R.id.doc_bbs_list_title_tv)
    private TextView titleTv;
    private String docid, docname;
    @BindView(id = R.id.mybbs_list_rly)
    private RelativeLayout listRly;
    /**
     * Holds the first page's rows, which the item click handler indexes; lvBBslistMoreData holds
     * the most recently fetched following page.
     */
    private List<BBsListData550> lvBBslistData = new ArrayList<BBsListData550>();
    private List<BBsListData550> lvBBslistMoreData = new ArrayList<BBsListData550>();
    private DoctorDetailBBsApi docBbListApi;
    /**
     * Reused for every request; each call overwrites the "id" and "page" entries.
     */
    private HashMap<String, Object> docBbListMap=new HashMap<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_doc_bbslit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = DocBbsListActivity.this;
        Intent intent =getIntent();
        docid=intent.getStringExtra("docid");
        docname=intent.getStringExtra("docname");
        // If the docname extra is absent, string concatenation puts "null" in front of the suffix.
        titleTv.setText(docname+"的帖子");
        mDialog = new LoadingProgress(mContext);
        docBbListApi=new DoctorDetailBBsApi();
    }

    @Override
    public void onResume() {
        super.onResume();
        uid = Utils.getUid();
        // Runs on every resume, so returning from a post reloads from page 1 and registers the
        // listeners again.
        initList();
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout)
                findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * 初始化一些组件
     */
    void initList() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A fresh Handler replaces the old one; the callbacks read mHandler when their responses
        // arrive.
        mHandler = getHandler();
        // Clearing the lists means taps are ignored until the first page arrives, because the
        // click handler checks for null.
        lvBBslistData = null;
        lvBBslistMoreData = null;
        mCurPage = 1;
        mDialog.startLoading();
        // true marks this as the first-page request, which the callback accepts only while
        // mCurPage is still 1.
        lodBBsListData550(true);
        homeList.setHasMore(true);
        homeList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lodBBsListData550(false);
            }
        });
        homeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int p, long id) {
                // Reads the tapped row's url and q_id by position from the first-page list.
                if (lvBBslistData != null) {
// 新的协议 这儿进行传值约定跳转
                    String url = lvBBslistData.get(p).getUrl();
                    String qid = lvBBslistData.get(p).getQ_id();
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.putExtra("qid", qid);
                    intent.setClass(mContext, DiariesAndPostsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取请求了网络的帖子数据的
     */

    void lodBBsListData550(final boolean isDonwn) {
        // Example: after resume the request sends page 1; its response sets mCurPage to 2, so the
        // first bottom load sends page 2 and then raises it to 3.
        docBbListMap.put("id",docid);
        docBbListMap.put("page",mCurPage+"");
        docBbListApi.getCallBack(mContext,docBbListMap,new BaseCallBackListener<List<BBsListData550>>() {
           @Override
           public void onSuccess(List<BBsListData550> docListDatas) {
               // A first-page response is applied only if no other response has advanced the page
               // counter yet.
               if (isDonwn) {
                   if (mCurPage == 1) {
                       lvBBslistData = docListDatas;
                       mCurPage++;
                       mHandler.obtainMessage(1).sendToTarget();
                   }
               } else {
                   // Advances the page even when the response is empty; the Handler then switches
                   // the footer to its no-more state.
                   mCurPage++;
                   lvBBslistMoreData = docListDatas;
                   mHandler.obtainMessage(2).sendToTarget();
               }

           }
       });
    }

    /**
     * @return
     * @Description:界面进行更新
     */

    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        // The no-argument constructor binds to the calling thread's looper; initList runs from
        // onResume, so messages are handled on the UI thread.
        return new Handler() {
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // A non-empty first page builds a new adapter and stamps the pull-down
                        // header with the current time in month-day hour:minute:second form.
                        if (lvBBslistData != null && lvBBslistData.size() > 0) {
                            nodataTv.setVisibility(View.GONE);
                            mDialog.stopLoading();
                            bbsListAdapter = new BBsListAdapter(mContext, lvBBslistData);
                            homeList.setAdapter(bbsListAdapter);
                            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");
                            homeList.onDropDownComplete(getString(R.string.update_at) + formatter.format(new Date()));
                            homeList.onBottomComplete();
                        } else {
                            mDialog.stopLoading();
                            nodataTv.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        // Appending relies on case 1 having already built the adapter.
                        if (lvBBslistMoreData != null && lvBBslistMoreData.size() > 0) {
                            bbsListAdapter.add(lvBBslistMoreData);
                            bbsListAdapter.notifyDataSetChanged();
                            homeList.onBottomComplete();
                        } else {
                            // An empty following page stops further bottom loads and keeps the
                            // footer visible.
                            homeList.setHasMore(false);
                            homeList.setShowFooterWhenNoMore(true);
                            homeList.onBottomComplete();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
