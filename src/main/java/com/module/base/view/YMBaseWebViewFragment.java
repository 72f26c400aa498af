/*
 * Fragment counterpart of the web-view activity. onCreate builds and configures mWebView, which a
 * subclass places in its layout, and forwards WebViewClient and WebChromeClient events to
 * overridable onYm… hooks. Unlike the activity version, it also forwards resource loads, SSL and
 * load errors, and JS confirm dialogs, and it cancels SSL errors by default. mContext comes from
 * the base fragment's onAttach, which runs before onCreate, so the WebView uses the host activity
 * as its context.
 */
package com.module.base.view;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页 fragment 的基类：onCreate 里建好 mWebView（子类放进自己的布局），loadUrl 加签后加载，
 * 网页的事件交给 ymShouldOverrideUrlLoading、onYm… 这些方法
 */
public abstract class YMBaseWebViewFragment extends YMBaseFragment {

    protected ScrollWebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onCreateView, so initView and initData can already add the
        // view and load a page.
        mWebView = new ScrollWebView(mContext);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled for script-driven pages and localStorage. Wide
        // viewport with overview mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // false lets the WebView follow the link itself. A subclass returns true when it
                // has handled the URL.
                return ymShouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // super runs first, so the hook sees the page after the default handling.
                super.onPageFinished(view, url);
                onYmPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // onLoadResource fires for every sub-resource, such as images and scripts, so this
                // hook can run many times per page.
                onYmLoadResource(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // super is not called, so the outcome rests entirely on the hook, which must end
                // by calling either proceed or cancel on handler.
                onYmReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload receives a WebResourceRequest and is called only on API 23 and
                // later. It also fires for failed sub-resources, not just the main page.
                onYmReceivedError(view, request, error);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                onYmProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // false keeps the WebView's own alert. true means the subclass must confirm or
                // cancel result.
                return onYmJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Same contract as onJsAlert: with true, the subclass must call confirm or cancel
                // so the page's confirm() returns.
                return onYmJsConfirm(view, url, message, result);
            }
        });
    }

    protected void loadUrl(String url) {
        // Empty maps rather than null, so SignUtils signs the bare URL.
        loadUrl(url, new HashMap<String, Object>());
    }

    protected void loadUrl(String url, Map<String, Object> maps) {
        loadUrl(url, maps, new HashMap<String, Object>());
    }

    /**
     * 加签后加载：参数拼进地址，公共参数放进请求头
     */
    protected void loadUrl(String url, Map<String, Object> maps, Map<String, Object> headerMaps) {
        WebSignData webSignData = SignUtils.getAddressAndHead(url, maps, headerMaps);
        // The headers go only with this first request. Navigation inside the page does not carry
        // them.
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

    protected void onYmLoadResource(WebView view, String url) {
    }

    /**
     * 证书有问题的页面默认不加载
     */
    protected void onYmReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load. An override that calls neither cancel nor proceed leaves the
        // request waiting.
        handler.cancel();
    }

    protected void onYmReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    protected void onYmProgressChanged(WebView view, int newProgress) {
    }

    protected boolean onYmJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    protected boolean onYmJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    @Override
    public void onDestroy() {
        // No null check is needed here: mWebView is assigned in onCreate, which always precedes
        // onDestroy.
        mWebView.destroy();
        super.onDestroy();
    }
}
