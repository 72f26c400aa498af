package com.module.commonview.view.webclient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.commonview.module.bean.Type5983Bean;
import com.module.community.web.WebViewUrlLoading;
import com.module.home.view.LoadingProgress;

import java.util.Arrays;
import java.util.List;

/**
 * The WebViewClient most web pages share: in-app links ("type:eq:…") of a type the pages' own
 * handlers take go to the page's BaseWebViewClientCallback, the rest (and all links of a page
 * without one) to WebViewUrlLoading; "tel:" links go to
 * BaseWebViewTel; a page may take every link itself (setTypeOutside). It shows the loading dialog
 * while a page loads and offers a reload when loading fails.
 */
public class BaseWebViewClientMessage extends WebViewClient {

    private static final String TAG = "BaseWebViewClientMessage";

    /** The link types the pages' own BaseWebViewClientCallbacks take. */
    private static final List<String> HANDLER_TYPES = Arrays.asList("1", "2", "3", "4", "5", "6", "7",
            "412", "414", "415", "442", "443", "447", "515", "516", "521", "531", "534", "535", "541", "561",
            "5411", "5414", "5431", "5432", "5441", "5442", "5902", "6013", "6021", "6079", "6104", "6133",
            "6156", "6202", "6313", "6341", "6342", "6343", "6353", "6481", "6482", "6493", "6521", "6523",
            "6550", "6703", "6753", "64991");

    private Context mContext;
    /** Passed on to WebViewUrlLoading with a link ("1": the app was already running). */
    private String mFlag = "";
    /** The id of the object the page shows (a hospital id), passed on with its links. */
    private String mObjId = "";
    /**
     * Replaced by the WebView that opened each link, so WebViewUrlLoading gets the view the link
     * came from.
     */
    private WebView mWebView;
    /** The page's content view; the reload prompt shows over it. */
    private View mView;
    private LoadingProgress mDialog;
    private BaseWebViewClientCallback baseWebViewClientCallback;
    private BaseWebViewTel baseWebViewTel;
    private BaseWebViewReload baseWebViewReload;
    private boolean isTypeOutside = false;
    private WebViewTypeOutside webViewTypeOutside;
    private Type5983Bean type5983Bean;

    public BaseWebViewClientMessage(Context context) {
        this.mContext = context;
    }

    public BaseWebViewClientMessage(Context context, String flag) {
        this(context);
        this.mFlag = flag;
    }

    public BaseWebViewClientMessage(Context context, String flag, String objId) {
        this(context, flag);
        this.mObjId = objId;
    }

    public BaseWebViewClientMessage(Context context, String flag, String objId, WebView webView) {
        this(context, flag, objId);
        this.mWebView = webView;
    }

    /**
     * When set, the reload prompt centres on this view instead of on the WebView.
     */
    public void setView(View view) {
        this.mView = view;
    }

    public void setBaseWebViewClientCallback(BaseWebViewClientCallback baseWebViewClientCallback) {
        this.baseWebViewClientCallback = baseWebViewClientCallback;
    }

    public void setBaseWebViewTel(BaseWebViewTel baseWebViewTel) {
        this.baseWebViewTel = baseWebViewTel;
    }

    public void setBaseWebViewReload(BaseWebViewReload baseWebViewReload) {
        this.baseWebViewReload = baseWebViewReload;
    }

    /**
     * @param typeOutside true: every link the page opens goes to the WebViewTypeOutside
     */
    public void setTypeOutside(boolean typeOutside) {
        this.isTypeOutside = typeOutside;
    }

    public void setWebViewTypeOutside(WebViewTypeOutside webViewTypeOutside) {
        this.webViewTypeOutside = webViewTypeOutside;
    }

    /**
     * What a chat link (type 5983) opened from this page says it is about.
     */
    public void setParameter5983(String objId, String objType, String ymClass, String ymId) {
        setParameter5983(objId, objType, "", "", "", ymClass, ymId);
    }

