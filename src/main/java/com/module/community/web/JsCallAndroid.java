/*
 * Exposes Android methods to page JavaScript through @JavascriptInterface: one reports the status
 * bar height in pixels, the other is an empty refresh hook.
 */
package com.module.community.web;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * JavaScript通知Android调用Android 统一方法
 */
public class JsCallAndroid {

    private String TAG = "JsCallAndroid";

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */
    @JavascriptInterface
    public int getStatusBarHeight(Context context) {
        // A null context falls back to the system dimension lookup below.
        int height = context != null ? QMUIStatusBarHelper.getStatusbarHeight(context) : getSystemStatusBarHeight();
        Log.e(TAG, "状态栏高度 === " + height);
        return height;
    }

    private int getSystemStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, so a height of 0 is reported in
        // that case.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * H5调用Android返回的时候主动刷新
     */
    @JavascriptInterface
    public void refreshWebView() {

    }
}
