/*
 * Shows diaries related to the doctor given by the "docid" extra in a ListView inside a
 * SmartRefreshLayout, loading them page by page. initView reads the intent and sets the title, and
 * initData creates the API, wires the listeners and requests the first page. A null adapter tells
 * the response callback to build a new list; otherwise it appends to the existing one.
 * Pull-to-refresh resets the page and drops the adapter, and load-more requests the next page.
 * Tapping a row passes the row's appmurl to WebUrlTypeUtil.
 */
package com.module.doctor.controller.activity;

import android.annotation.SuppressLint;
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
import com.module.commonview.view.CommonTopBar;
import com.module.community.model.bean.BBsListData550;
import com.module.doctor.controller.adapter.DiaryListAdapter;
import com.module.doctor.controller.api.DocDeRijiListApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

/**
 * 这块儿存储的是发贴的相关日记
 */


public class DocDeRijiListActivity extends YMBaseActivity {

    private final String TAG = DocDeRijiListActivity.class.getSimpleName();
    private DocDeRijiListActivity mContext;
    @BindView(R.id.my_collect_list_refresh)
    SmartRefreshLayout listRefresh;
    @BindView(R.id.my_collect_list_refresh_more)
    YMLoadMore mListRefreshMore;
    @BindView(R.id.my_collect_list_view)
    ListView mListView;
    @BindView(R.id.collect_posts_top)
    CommonTopBar mTop;
    @BindView(R.id.my_collect_post_tv_nodata)
    LinearLayout nodataTv;

    private DiaryListAdapter bbsListAdapter;
    /**
     * Page to send with the next request; it starts at 1 and is incremented on every successful
     * response.
     */
    private int mCurPage = 1;// 当前请求第几页
    private String docid;
    private DocDeRijiListApi docDeRijiListApi;

    /**
     * Reused for every request; each call overwrites "id" and "page".
     */
    private HashMap<String, Object> docDeRijiListMap = new HashMap<>();

    @Override
    protected void initView() {
        mContext = DocDeRijiListActivity.this;
        docid = getIntent().getStringExtra("docid");
        mTop.setCenterText("相关日记");

    }

    @Override
    protected void initData() {
        docDeRijiListApi = new DocDeRijiListApi();
        initList();
        lodBBsListData550();
    }


    private void initList() {
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        listRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Dropping the adapter makes the next response replace the list rather than append
                // to it.
                mCurPage = 1;
                bbsListAdapter = null;
                lodBBsListData550();
            }
        });

        listRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the current mCurPage, which the previous response has already advanced.
                lodBBsListData550();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int p, long id) {
                // While a refresh is waiting for its response the adapter is null, so taps are
                // ignored.
                if (bbsListAdapter != null) {
                    BBsListData550 bbsListData550 = bbsListAdapter.getmHotIssues().get(p);
                    String url = bbsListData550.getUrl();
                    // Rows with an empty url are not opened; the navigation itself uses appmurl.
                    if (url.length() > 0) {
                        String qid = bbsListData550.getQ_id();
                        String appmurl = bbsListData550.getAppmurl();
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl, "0", "0");
                        Log.e(TAG, "url=" + url + "/qid=" + qid);
                    }
                }
            }
        });
    }

    /**
     * 获取请求了网络的帖子数据的
     */

    private void lodBBsListData550() {
        docDeRijiListMap.put("id", docid);
        docDeRijiListMap.put("page", mCurPage + "");
        docDeRijiListApi.getCallBack(mContext, docDeRijiListMap, new BaseCallBackListener<List<BBsListData550>>() {
            @Override
            public void onSuccess(List<BBsListData550> docListDatas) {
                nodataTv.setVisibility(View.GONE);
                // Example: the first response moves the page from 1 to 2, so the first load-more
                // sends page 2 and then raises it to 3.
                mCurPage++;
                Log.e(TAG, "docListDatas == " + docListDatas.size());
                // A first load or a refresh ends the refresh animation and builds a new adapter
                // from this page alone.
                if (bbsListAdapter == null) {
                    listRefresh.finishRefresh();
                    bbsListAdapter = new DiaryListAdapter(mContext, docListDatas, "");
                    mListView.setAdapter(bbsListAdapter);
                } else {
                    // An appended page with fewer than 20 rows, for example 12, marks the end and
                    // disables further load-more; exactly 20 leaves load-more enabled.
                    if(docListDatas.size() < 20) {
                        listRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        listRefresh.finishLoadMore();
                    }

                    bbsListAdapter.add(docListDatas);
                    bbsListAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);// 百度
        TCAgent.onPause(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_my_collect_posts;
    }
}
