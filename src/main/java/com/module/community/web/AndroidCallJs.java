/*
 * Holds the javascript: URL strings that Android loads into a WebView to run page functions.
 */
package com.module.community.web;

/**
 * Android通知JavaScript调用JavaScript 统一方法
 */
public class AndroidCallJs {

    // 拦截H5通知Android返回刷新
    public static final String htmlBackReFresh = "javascript:htmlBackReFresh()";

    private static final String javascript = "javascript:";
}
