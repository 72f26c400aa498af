/*
 * Base activity for web pages. initView creates and configures a ScrollWebView that subclasses
 * then add to their own layout. Both clients forward their events to overridable onYm… hooks,
 * which by default do nothing or return false, so the WebView keeps its standard behavior unless a
 * subclass overrides them. All loadUrl overloads go through the three-argument form, which signs
 * the request with SignUtils and loads the result with its headers. The view is destroyed in
 * onDestroy.
 */
package com.module.base.view;

import android.annotation.SuppressLint;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页页面的基类：initView 里建好 mWebView（子类放进自己的布局），loadUrl 加签后加载，
 * 网页的事件交给 ymShouldOverrideUrlLoading、onYm… 这些方法
 */
public abstract class YMBaseWebViewActivity extends YMBaseActivity {

    protected ScrollWebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // Subclasses that override initView must call super first. Otherwise mWebView stays null
        // and loadUrl throws.
        mWebView = new ScrollWebView(mContext);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled so script-driven pages and localStorage work.
        // Wide viewport plus overview mode scales a page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself. true means the subclass
                // has handled it.
                return ymShouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // super runs before each forwarding hook. Hook results matter only for
                // shouldOverrideUrlLoading and onJsAlert.
                super.onPageFinished(view, url);
                onYmPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                onYmProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                onYmReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // With false, the WebView shows its default alert. A subclass that returns true
                // must call confirm or cancel on result itself.
                return onYmJsAlert(view, url, message, result);
            }
        });
    }

    protected void loadUrl(String url) {
        // Passes empty maps instead of null, so SignUtils signs the bare URL with no extra query
        // or header values.
        loadUrl(url, new HashMap<String, Object>());
    }

    protected void loadUrl(String url, Map<String, Object> maps) {
        loadUrl(url, maps, new HashMap<String, Object>());
    }

    /**
     * 加签后加载：参数拼进地址，公共参数放进请求头
     */
    protected void loadUrl(String url, Map<String, Object> maps, Map<String, Object> headerMaps) {
        // The signed headers apply only to this request. Links followed inside the page are loaded
        // without them.
        WebSignData webSignData = SignUtils.getAddressAndHead(url, maps, headerMaps);
        mWebView.loadUrl(webSignData.getUrl(), webSignData.getHttpHeaders());
    }

    /**
     * @return true 时网页不自己打开这个地址
     */
    protected boolean ymShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected void onYmPageFinished(WebView view, String url) {
    }

    protected void onYmProgressChanged(WebView view, int newProgress) {
    }

    protected void onYmReceivedTitle(WebView view, String title) {
    }

    /**
     * @return true 时由子类处理网页的 alert
     */
    protected boolean onYmJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity that is destroyed before initView has run.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
