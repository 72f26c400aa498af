package com.module.commonview.view.webclient;

import android.webkit.WebView;

/**
 * Called with a "tel:" link the page opened.
 */
public interface BaseWebViewTel {
    /**
     * When this is set, the dialer is not opened and this handler takes the link instead.
     */
    void tel(WebView view, String url);
}
