/*
 * Chrome client for a WebView. It forwards loading progress and the page title to an optional
 * listener, turns JavaScript alerts into toasts, and shows a two-button dialog for JavaScript
 * confirms and permission requests. It also opens the system image picker for file inputs. File
 * selection spans two calls: onShowFileChooser stores the page's callback and starts the picker
 * with FILE_REQUEST_CODE. The hosting activity must then pass its onActivityResult through to this
 * class, so the stored callback is answered and cleared.
 */
package com.module.community.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.module.community.view.YueMeiBaseDialog;
import com.nordarel.view.MyToast;

public class WebChromeClientImpl extends WebChromeClient {

    /**
     * Request code that ties the picker result back to the stored file callbacks.
     */
    public static final int FILE_REQUEST_CODE = 17;

    private Activity mActivity;
    private OnWebChromeListener onWebChromeListener;
    /**
     * Pending upload callbacks, held from the start of the picker until its result arrives, then
     * set back to null.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    public WebChromeClientImpl(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (null != onWebChromeListener) {
            onWebChromeListener.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        if (null != onWebChromeListener) {
            onWebChromeListener.onReceivedTitle(webView, title);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // An absent or finishing activity cannot show a dialog, so the request is denied at once
        // rather than left pending.
        if (mActivity == null || mActivity.isFinishing()) {
            request.deny();
            return;
        }
        // The left button denies the request; the right button grants every resource the page
        // asked for. Both buttons close the dialog.
        final YueMeiBaseDialog dialog = YueMeiBaseDialog.getInstance(mActivity);
        dialog.initView(request.getOrigin() + " 请求访问设备资源，是否允许？");
        dialog.setBtnClickListener(new YueMeiBaseDialog.BtnClickListener() {
            @Override
            public void leftBtnClick() {
                request.deny();
                dialog.dismiss();
            }

            @Override
            public void rightBtnClick() {
                request.grant(request.getResources());//赋予权限
                dialog.dismiss();
            }
        });
        // If the dialog cannot be shown, the request is denied so the page gets an answer.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            request.deny();
        }
    }

    @Override
    public boolean onJsAlert(WebView view, final String url, String message, final JsResult result) {

        // The alert is confirmed immediately, so the page script continues; the message appears
        // only as a one-second toast.
        result.confirm();

        MyToast.makeTextToast2(mActivity, message, 1000).show();
        return true;

    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        final YueMeiBaseDialog dialog = YueMeiBaseDialog.getInstance(mActivity);

        dialog.initView(message);
        // The dialog is shown only while the activity is not finishing.
        if (!mActivity.isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                // Returning false tells the WebView that this client did not handle the confirm.
                return false;
            }
        }

        // The buttons settle the JsResult: left cancels, right confirms, and both dismiss the
        // dialog.
        dialog.setBtnClickListener(new YueMeiBaseDialog.BtnClickListener() {
            @Override
            public void leftBtnClick() {
                result.cancel();
                dialog.dismiss();
            }

            @Override
            public void rightBtnClick() {
                result.confirm();
                dialog.dismiss();
            }
        });

        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        // This path uses only the multi-file callback; the single-Uri slot is set to null.
        handleFileChooser(null, filePathCallback);

        return true;
    }

    private void handleFileChooser(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> filePathCallback) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        this.uploadFile = uploadMsg;
        this.uploadFiles = filePathCallback;

        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the chooser to openable image content.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(i, "请选择"), FILE_REQUEST_CODE);
    }

    /**
     * 文件回调接收
     * @param requestCode               请求码
     * @param resultCode                结果码
     * @param intent                    intent data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; any other result code goes to
        // WebViewActivityResult.
        if (resultCode == -1) {
            // A RESULT_OK for a different request code leaves the pending callbacks untouched.
            if (requestCode == FILE_REQUEST_CODE) {
                if (null != uploadFile) {
                    // The RESULT_OK check always holds inside this branch, so result is the picked
                    // Uri, or null when the intent is null.
                    Uri result = null == intent || Activity.RESULT_OK != resultCode ? null : intent.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }

                if (null != uploadFiles) {
                    Uri result = null == intent || Activity.RESULT_OK != resultCode ? null : intent.getData();
                    // The array has exactly one element, which is null when the intent carried no
                    // data.
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == 0) {
            // On cancel, each pending callback receives null and is then cleared.
            if (null != uploadFile) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }

            if (null != uploadFiles) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        } else {
            WebViewActivityResult.getInstance().onActivityResult(mActivity, requestCode, resultCode, intent);
        }
    }

    public void setOnWebChromeListener(OnWebChromeListener onWebChromeListener) {
        this.onWebChromeListener = onWebChromeListener;
    }

    /**
     * Receives loading progress and page titles; it is registered through setOnWebChromeListener
     * and may be absent.
     */
    public interface OnWebChromeListener {
        //加载进度
        void onProgressChanged(WebView webView, int newProgress);
        //网页标题
        void onReceivedTitle(WebView webView, String title);
    }
}
