/*
 * Shows one web page in a WebView created in code and lets the user share it. onCreate reads the
 * url and share extras, then routes every link the page opens through BaseWebViewClientMessage to
 * WebUrlTypeUtil. It also copies the page title into the title bar and loads the signed address
 * with its headers. The share button builds its content from the extras, or from the current title
 * and a bundled image when they are unset. onActivityResult passes activity results on to
 * UMShareAPI for the share flow.
 */
package com.module.community.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.WebViewTypeOutside;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 带分享的专题网页："url" 是地址，"shareTitle"、"sharePic" 是分享的标题和图（"0" 表示没有：标题用网页标题，图用默认图）
 */
public class SlidePicTitieWebActivity extends BaseActivity {

    @BindView(id = R.id.slide_pic_linearlayout)
    private LinearLayout contentWeb;
    @BindView(id = R.id.wan_beautiful_web_back, click = true)
    private RelativeLayout back;
    @BindView(id = R.id.wan_beautifu_docname)
    private TextView titleBarTv;
    @BindView(id = R.id.tao_web_share_rly111, click = true)
    private View shareBt;

    private WebView docDetWeb;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private String mUrl;
    /**
     * Both share extras may be null, empty or "0"; isSet treats all three the same way.
     */
    private String shareTitle;
    private String sharePic;

    @Override
    public void setRootView() {
        setContentView(R.layout.web_acty_slidepic);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getIntent().getStringExtra("url");
        shareTitle = getIntent().getStringExtra("shareTitle");
        sharePic = getIntent().getStringExtra("sharePic");

        baseWebViewClientMessage = new BaseWebViewClientMessage(this);
        // With typeOutside on, shouldOverrideUrlLoading hands every link to the handler below
        // first, including tel: and web links, and returns true. So the WebView itself never
        // follows a link the page opens.
        baseWebViewClientMessage.setTypeOutside(true);
        baseWebViewClientMessage.setWebViewTypeOutside(new WebViewTypeOutside() {
            @Override
            public void typeOutside(WebView webView, String typeUrl) {
                WebUrlTypeUtil.getInstance(SlidePicTitieWebActivity.this).urlToApp(typeUrl, "0", "0");
            }
        });
        docDetWeb = new WebView(this);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        docDetWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // titleBarTv is both the visible title and the fallback share title. A share
                // tapped before any title arrives uses whatever text the layout gave it.
                titleBarTv.setText(title);
            }
        });
        contentWeb.addView(docDetWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // A missing or empty url leaves a blank page and starts no loading dialog. The dialog
        // started here is stopped by the client's onPageFinished or onReceivedError.
        if (!TextUtils.isEmpty(mUrl)) {
            baseWebViewClientMessage.startLoading();
            // SignUtils supplies the final address and the HTTP headers, and both go to loadUrl
            // together.
            WebSignData addressAndHead = SignUtils.getAddressAndHead(mUrl);
            docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.wan_beautiful_web_back:
                // The title-bar back button goes through onBackPressed, so it also steps back
                // through the web history before closing.
                onBackPressed();
                break;
            case R.id.tao_web_share_rly111:
                setShare();
                break;
        }
    }

    private void setShare() {
        // Example: shareTitle "0" with page title "Spring offer" shares "Spring offer". A sharePic
        // of "0", empty or null uses the bundled share_mingyi_ drawable.
        String title = isSet(shareTitle) ? shareTitle : titleBarTv.getText().toString();
        UMImage thumb = isSet(sharePic) ? new UMImage(this, sharePic) : new UMImage(this, R.drawable.share_mingyi_);
        BaseShareView shareView = new BaseShareView(this);
        shareView.setShareContent(title).ShareAction();
        // The Sina text joins title and url with nothing between them, while the SMS text puts a
        // full-width comma between them. The Tencent entries take url, title and thumb separately.
        shareView.getShareBoardlistener()
                .setSinaText(title + mUrl)
                .setSinaThumb(thumb)
                .setSmsText(title + "，" + mUrl)
                .setTencentUrl(mUrl)
                .setTencentTitle(title)
                .setTencentThumb(thumb)
                .setTencentDescription(title)
                .setTencentText(title)
                .getUmShareListener()
                .setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                    @Override
                    public void onShareResultClick(SHARE_MEDIA platform) {
                        // Every platform but SMS shows a success toast, and a share error shows
                        // nothing.
                        if (!platform.equals(SHARE_MEDIA.SMS)) {
                            Toast.makeText(SlidePicTitieWebActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {
                    }
                });
    }

    private static boolean isSet(String s) {
        // Example: null, "" and "0" give false; any other text gives true.
        return !TextUtils.isEmpty(s) && !"0".equals(s);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history, so the activity closes only when there is no
        // earlier page.
        if (docDetWeb.canGoBack()) {
            docDetWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of a share screen reaches UMShareAPI here, which then reports through the
        // listener set in setShare.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
