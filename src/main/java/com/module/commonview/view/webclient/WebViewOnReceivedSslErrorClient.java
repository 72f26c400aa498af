/*
 * Callback contract that hands a WebView SSL error, with the handler that proceeds or cancels it,
 * to a listener.
 */
package com.module.commonview.view.webclient;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * 接收网络SSL错误
 */
public interface WebViewOnReceivedSslErrorClient {
    void onReceivedSslErrorClient(WebView view, SslErrorHandler handler, SslError error);
}
