/*
 * Shows an order, diary or browsing-history list in a WebView, choosing the address and its flag
 * from the did and zid intent extras. initView picks the address, configures the WebView and its
 * shared web client, and loads the first request through LodUrl1. Pull-to-refresh and the retry
 * button reload through the same method. The page counter advances on each pull and is never reset
 * here. onResume shows either the list or an offline panel, and phone links from the page reach
 * telPhone to place a call.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.module.base.refresh.refresh.MyPullRefresh;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.BaseWebViewTel;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.my.controller.other.MyDaizhifuWebClient;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.SystemTool;

/**
 * 待支付
 */
public class MyDaizhifuActivity extends AppCompatActivity {


    public static final String TAG = "MyDaizhifuActivity";
    // Join point handed to the statistics aspects when the activity is created
    private static final JoinPoint.StaticPart onCreateJoinPoint;

    static {
        // Describes onCreate as a method-execution join point, and onCreate builds a runtime join
        // point from it on every call.
        Factory factory = new Factory("MyDaizhifuActivity.java", MyDaizhifuActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.module.my.controller.activity.MyDaizhifuActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 50);
    }

    private CommonTopBar mTop;
    private String mTitle;
    private String mFlag;
    private String mUrl;
    private WebView mWebView;
    /**
     * Next page to request. It starts at 1, so the first pull asks for page 2.
     */
    private int page = 1;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private ViewGroup nowifiLy;
    private Button refreshBt;
    private String mDid;
    private String mZid;
    private MyPullRefresh mMyPullRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The statistics aspects see creation before super.onCreate runs.
        JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_daizhifu);

        initView();
    }

    private void initView() {
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.fragment_order_vp_content);
        mTop = (CommonTopBar) findViewById(R.id.insure_tow_top);
        mMyPullRefresh = (MyPullRefresh) findViewById(R.id.daizhifu_refresh);
        mWebView = (WebView) findViewById(R.id.daizhifu_webview);
        nowifiLy = (ViewGroup) findViewById(R.id.daizhifu_no_wifi);
        refreshBt = (Button) findViewById(R.id.refresh_bt);
        Intent intent = getIntent();
        mFlag = intent.getStringExtra("flag");
        mTitle = intent.getStringExtra("name");
        mDid = intent.getStringExtra("did");
        mZid = intent.getStringExtra("zid");
        // did takes priority over zid. A did of 57 loads the diary address with 57 as its flag,
        // and a did of 0 loads orders with the intent's flag. With no did, a zid of 足迹 loads
        // browsing history with an empty flag, and anything else loads orders.
        if (mDid != null) {
            if (!"0".equals(mDid)) {
                mUrl = FinalConstant.MY_DIARY;
                mFlag = mDid;
            } else {
                mUrl = FinalConstant.MY_ORDER;
            }
        } else {
            if ("足迹".equals(mZid)) {
                mUrl = FinalConstant.MY_BROWSELOG;
                mFlag = "";
            } else {
                mUrl = FinalConstant.MY_ORDER;
            }

        }

        mTop.setCenterText(mTitle);//设置标题栏

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().supportMultipleWindows();
        mWebView.getSettings().setNeedInitialFocus(true);

        baseWebViewClientMessage = new BaseWebViewClientMessage(this);
        baseWebViewClientMessage.setView(layout);
        baseWebViewClientMessage.setParameter5983("0", "32", "0", "0");
        baseWebViewClientMessage.setBaseWebViewClientCallback(new MyDaizhifuWebClient(this));
        // Phone links caught by the web client are passed to telPhone instead of being loaded.
        baseWebViewClientMessage.setBaseWebViewTel(new BaseWebViewTel() {
            @Override
            public void tel(WebView view, String phone) {
                telPhone(phone);
            }
        });
        mWebView.setWebViewClient(baseWebViewClientMessage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//适配安卓5.0 及以上
            //MIXED_CONTENT_COMPATIBILITY_MODE  混合内容中只加载图片等被动内容，不加载脚本
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The first load has no page parameter.
        LodUrl1(mUrl, mFlag, "");

        mMyPullRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int i) {
                Log.e(TAG, "11111");
            }

            @Override
            public void onMoveRefreshView(int i) {
                Log.e(TAG, "222222");
            }

            @Override
            public void onRefresh() {
                Log.e(TAG, "33333");
                // The refresh indicator is held for two seconds, then closed, and the next page is
                // loaded in place of the current one.
                mMyPullRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMyPullRefresh.finishRefresh();
                        page++;
                        LodUrl1(mUrl, mFlag, page + "");
                    }
                }, 2000);

            }
        });

        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                MyDaizhifuActivity.this.onBackPressed();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Chooses between the list and the offline panel from the current connection state.
        if (SystemTool.checkNet(this)) {//判断是否链接网络
            mMyPullRefresh.setVisibility(View.VISIBLE);
            nowifiLy.setVisibility(View.GONE);
        } else {
            mMyPullRefresh.setVisibility(View.GONE);
            nowifiLy.setVisibility(View.VISIBLE);
        }

        // The retry listener is set again on each resume, replacing the previous one.
        refreshBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseWebViewClientMessage.startLoading();
                // Shows loading for two seconds, with ticks each second that do nothing, then
                // checks the network once more.
                new CountDownTimer(2000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {

                        // 判断是否 链接网络
                        if (SystemTool.checkNet(MyDaizhifuActivity.this)) {
                            nowifiLy.setVisibility(View.GONE);
                            baseWebViewClientMessage.stopLoading();
                            mMyPullRefresh.setVisibility(View.VISIBLE);
                            // A successful retry reloads the first request without a page.
                            LodUrl1(mUrl, mFlag, "");

                        } else {
                            baseWebViewClientMessage.stopLoading();
                            nowifiLy.setVisibility(View.VISIBLE);
                            ViewInject.toast("网络连接失败");
                        }

                    }
                }.start();
            }
        });

    }

    /**
     * Builds parameters only when flag is non-empty. The diary address, which ends in mydiary/,
     * takes it as id, and other addresses take it as flag; page is added only alongside it. For an
     * order list with flag 2 and page 3 the map holds flag 2 and page 3. With an empty flag the
     * map stays empty and page is dropped.
     */
    public void LodUrl1(String url, String flag, String page) {
        baseWebViewClientMessage.startLoading();
        HashMap<String, Object> maps = new HashMap<>();
        if (!"".equals(flag)) {
            if (url.endsWith("mydiary/")) {
                maps.put("id", flag);
            } else {
                maps.put("flag", flag);
            }
            if (!page.equals("")) {
                maps.put("page", page);
            }
        }
        WebSignData addressAndHead = SignUtils.getAddressAndHead(url, maps);
        if (mWebView != null) {
            Log.d(TAG, "url:==" + addressAndHead.getUrl());
            mWebView.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
        }
    }

    /**
     * Strips any tel: prefix and rebuilds the call URI, so tel:12345 and 12345 both dial 12345.
     * Any exception from startActivity, such as a refused call permission, is printed and the
     * screen stays as it is.
     */
    private void telPhone(String phone) {
        phone = phone.replace("tel:", "");
        ViewInject.toast("正在拨打中·····");
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
