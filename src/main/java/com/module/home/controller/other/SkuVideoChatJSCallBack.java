/*
 * A JavaScript bridge for a page: when a script calls close(), the video-chat dialog passed in at
 * construction is dismissed.
 */
package com.module.home.controller.other;

import android.webkit.JavascriptInterface;

import com.module.commonview.view.SkuVideoChatDialog;

/**
 * 商品预约视频弹框 h5 回调
 */

public class SkuVideoChatJSCallBack {

    private SkuVideoChatDialog mVideoChatDialog;

    public SkuVideoChatJSCallBack(SkuVideoChatDialog videoChatDialog) {
        this.mVideoChatDialog = videoChatDialog;
    }

    @JavascriptInterface
    public void close() {
        mVideoChatDialog.dismiss();
    }
}