    public void setParameter5983(String objId, String objType, String title, String img, String ymClass, String ymId) {
        setParameter5983(objId, objType, title, img, "", ymClass, ymId);
    }

    /**
     * Each call replaces the earlier chat details. The shorter forms pass "" for the title, image
     * and URL.
     */
    public void setParameter5983(String objId, String objType, String title, String img, String url, String ymClass, String ymId) {
        type5983Bean = new Type5983Bean();
        type5983Bean.setObjId(objId);
        type5983Bean.setObjType5983(objType);
        type5983Bean.setTitle5983(title);
        type5983Bean.setImg5983(img);
        type5983Bean.setUrl(url);
        type5983Bean.setMYmClass(ymClass);
        type5983Bean.setMYmId(ymId);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e(TAG, "url == " + url);
        mWebView = view;
        // Checked first: with a WebViewTypeOutside set, tel: and type links go there too. Without
        // one, setTypeOutside(true) has no effect.
        if (isTypeOutside && webViewTypeOutside != null) {
            webViewTypeOutside.typeOutside(view, url);
            return true;
        }
        // Without a BaseWebViewTel, the system dialer opens with the number filled in. The call
        // itself is not placed.
        if (url.startsWith("tel:")) {
            if (baseWebViewTel != null) {
                baseWebViewTel.tel(view, url);
            } else {
                mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            }
            return true;
        }
        // Returning true stops the WebView from trying to load the in-app link itself.
        if (url.startsWith("type")) {
            showWebDetail(url);
            return true;
        }
        // Any other link, http included, loads in this WebView.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        stopLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The loading dialog is closed before the prompt so the two never show together.
        stopLoading();
        // The prompt anchors to the content view when one was set, otherwise to the failing
        // WebView.
        showReload(mView != null ? mView : view);
    }

    /**
     * Opens an in-app link: one of a type the pages' callbacks take goes to this page's callback,
     * the rest to WebViewUrlLoading. A push's extras (JSON, no "type:eq:") go to the callback whole.
     */
    public void showWebDetail(String url) {
        try {
            String type = WebViewUrlLoading.getInstance().parserPagrms(url).getType();
            // Without a callback, every type goes to WebViewUrlLoading.
            if (baseWebViewClientCallback != null && (TextUtils.isEmpty(type) || HANDLER_TYPES.contains(type))) {
                baseWebViewClientCallback.otherJump(url);
            } else {
                WebViewUrlLoading.getInstance().showWebDetail(mContext, mWebView, url, otherParams(type));
            }
        } catch (Exception e) {
            // Any failure, in parsing or in a handler, is only logged. The link is then dropped,
            // and the WebView does not load it either.
            Log.e(TAG, "showWebDetail: " + e);
        }
    }

    /**
     * The extra passed with a link: the chat details for type 5983 once setParameter5983 was
     * called, otherwise the object id, otherwise the flag.
     */
    private Object otherParams(String type) {
        if (type5983Bean != null && "5983".equals(type)) {
            return type5983Bean;
        }
        return TextUtils.isEmpty(mObjId) ? mFlag : mObjId;
    }

    public void startLoading() {
        // One dialog per client, created on first use and reused by later loads.
        if (mDialog == null) {
            mDialog = new LoadingProgress(mContext);
        }
        mDialog.startLoading();
    }

    public void stopLoading() {
        if (mDialog != null) {
            mDialog.stopLoading();
        }
    }

    /**
     * A prompt over the page; tapping it loads the page again.
     */
    private void showReload(View anchor) {
        // Nothing is shown without a reload handler, before the anchor has a window token
        // (showAtLocation needs one), or once the activity is finishing.
        if (baseWebViewReload == null || anchor == null || anchor.getWindowToken() == null
                || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return;
        }
        TextView tip = new TextView(mContext);
        tip.setText("网络连接失败，点击重新加载");
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(0xcc333333);
        tip.setPadding(40, 30, 40, 30);
        final PopupWindow popup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so a reload that fails again does not stack a second prompt on
                // this one.
                popup.dismiss();
                baseWebViewReload.reload();
            }
        });
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
