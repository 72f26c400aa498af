/*
 * Single-method callback that receives a WebView and a URL string.
 */
package com.module.commonview.view.webclient;

import android.webkit.WebView;

/**
 *
 * 需要跳转的逻辑
 */
public interface WebViewTypeOutside {
    void typeOutside(WebView view, String url);
}
