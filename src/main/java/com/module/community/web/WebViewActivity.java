/*
 * Web page screen whose options come from a WebData parcel, or from plain "url" and "title" extras
 * when no parcel was sent. onCreate reads that data and applies its theme before calling the base
 * onCreate. initView builds the WebView through WebViewInitImpl and wires the title bar, the
 * progress and title callbacks and pull-to-refresh. initData and each pull-to-refresh both load
 * through loadPage. Back moves through the WebView's history unless the data asks to close
 * directly, and onDestroy detaches and destroys the WebView.
 */
package com.module.community.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.module.base.refresh.refresh.MyPullRefresh;
import com.module.base.refresh.refresh.RefreshListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.xinxuan.R;

import butterknife.BindView;

/**
 * 通用网页页面：打开 WebUtil.startWebActivity 传来的 WebData（"WebData"），
 * 站内地址经 WebUtil 加签加载，链接交给 WebViewClientImpl，标题和进度来自 WebChromeClientImpl
 */
public class WebViewActivity extends YMBaseActivity {

    @BindView(R.id.activity_web_view)
    LinearLayout activityWebView;
    @BindView(R.id.web_view_container)
    FrameLayout mWebViewContainer;
    @BindView(R.id.web_view_refresh_container)
    MyPullRefresh mRefreshWebViewContainer;

    /**
     * Public. loadPage writes the expanded address back into it, so later loads reuse the full
     * URL.
     */
    public WebData mWebData;
    private WebView mWebView;
    private CommonTopBar mTopBar;
    private WebChromeClientImpl mWebChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mWebData = getIntent().getParcelableExtra("WebData");
        if (mWebData == null) {
            // Fallback for callers that send only plain extras; either the url or the title may be
            // null.
            mWebData = new WebData(getIntent().getStringExtra("url"), getIntent().getStringExtra("title"));
        }
        // 主题要在布局之前设置
        if (mWebData.getThemeResid() != -1) {
            // A theme id of -1 means no theme was requested.
            setTheme(mWebData.getThemeResid());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        mTopBar = findViewById(R.id.web_view_top);
        mTopBar.setVisibility(mWebData.isShowTitle() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mWebData.getTitle())) {
            mTopBar.setCenterText(mWebData.getTitle());
        }
        // 顶部安全区：页面从状态栏下面开始
        if (mWebData.isShowTopbar()) {
            activityWebView.setPadding(0, statusbarHeight, 0, 0);
        }

        IWebViewInit webViewInit = new WebViewInitImpl(this);
        mWebView = webViewInit.initWebView(new WebView(mContext));
        mWebView.setWebViewClient(webViewInit.initWebViewClient());
        // The cast relies on WebViewInitImpl returning a WebChromeClientImpl. The field is kept so
        // that onActivityResult can forward results to it.
        mWebChromeClient = (WebChromeClientImpl) webViewInit.initWebChromeClient();
        mWebChromeClient.setOnWebChromeListener(new WebChromeClientImpl.OnWebChromeListener() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The refresh indicator is stopped only when progress reaches 100.
                if (newProgress == 100) {
                    mRefreshWebViewContainer.finishRefresh();
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // 没有传标题时用网页自己的标题
                if (TextUtils.isEmpty(mWebData.getTitle())) {
                    mTopBar.setCenterText(title);
                }
            }
        });
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebViewContainer.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Disabling the pull gesture does not stop the first load, which comes from initData.
        mRefreshWebViewContainer.setEnabled(mWebData.isShowRefresh());
        mRefreshWebViewContainer.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadPage();
            }
        });
    }

    @Override
    protected void initData() {
        loadPage();
    }

    private void loadPage() {
        String url = mWebData.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 站内的相对地址补上域名和版本号
        if (!url.startsWith("http") && url.startsWith("/")) {
            url = "https://xin.sitehost.example/" + FinalConstant.VER + url;
            // Storing the full address means a pull-to-refresh sees an http URL and skips this
            // step.
            mWebData.setUrl(url);
        }
        WebUtil.getInstance().loadPage(mWebView, url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mWebChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // isRemoveUpper closes the page even when the WebView has history to go back to.
        if (mWebData.isRemoveUpper() || !mWebView.canGoBack()) {
            super.onBackPressed();
        } else {
            mWebView.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of the view tree first and then destroyed, before the base
        // class tears down.
        mWebViewContainer.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }
}
