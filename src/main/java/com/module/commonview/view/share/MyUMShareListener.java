/*
 * Receives Umeng share callbacks. Success and failure are forwarded to the
 * OnShareResultClickListener set through setOnShareResultClickListener, a cancel shows a toast
 * naming the platform, and start is ignored. The listener has to be set before a share completes,
 * because onResult and onError call it directly.
 */
package com.module.commonview.view.share;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享监听类
 */
public class MyUMShareListener implements UMShareListener {
    private Activity mActivity;

    public MyUMShareListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        onShareResultClickListener.onShareResultClick(platform);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        onShareResultClickListener.onShareErrorClick(platform, t);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(mActivity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    private OnShareResultClickListener onShareResultClickListener;

    /**
     * Implemented by the screen that wants to react to a finished or failed share.
     */
    public interface OnShareResultClickListener {
        void onShareResultClick(SHARE_MEDIA platform);

        void onShareErrorClick(SHARE_MEDIA platform, Throwable t);
    }

    public void setOnShareResultClickListener(OnShareResultClickListener onShareResultClickListener) {
        this.onShareResultClickListener = onShareResultClickListener;
    }
}
