/*
 * Shows a paged list of service items for one doctor, whose id arrives in the "docid" intent
 * extra. initView reads that id and sets the title, and initData wires the swipe-to-close layout
 * and calls initList. initList sets up the back button and the refresh, load-more and row-click
 * listeners, and requests page 1. Each request in lodHotIssueData sends the current page and the
 * id. A reply with code "1" either builds a new adapter, when none exists, or is appended to the
 * existing one. Tapping a row opens TaoDetailActivity for that row's id.
 */
package com.module.doctor.controller.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.smart.YMLoadMore;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.doctor.model.api.LodHotIssueData;
import com.module.home.controller.adapter.TaoAdpter623;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.bean.HomeTaoData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.JSONUtil;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 专家服务列表页
 */
public class DocDeTaoListActivity extends YMBaseActivity {
    private final String TAG = "DocDeTaoListActivity";
    /**
     * When null, the next successful reply builds a new adapter and replaces the list instead of
     * appending to it.
     */
    private TaoAdpter623 hotAdpter;
    private DocDeTaoListActivity mContext;
    private String docid;
    /**
     * Next page to request: starts at 1, goes back to 1 on pull-to-refresh, and goes up by one
     * only after a successful reply.
     */
    private int mCurPage = 1;
    @BindView(R.id.bar_only_top)
    CommonTopBar mTop;
    @BindView(R.id.bar_only_list_refresh)
    SmartRefreshLayout listRefresh;
    @BindView(R.id.bar_only_list_refresh_more)
    YMLoadMore listRefreshmore;
    @BindView(R.id.bar_only_list_view)
    ListView mListView;
    @BindView(R.id.my_collect_doc_tv_nodata)
    LinearLayout nodataTv;


    @Override
    protected int getLayoutId() {
        return R.layout.acty_my_collect_tao;
    }

    @Override
    protected void initView() {
        mContext = this;
        mTop.setCenterText("专家服务");
        // Sent unchanged as the "id" parameter of every request.
        docid = getIntent().getStringExtra("docid");
    }

    @Override
    protected void initData() {
        initList();
        // Swiping the page away closes the activity.
        SildingFinishLayout sildingFinishLayout = findViewById(R.id.sildingFinishLayout);
        sildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics SDK gets a resume call here that pairs with the pause call in onPause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation (0) for the screen underneath; this one slides out to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    private void initList() {
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The first request uses the initial page 1, so the first list appears without a user
        // gesture.
        lodHotIssueData();
        //刷新
        listRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting the page and dropping the adapter makes the next successful reply take
                // the first-load branch, so the list is rebuilt rather than appended to.
                mCurPage = 1;
                hotAdpter = null;
                lodHotIssueData();
            }
        });
        //加载
        listRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests whatever page the last successful reply left in mCurPage, for example
                // page 3 after two successful loads.
                lodHotIssueData();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks before the first page arrives are ignored; after that the tapped position
                // indexes the adapter's current data, so appended rows resolve too.
                if (hotAdpter != null) {
                    String tao_id = hotAdpter.getData().get(position).get_id();
                    Intent intent = new Intent();
                    intent.putExtra("id", tao_id);
                    // Both source and objid are passed as the fixed value "0".
                    intent.putExtra("source", "0");
                    intent.putExtra("objid", "0");
                    intent.setClass(mContext, TaoDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    private void lodHotIssueData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The page goes out as a string, for example "2" after one successful load.
        hashMap.put("page", mCurPage + "");
        hashMap.put("id", docid);
        LodHotIssueData hotIssueData = new LodHotIssueData();
        hotIssueData.getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // The page advances only when the reply's code is "1".
                final String codeString = serverData.code;
                if ("1".equals(codeString)) {
                    mCurPage++;
                    ArrayList<HomeTaoData> topLists = JSONUtil.jsonToArrayList(serverData.data, HomeTaoData.class);
                    // Logs the size of each received page at error level.
                    Log.e(TAG, "lvHotIssueData:==" + topLists.size());
                    // First-load branch, taken on the first reply and after each refresh: only the
                    // refresh indicator is finished, and the no-more-data check below is skipped.
                    if (hotAdpter == null) {
                        listRefresh.finishRefresh();
                        hotAdpter = new TaoAdpter623(mContext, topLists);
                        mListView.setAdapter(hotAdpter);
                    } else {
                        // A page with fewer than 32 rows ends paging: 20 rows calls
                        // finishLoadMoreWithNoMoreData, while 32 rows leaves load-more enabled for
                        // another request.
                        if (topLists.size() < 32) {
                            listRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            listRefresh.finishLoadMore();
                        }
                        hotAdpter.add(topLists);
                        hotAdpter.notifyDataSetChanged();
                    }
                } else {
                    // Any other code finishes both indicators so neither spinner keeps running,
                    // and mCurPage is left alone, so the next gesture asks for the same page
                    // again.
                    listRefresh.finishRefresh();
                    listRefresh.finishLoadMore();
                }
            }
        });
    }

}
