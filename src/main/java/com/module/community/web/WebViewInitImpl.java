/*
 * Factory bound to one Activity that sets up a WebView and creates its client objects.
 * WebViewActivity calls initWebView first and then the two client methods, each of which returns a
 * new instance.
 */
package com.module.community.web;

import android.app.Activity;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 的统一配置：打开 JS、DOM 存储和 cookie，链接交给 WebViewClientImpl，
 * 进度、标题、确认框、选文件交给 WebChromeClientImpl
 */
public class WebViewInitImpl implements IWebViewInit {

    /**
     * Handed to each WebChromeClientImpl this factory creates.
     */
    private final Activity mActivity;

    public WebViewInitImpl(Activity activity) {
        mActivity = activity;
    }

    @Override
    public WebView initWebView(WebView webView) {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // Pages are laid out for a wide viewport and scaled out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop, hence the version check. Compatibility
            // mode lets some http content load inside https pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach a new JsCallAndroid object as window.android.
        webView.addJavascriptInterface(new JsCallAndroid(), "android");

        // CookieManager is process-wide, so this turns on cookies for every WebView in the app,
        // not just this one.
        CookieManager.getInstance().setAcceptCookie(true);
        return webView;
    }

    @Override
    public WebViewClient initWebViewClient() {
        return new WebViewClientImpl();
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        return new WebChromeClientImpl(mActivity);
    }
}
