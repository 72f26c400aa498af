/*
 * Callback contract that hands a WebView's failed resource load, with its request and error, to a
 * listener.
 */
package com.module.commonview.view.webclient;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * 接收网络错误
 */
public interface WebViewOnReceivedErrorClient {
    void onReceivedErrorClient(WebView view, WebResourceRequest request, WebResourceError error);
}
