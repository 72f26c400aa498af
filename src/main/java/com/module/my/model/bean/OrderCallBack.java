/*
 * Exposes two methods to JavaScript running in a WebView, so page scripts can read and write
 * string values through Cfg storage tied to the given Activity.
 */
package com.module.my.model.bean;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.nordarel.util.Cfg;

/**
 * @abstract js回调对象
 */

public class OrderCallBack {

    private Activity mContext;
    private WebView mWebView;

    public OrderCallBack(Activity context, WebView webView) {
        mContext = context;
        mWebView = webView;
        Log.e("OrderCallBack", "OrderCallBack");
    }

    @JavascriptInterface
    public String cookieGet(String key) {
        Log.e("OrderCallBack", "cookieGet-->params ==" + key);
        String str = Cfg.loadStr(mContext, key, "");
        Log.e("OrderCallBack", "cookieGet-->str ==" + str);
        return str;
    }

    @JavascriptInterface
    public void cookieSet(String str, String name) {
        Log.e("OrderCallBack", "cookieSet -->params ==" + name);
        Log.e("OrderCallBack", "cookieSet-->name ==" + str);
        Cfg.saveStr(mContext, str, name);
    }

}
