/*
 * Shows a web page in an activity: a WebView built in code is added to a layout container, and its
 * first page is loaded with signed request headers. Link handling goes through
 * BaseWebViewClientMessage, whose otherJump callback passes the URL to showWebDetail. That method
 * parses the URL's parameters into obj_http and, based on their "type" value, opens
 * InstructionWebActivity or closes the screen. Three analytics SDK sessions start in onResume and
 * pause in onPause.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.activity.InstructionWebActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 天麻的卷
 */
public class TianMaDeJuanActivity extends BaseActivity {

    @BindView(id = R.id.login_close, click = true)
    private RelativeLayout back;
    @BindView(id = R.id.jifen_linearlayout3, click = true)
    private LinearLayout contentWeb;
    private WebView docDetWeb;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private String uid;
    /**
     * The same object as this, set in onCreate and used as the Context for the WebView and the
     * intents.
     */
    private TianMaDeJuanActivity mContex;
    private final String TAG = "TianMaDeJuanActivity";
    /**
     * Holds the parameters of the last URL passed to showWebDetail; each call replaces it.
     */
    public JSONObject obj_http;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_tianmadejuan);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        // uid is read again in every onResume, so the value is refreshed whenever the screen comes
        // back.
        uid = Utils.getUid();
        // The client must exist before initWebview, which installs it on the WebView, and before
        // LodUrl1, which calls startLoading on it.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String url) {
                showWebDetail(url);
            }
        });
        // initWebview must run before LodUrl1, because LodUrl1 loads into docDetWeb without
        // checking it for null.
        initWebview();
        LodUrl1(FinalConstant.TIANMADEJUAN);
    }

    @Override
    public void onResume() {
        super.onResume();
        uid = Utils.getUid();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    /**
     * 初始化webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        // The WebView is created here and added to contentWeb, so that bound container must
        // already exist when this runs.
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(lp);
        contentWeb.addView(docDetWeb);
    }

    /**
     * Restarts the client's loading state and then reloads the current page; does nothing until
     * initWebview has created the WebView.
     */
    public void webReload() {
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    //连接跳转
    public void showWebDetail(String url) {
        try {
            ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
            // If the parsed parameters have no "type", getString throws a JSONException, which is
            // caught and printed, and no action is taken.
            parserPagramsForWebUrl.parserPagrms(url);
            obj_http = parserPagramsForWebUrl.jsonObject;
            // Type "1" or "2" opens InstructionWebActivity with that value as its "type" extra,
            // "561" closes this screen, and any other value is ignored.
            if (obj_http.getString("type").equals("1")) {
                Intent it = new Intent();
                it.putExtra("type", "1");
                it.setClass(mContex, InstructionWebActivity.class);
                startActivity(it);
            }
            if (obj_http.getString("type").equals("2")) {
                Intent it = new Intent();
                it.putExtra("type", "2");
                it.setClass(mContex, InstructionWebActivity.class);
                startActivity(it);
            }
            if (obj_http.getString("type").equals("561")){
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //头部带签名
    public void LodUrl1(String url) {
        baseWebViewClientMessage.startLoading();
        // SignUtils returns both the address to load and the headers; both are passed to loadUrl
        // so the request carries them.
        WebSignData addressAndHead = SignUtils.getAddressAndHead(url);
        docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.login_close:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
    @Override
    public void finish() {
        // Setting the transition before super.finish gives every close path this exit animation,
        // including the close button and a type "561" link.
        this.overridePendingTransition(R.anim.activity_close, 0);
        super.finish();
    }
}
