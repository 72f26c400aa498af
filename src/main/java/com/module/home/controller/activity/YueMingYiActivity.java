/*
 * Hosts the page at FinalConstant.MINGYI_MORE in a WebView and offers a share action for it.
 * onCreate sets up a BaseWebViewClientMessage in outside mode, whose callback passes intercepted
 * links to WebUrlTypeUtil.urlToApp. It then creates the WebView inside contentWeb and loads the
 * address signed by SignUtils together with its headers. Clicks on the back and share views arrive
 * in widgetClick. onActivityResult passes results on to UMShareAPI so that a share started here
 * can complete.
 */
package com.module.home.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.WebViewTypeOutside;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class YueMingYiActivity extends BaseActivity {

    private final String TAG = "YueMingYiActivity";
    private YueMingYiActivity mContex;

    @BindView(id = R.id.slide_pic_linearlayout, click = true)
    private LinearLayout contentWeb;
    @BindView(id = R.id.tao_web_share_rly111, click = true)
    private WebView docDetWeb;

    //调用页面的URL
    private String mUrl;
    private String uid;

    /**
     * JSON 字符串
     */
    public JSONObject obj_http;

    @BindView(id = R.id.wan_beautiful_web_back, click = true)
    private RelativeLayout back;

    @BindView(id = R.id.wan_beautifu_docname)
    private TextView titleBarTv;
    private RelativeLayout shareBt;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private String mReferer;
    private String shareUrl = "http://m.share.example/mingyi/";
    private String shareContent = "约名医甄选公立三甲医生，保证服务质量。星颜作为医美行业资深品牌，将全程跟踪、把控各服务环节，为你营造一个安心、舒心的变美之旅。";
    private String shareTitle = "【星颜医美】约名医 专注品质医疗美容";

    @Override
    public void setRootView() {
        setContentView(R.layout.web_acty_slidepic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        uid = Utils.getUid();
        mUrl = getIntent().getStringExtra("url");
        mReferer = Cfg.loadStr(this, "referer", "");

        // setTypeOutside(true) and the callback are set before initWebview installs this object as
        // the WebView's client.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        baseWebViewClientMessage.setTypeOutside(true);
        baseWebViewClientMessage.setWebViewTypeOutside(new WebViewTypeOutside() {
            @Override
            public void typeOutside(WebView webView, String typeUrl) {
                if (typeUrl.startsWith("type")) {
                    newShowWebde(typeUrl);
                } else {
                    WebUrlTypeUtil.getInstance(mContex).urlToApp(typeUrl, "0", "0");
                }
            }
        });
        initWebview();
        // The page loaded is always this constant, which is signed inside LodUrl1.
        String url = FinalConstant.MINGYI_MORE;
        LodUrl1(url);
        titleBarTv.setText("约名医");

    }

    /**
     * Each call adds a new wrap-content WebView to contentWeb and replaces docDetWeb. JavaScript
     * is enabled for the page, and the lint suppression covers that.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        docDetWeb = new WebView(mContex);


        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(linearParams1);
        contentWeb.addView(docDetWeb);
    }

    // native页面跳转方法
    void newShowWebde(String json_str) {
        if (json_str.length() > 0) {
            WebUrlTypeUtil.getInstance(this).urlToApp(json_str, "0", "0");
        }
    }


    /**
     * The null check skips the load if initWebview has not run, but startLoading and the signing
     * step still happen in that case.
     */
    public void LodUrl1(String mStrUrl1) {
        baseWebViewClientMessage.startLoading();
        WebSignData addressAndHead = SignUtils.getAddressAndHead(mStrUrl1);
        if (docDetWeb != null) {
            docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.wan_beautiful_web_back:
                //返回键
                onBackPressed();
                break;
            case R.id.tao_web_share_rly111:
                //分享
                setShare();
                break;
        }
    }

    /**
     * Each platform gets its own text. Sina gets the content, link and a fixed sign-off; SMS gets
     * the title and link; the Tencent entries get the link, title, thumbnail, description and
     * text. A successful share shows a toast for every platform except SMS, and errors are
     * ignored.
     */
    private void setShare() {
        BaseShareView shareView = new BaseShareView(mContex);
        shareView.setShareContent(shareContent).ShareAction();
        shareView.getShareBoardlistener()
                .setSinaText(shareContent + shareUrl + "分享自@星颜微整形APP")
                .setSinaThumb(new UMImage(mContex, R.drawable.share_mingyi_))
                .setSmsText(shareTitle + "，" + shareUrl)
                .setTencentUrl(shareUrl)
                .setTencentTitle(shareTitle)
                .setTencentThumb(new UMImage(mContex, R.drawable.share_mingyi_))
                .setTencentDescription(shareContent)
                .setTencentText(shareContent)
                .getUmShareListener()
                .setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                    @Override
                    public void onShareResultClick(SHARE_MEDIA platform) {

                        if (!platform.equals(SHARE_MEDIA.SMS)) {
                            Toast.makeText(mContex, " 分享成功啦", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this result to finish a share flow that was started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // uid is read again on every resume, not only in onCreate.
        uid = Utils.getUid();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

}
