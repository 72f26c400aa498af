/*
 * Interface for classes that configure a WebView and supply the WebViewClient and WebChromeClient
 * it uses.
 */
package com.module.community.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView的配置类接口
 * 有一定固定可调用方法，统一规范用于方便子类更新
 *
 */
public interface IWebViewInit {

    /**
     * 如果自定义WebView的配置，可以对该方法本身进行扩写
     *
     * @param webView
     * @return
     */
    WebView initWebView(WebView webView);

    /**
     * Returns the client that receives page navigation callbacks.
     */
    WebViewClient initWebViewClient();

    WebChromeClient initWebChromeClient();
}
