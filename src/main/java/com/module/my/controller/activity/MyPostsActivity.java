/*
 * Shows either the user's posts as a paged list or the user's replies in a WebView, chosen by the
 * "tid" extra. A value of 1 selects the list, 2 selects the web page, and any other value leaves
 * both as laid out. onResume sets the title and visibility and starts whichever view applies, so
 * each resume reloads the list from page one or reuses the existing WebView. List data comes from
 * MyPersonCenterApi through lodBBsListData550, whose callback stores the result and posts message
 * 1 or 2 to the handler from getHandler; that handler fills or extends the adapter. mCurPage is
 * shared between the loader and its callback to track the last page shown.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.controller.adapter.BBsListAdapter;
import com.module.community.controller.api.MyPersonCenterApi;
import com.module.community.model.bean.BBsListData550;
import com.module.home.view.LoadingProgress;
import com.module.my.controller.other.MyPostsWebViewClient;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.view.DropDownListView;
import com.nordarel.view.ElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 我的评论
 */
public class MyPostsActivity extends BaseActivity {
    private final String TAG = "MyPostsActivity";
    private BaseWebViewClientMessage baseWebViewClientMessage;
    @BindView(id = R.id.mybbs_list_rly)
    private RelativeLayout listRly;
    @BindView(id = R.id.wan_beautifu_web_det_scrollview3, click = true)
    private ElasticScrollView scollwebView;
    public JSONObject obj_http;
    private Handler mHandler;
    /**
     * The last page that has been shown. It is reset to 1 before every first-page load and
     * advanced only after a load-more result arrives.
     */
    private int mCurPage = 1;

    @BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
    private LinearLayout contentWeb;

    /**
     * Ends the scroll view's pull-to-refresh state; the result string is not read.
     */
    protected void OnReceiveData(String result) {
        scollwebView.onRefreshComplete();
    }

    private MyPostsActivity mContext;
    private int mTid;

    private LoadingProgress mDialog;
    private WebView docDetWeb;
    private String uid;

    private MyPersonCenterApi docBbListApi;
    /**
     * Reused across requests: each call overwrites "id" and "page" before sending.
     */
    private HashMap<String, Object> docBbListMap = new HashMap<>();

