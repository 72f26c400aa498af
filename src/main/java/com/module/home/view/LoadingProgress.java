/*
 * Modal spinner dialog shown around a request; touching outside it does not close it.
 */
package com.module.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.nordarel.xinxuan.R;

/**
 * 等待框：请求时转圈，点外面不会关掉（返回键可以）
 */
public class LoadingProgress extends Dialog {

    private Context mContext;

    public LoadingProgress(Context context) {
        super(context, R.style.mystyle);
        mContext = context;
        setContentView(R.layout.loading_progress);
        setCanceledOnTouchOutside(false);
    }

    public void startLoading() {
        // Does nothing when the context is an Activity that is finishing, so no dialog is shown
        // over a window that is going away.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // The isShowing checks make both calls idempotent: repeated starts show one dialog, and
        // repeated stops do nothing more.
        if (!isShowing()) {
            show();
        }
    }

    public void stopLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
