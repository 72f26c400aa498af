/*
 * Loads a signed link into a WebView sized from string dp values and shows it as a dialog.
 * initView runs in the constructor, so the page starts loading before show() is called. show()
 * then skips a finishing activity and applies the sign-in rules. Both the page's close() bridge
 * call and any link starting with "type" dismiss the dialog; the latter also hands the link to
 * WebViewUrlLoading.
 */
package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.module.community.web.WebViewUrlLoading;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A web page in a centre dialog, shown when the user leaves a product (type 7241). The page closes
 * it through the JS bridge ("android".close()); its in-app links close it and open their target.
 */
public class TaoBackAlertDialog extends Dialog {

    private final Context mContext;
    private final String mLink;
    private final Map<String, Object> mParams;
    private final String mContentHeight;
    private final String mContentWidth;
    private final String mIsLogin;
    private final String mLoginClosed;
    private final String mScrollEnabled;

    public TaoBackAlertDialog(Context context, String link, String contentHeight, String contentWidth,
                              String isLogin, String loginClosed, String scrollEnabled) {
        // Without extra params, an empty HashMap is passed so that signing gets a map rather than
        // null.
        this(context, link, new HashMap<String, Object>(), contentHeight, contentWidth, isLogin, loginClosed, scrollEnabled);
    }

    /**
     * @param contentHeight the page's height in dp ("" for 400)
     * @param contentWidth  the page's width in dp ("" for 300)
     * @param isLogin       "1": only for a signed-in user; others go to sign in
     * @param loginClosed   "1": not shown when the user was sent to sign in
     * @param scrollEnabled "1": the page scrolls
     */
    public TaoBackAlertDialog(Context context, String link, Map<String, Object> params, String contentHeight,
                              String contentWidth, String isLogin, String loginClosed, String scrollEnabled) {
        super(context, R.style.mystyle);
        this.mContext = context;
        this.mLink = link;
        this.mParams = params;
        this.mContentHeight = contentHeight;
        this.mContentWidth = contentWidth;
        this.mIsLogin = isLogin;
        this.mLoginClosed = loginClosed;
        this.mScrollEnabled = scrollEnabled;
        initView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "ClickableViewAccessibility"})
    private void initView() {
        setContentView(R.layout.dialog_tao_back_alert);
        WebView webView = findViewById(R.id.tao_back_alert_web);
        // Width and height are parsed as dp and then converted to px; an unparsable value falls
        // back just as an empty one does.
        webView.getLayoutParams().width = Utils.dip2px(mContext, dp(mContentWidth, 300));
        webView.getLayoutParams().height = Utils.dip2px(mContext, dp(mContentHeight, 400));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void close() {
                dismiss();
            }
        }, "android");
        // Unless scrolling is allowed, the scrollbar is hidden and the touch listener consumes
        // every ACTION_MOVE. Drags then never reach the WebView, while down and up events, and so
        // taps, still do.
        if (!"1".equals(mScrollEnabled)) {
            webView.setVerticalScrollBarEnabled(false);
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return event.getAction() == MotionEvent.ACTION_MOVE;
                }
            });
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only links starting with "type" are treated as in-app; returning false lets the
                // WebView load every other URL itself.
                if (url.startsWith("type")) {
                    dismiss();
                    WebViewUrlLoading.getInstance().showWebDetail(mContext, url);
                    return true;
                }
                return false;
            }
        });
        WebSignData signData = SignUtils.getAddressAndHead(mLink, mParams);
        webView.loadUrl(signData.getUrl(), signData.getHttpHeaders());
    }

    /**
     * Parses a float and truncates it, so "320.8" gives 320; null, "" or text such as "abc" gives
     * the fallback.
     */
    private static int dp(String value, int fallback) {
        try {
            return TextUtils.isEmpty(value) ? fallback : (int) Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void show() {
        // Showing a window for an activity that is finishing can fail with a bad window token, so
        // the dialog is not shown at all.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // When sign-in is required and the user is signed out, the sign-in screen opens. The
        // dialog still shows unless loginClosed is "1"; for example, isLogin "1" with loginClosed
        // "0" opens sign-in and shows the dialog too.
        if ("1".equals(mIsLogin) && !Utils.isLogin()) {
            Utils.jumpLogin(mContext);
            if ("1".equals(mLoginClosed)) {
                return;
            }
        }
        super.show();
    }
}