    private List<BBsListData550> lvBBslistData = new ArrayList<>();
    private List<BBsListData550> lvBBslistMoreData = new ArrayList<>();
    private BBsListAdapter bbsListAdapter;
    // 帖子列表
    @BindView(id = R.id.my_bbs_list_view)
    private DropDownListView homeList;
    @BindView(id = R.id.my_post_tv_nodata)
    private LinearLayout nodataTv;
    @BindView(id = R.id.my_posts_top)
    private CommonTopBar mTop;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_my_posts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = MyPostsActivity.this;
        // Read once here and sent as the "id" parameter on every list request.
        uid = Utils.getUid();
        mTid = getIntent().getIntExtra("tid", 0);
        mDialog = new LoadingProgress(mContext);
        docBbListApi = new MyPersonCenterApi();
        /**
         * 自定义View实现了ScrollView布局效果
         */
        scollwebView.GetLinearLayout(contentWeb);
        // Built here, before onResume can call initWebview, which sets it as the WebView client.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContext);
        baseWebViewClientMessage.setBaseWebViewClientCallback(new MyPostsWebViewClient(mContext));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // tid 1 and tid 2 each show one container and hide the other. Whichever branch applies
        // reruns on every resume.
        if (mTid == 1) {
            mTop.setCenterText("我的帖子");
            listRly.setVisibility(RelativeLayout.VISIBLE);
            scollwebView.setVisibility(View.GONE);
            // initList also replaces the list listeners and restarts loading from page 1 each time
            // it runs.
            initList();
        } else if (mTid == 2) {
            mTop.setCenterText("我的回复");
            listRly.setVisibility(RelativeLayout.GONE);
            scollwebView.setVisibility(View.VISIBLE);
            initWebview();
        }
        // The page loads only when docDetWeb exists, which means the tid 2 branch has run. With
        // tid 1, this call only calls stopLoading on the dialog.
        LodUrl1(FinalConstant.PL_WEB);
        /**
         * ElasticScrollView 下拉监听
         */
        scollwebView.setonRefreshListener(new ElasticScrollView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the current page. With no WebView, as under tid 1,
                // webReload does nothing.
                webReload();
            }
        });

        // 滑动关闭
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        // Sliding the layout away finishes the activity without the slide-out animation that
        // onBackPressed applies.
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                MyPostsActivity.this.onBackPressed();
            }
        });
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // There is no enter animation, and this screen slides out to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * 详情内网页
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        // The null check stops repeated resumes from adding a second WebView to contentWeb.
        if (docDetWeb == null) {
            docDetWeb = new WebView(mContext);
            docDetWeb.getSettings().setJavaScriptEnabled(true);// 启用js功能
            docDetWeb.getSettings().setUseWideViewPort(true); // 支持双击放大缩小。.
            // 帮助WebView处理各种通知、请求事件的
            docDetWeb.setWebViewClient(baseWebViewClientMessage);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            docDetWeb.setLayoutParams(linearParams);

            contentWeb.addView(docDetWeb);
        }
    }

    /**
     * webview重新加载
     */
    public void webReload() {
        // Restarts the client's loading indicator, then reloads whatever page the WebView is
        // showing.
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    void initList() {
        // The handler must exist before the first request, because the success callback posts to
        // it.
        mHandler = getHandler();
        lvBBslistData = null;
        lvBBslistMoreData = null;
        // Resetting to 1 makes the request send page "1" and lets the callback accept the result.
        mCurPage = 1;
        mDialog.startLoading();
        lodBBsListData550(true);

        homeList.setHasMore(true);
        // Pulling down repeats the initial load: both lists are cleared, the page is reset to 1,
        // loading is shown, and more pages are allowed again.
        homeList.setOnDropDownListener(new DropDownListView.OnDropDownListener() {

            @Override
            public void onDropDown() {
                lvBBslistData = null;
                lvBBslistMoreData = null;
                mCurPage = 1;
                mDialog.startLoading();
                lodBBsListData550(true);
                homeList.setHasMore(true);
            }
        });

        // Reaching the bottom requests the next page; lodBBsListData550 shows how mCurPage moves.
        homeList.setOnBottomListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lodBBsListData550(false);
            }
        });

        homeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
                // Taps are ignored until data has loaded.
                if (lvBBslistData != null && lvBBslistData.size() > 0) {
                    // With fewer than 20 items, the position indexes the list directly; at 20 or
                    // more, it is shifted down by one. This is the same threshold at which the
                    // handler turns on the drop-down and bottom styles. For example, with 25 items
                    // a tap at position 3 opens item 2.
                    if (lvBBslistData.size() < 20) {
                        String url = lvBBslistData.get(arg2).getUrl();
                        String q_id = lvBBslistData.get(arg2).getQ_id();
                        Intent it_day = new Intent();
                        it_day.putExtra("url", url);
                        it_day.putExtra("qid", q_id);
                        it_day.setClass(mContext, DiariesAndPostsActivity.class);
                        startActivity(it_day);
                    } else {
                        String url = lvBBslistData.get(arg2 - 1).getUrl();
                        String q_id = lvBBslistData.get(arg2 - 1).getQ_id();
                        Intent it_day = new Intent();
                        it_day.putExtra("url", url);
                        it_day.putExtra("qid", q_id);
                        it_day.setClass(mContext, DiariesAndPostsActivity.class);
                        startActivity(it_day);
                    }
                }
            }
        });
    }

    /**
     * isDonwn true means a first-page load, false means load-more. The page sent is mCurPage for a
     * first-page load and the page after mCurPage for load-more.
     */
    void lodBBsListData550(final boolean isDonwn) {
        docBbListMap.put("id", uid);
        docBbListMap.put("page", (isDonwn ? mCurPage : mCurPage + 1) + "");
        docBbListApi.getCallBack(mContext, docBbListMap, new BaseCallBackListener<List<BBsListData550>>() {
            @Override
            public void onSuccess(List<BBsListData550> bBsListData550s) {
                Log.e(TAG, "bBsListData550s==>" + bBsListData550s.size());
                // A first-page result is kept only while mCurPage is still 1; otherwise it is
                // dropped and no message is sent.
                if (isDonwn) {
                    if (mCurPage == 1) {
                        lvBBslistData = bBsListData550s;
                        mHandler.obtainMessage(1).sendToTarget();
                    }
                } else {
                    // Advanced only here, after a result arrives. For example, with mCurPage at 1
                    // the request sent page "2", mCurPage now becomes 2, and the next load-more
                    // sends "3".
                    mCurPage++;
                    lvBBslistMoreData = bBsListData550s;
                    mHandler.obtainMessage(2).sendToTarget();
                }
            }
        });
    }

    /**
     * 帖子列表
     */
    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        // Created in initList, which runs from onResume, so messages are handled on the UI thread
        // where the list views can be changed.
        return new Handler() {
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        if (lvBBslistData != null && lvBBslistData.size() > 0) {
                            nodataTv.setVisibility(View.GONE);
                            // Fewer than 20 items is treated as one complete page, so both
                            // drop-down and bottom loading are switched off.
                            if (lvBBslistData.size() < 20) {
                                homeList.setDropDownStyle(false);
                                homeList.setOnBottomStyle(false);
                            } else {
                                homeList.setDropDownStyle(true);
                                homeList.setOnBottomStyle(true);
                            }
                            mDialog.stopLoading();
                            // A new adapter replaces any earlier one, so a refresh shows only the
                            // first page.
                            bbsListAdapter = new BBsListAdapter(mContext, lvBBslistData);
                            homeList.setAdapter(bbsListAdapter);
                            // Stamps the refresh label with the current time in month-day
                            // hour:minute:second form.
                            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
                            homeList.onDropDownComplete(getString(R.string.update_at) + format.format(new Date()));
                            homeList.onBottomComplete();
                        } else {
                            // For a null or empty result, loading is hidden and the empty view is
                            // shown instead.
                            mDialog.stopLoading();
                            nodataTv.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 2:
                        if (lvBBslistMoreData != null && lvBBslistMoreData.size() > 0) {
                            // Appends the next page to the existing adapter, which case 1 must
                            // have created.
                            bbsListAdapter.add(lvBBslistMoreData);
                            bbsListAdapter.notifyDataSetChanged();
                            homeList.onBottomComplete();
                        } else {
                            // An empty next page ends paging: no further bottom loads happen, and
                            // the footer stays visible.
                            homeList.setHasMore(false);
                            homeList.setShowFooterWhenNoMore(true);
                            homeList.onBottomComplete();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 通过URL加载网页
     */
    public void LodUrl1(String URLhttp) {
        // Hides the loading dialog before signing the URL; the page loads only if initWebview has
        // created docDetWeb.
        mDialog.stopLoading();
        WebSignData sign = SignUtils.getAddressAndHead(URLhttp);
        if (docDetWeb != null) {
            docDetWeb.loadUrl(sign.getUrl(), sign.getHttpHeaders());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
