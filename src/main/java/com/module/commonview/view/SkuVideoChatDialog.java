package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.module.community.model.bean.FaceVdieoBean;
import com.module.community.web.WebViewUrlLoading;
import com.module.home.controller.other.SkuVideoChatJSCallBack;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Video consultation pages (filter, doctors who answer, score) in a web dialog at the bottom of the
 * screen, as tall as the given share of the screen. The page closes it through the JS bridge
 * ("android".close()); its in-app links go to WebViewUrlLoading.
 */
public class SkuVideoChatDialog extends Dialog {

    private final Context mContext;
    private final String mUrl;
    private final float mHeightRatio;
    private final FaceVdieoBean mFaceVdieoBean;

    /**
     * @param url         the page
     * @param heightRatio the dialog's height as a share of the screen's
     * @param faceVdieoBean what the page is loaded for (params, hit hospital, channel), or null
     */
    public SkuVideoChatDialog(Context context, String url, float heightRatio, FaceVdieoBean faceVdieoBean) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
        this.mUrl = url;
        this.mHeightRatio = heightRatio;
        this.mFaceVdieoBean = faceVdieoBean;
        initView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initView() {
        setContentView(R.layout.dialog_sku_video_chat);
        WebView webView = findViewById(R.id.sku_video_chat_web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Registered before the page loads so its script finds the "android" object from its first
        // run.
        webView.addJavascriptInterface(new SkuVideoChatJSCallBack(this), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with "type" are in-app targets passed to WebViewUrlLoading with
                // this WebView. Returning true stops the WebView loading them itself; any other
                // link loads here.
                if (url.startsWith("type")) {
                    WebViewUrlLoading.getInstance().showWebDetail(mContext, view, url);
                    return true;
                }
                return false;
            }
        });

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The height is a share of the screen's pixel height, e.g. 1920 × 0.6 = 1152 px. The cast
        // drops any fraction.
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * mHeightRatio);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);

        // A hit doctors page the server named replaces the default one.
        String url = mFaceVdieoBean != null && !TextUtils.isEmpty(mFaceVdieoBean.getHit_doctors_url())
                ? mFaceVdieoBean.getHit_doctors_url() : mUrl;
        // The address and headers are signed for this exact url and params, so both must be final
        // before this call.
        WebSignData signData = SignUtils.getAddressAndHead(url, params());
        webView.loadUrl(signData.getUrl(), signData.getHttpHeaders());
    }

    /**
     * The server's params go in first, then the hit hospital and channel ids, which overwrite keys
     * of the same name. With no bean the map is empty.
     */
    private Map<String, Object> params() {
        Map<String, Object> maps = new HashMap<>();
        if (mFaceVdieoBean != null) {
            if (mFaceVdieoBean.getParams() != null) {
                maps.putAll(mFaceVdieoBean.getParams());
            }
            if (!TextUtils.isEmpty(mFaceVdieoBean.getHit_hospital_account_id())) {
                maps.put("hit_hospital_account_id", mFaceVdieoBean.getHit_hospital_account_id());
            }
            if (!TextUtils.isEmpty(mFaceVdieoBean.getChannel_id())) {
                maps.put("channel_id", mFaceVdieoBean.getChannel_id());
            }
        }
        return maps;
    }

    @Override
    public void show() {
        // Showing a dialog over a finishing activity can fail with a bad window token, so the show
        // is skipped.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        super.show();
    }
}
