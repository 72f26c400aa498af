/*
 * Shows a dialog that hosts a web page for the given URL, with a close button. The WebView is
 * built in onCreate, given its client and chrome client by WebViewInitImpl, added to the frame and
 * loaded through WebUtil. The page request therefore starts when the dialog is first created, not
 * in the constructor.
 */
package com.module.my.view.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.module.community.web.WebUtil;
import com.module.community.web.WebViewInitImpl;
import com.nordarel.xinxuan.R;

public class OrderSuccessfulDialog extends Dialog {

    private final Activity mActivity;
    private final String mUrl;
    private final WebViewInitImpl mWebViewInitializer;

    public OrderSuccessfulDialog(Activity activity, String url) {
        super(activity, R.style.mystyle1);
        this.mActivity = activity;
        this.mUrl = url;
        this.mWebViewInitializer = new WebViewInitImpl(mActivity);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_successful_dialog_view);

        FrameLayout mContentLayout = (FrameLayout) findViewById(R.id.order_successful_dialog);
        ImageView mCloseImage = (ImageView) findViewById(R.id.order_successful_close);

        // The WebView gets the activity as its context, the same one passed to WebViewInitImpl.
        WebView webView = mWebViewInitializer.initWebView(new WebView(mActivity));
        webView.setWebViewClient(mWebViewInitializer.initWebViewClient());
        webView.setWebChromeClient(mWebViewInitializer.initWebChromeClient());
        mContentLayout.addView(webView);
        WebUtil.getInstance().loadPage(webView, mUrl);

        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Only the close image dismisses; touches outside are ignored.
        setCanceledOnTouchOutside(false);
    }
}
