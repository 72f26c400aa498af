/*
 * Shows a web page of hospital comments in a WebView built at runtime and placed inside an
 * elastic, pull-to-refresh scroll view. The address is the "url" intent extra appended to a fixed
 * base and FinalConstant.VER. SignUtils turns it into a final URL plus HTTP headers before
 * loading. Pulling down reloads the page. Links handed back through the web client's otherJump
 * callback go to showWebDetail, which opens DiariesAndPostsActivity for links of type "6". Back,
 * the back button and a sliding gesture all close the screen, and the analytics agents are resumed
 * and paused with the activity.
 */
package com.module.doctor.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.view.MyElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class HosCommentActivity extends BaseActivity {

    private final String TAG = "HosCommentActivity";
    @BindView(id = R.id.wan_beautifu_web_det_scrollview4, click = true)
    private MyElasticScrollView scollwebView;

    @BindView(id = R.id.wan_beautifu_linearlayout4, click = true)
    private LinearLayout contentWeb;

    @BindView(id = R.id.wan_beautiful_web_back,click = true)
    private RelativeLayout back;

    private HosCommentActivity mContex;
    private WebView docDetWeb;

    private String url;
    /**
     * Parameters parsed from the last link passed to showWebDetail; each call replaces them.
     */
    public JSONObject obj_http;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private String uid;


    @Override
    public void setRootView() {
        setContentView(R.layout.acty_hos_comment);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContex = this;
        uid = Utils.getUid();
        url = getIntent().getStringExtra("url");
        // Plain string concatenation: if the extra is absent, the text "null" is appended to the
        // base.
        url = "https://api.example/" + FinalConstant.VER + url;
        scollwebView.GetLinearLayout(contentWeb);

        // The client must exist before initWebview runs, because initWebview installs it as the
        // WebView's client.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String str) {
                showWebDetail(str);
            }
        });

        initWebview();
        // initWebview has to run first, since LodUrl1 calls loadUrl on docDetWeb without a null
        // check.
        LodUrl1(url);
        scollwebView.setonRefreshListener(new MyElasticScrollView.OnRefreshListener1() {
            @Override
            public void onRefresh() {
                webReload();
            }
        });

        SildingFinishLayout mSildingFinishLayout = findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

            @Override
            public void onSildingFinish() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After finishing, 0 gives the next screen no enter animation, and this screen slides out
        // to the right.
        overridePendingTransition(0,R.anim.base_slide_right_out);
    }

    /**
     * 设置webview基本信息
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        // 获取WebView控件
        docDetWeb = new WebView(mContex);

        WebSettings webSettings = docDetWeb.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小


        docDetWeb.setWebViewClient(baseWebViewClientMessage);

        // WRAP_CONTENT lets the WebView take the size of its page inside the scroll view's
        // container.
        LinearLayout.LayoutParams para = new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(para);
        contentWeb.addView(docDetWeb);
    }

    /**
     * Ends the scroll view's refresh state; the result argument is not read.
     */
    protected void OnReceiveData(String result) {
        scollwebView.onRefreshComplete();
    }

    /**
     * 刷新web
     */
    public void webReload() {
        // docDetWeb stays null until initWebview runs, so a refresh before that does nothing.
        if (docDetWeb != null) {
            // The client's loading state starts before the reload, matching what LodUrl1 does for
            // the first load.
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }
    @SuppressLint("NewApi")
    public void showWebDetail(String str) {
        Log.e(TAG, str);
        try {
            ParserPagramsForWebUrl parsers = new ParserPagramsForWebUrl();
            parsers.parserPagrms(str);
            obj_http = parsers.jsonObject;
            // getString throws when "type", "link" or "id" is missing, and the catch below
            // swallows it, so such links do nothing. For example, parsed params {type:"6", link:L,
            // id:Q} open DiariesAndPostsActivity with url=L and qid=Q. Any other type is ignored.
            if (obj_http.getString("type").equals("6")) {
                String link_url = obj_http.getString("link");
                String qid = obj_http.getString("id");
                Intent it = new Intent();
                it.setClass(mContex, DiariesAndPostsActivity.class);
                it.putExtra("url", link_url);
                it.putExtra("qid", qid);
                startActivity(it);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载主页数据
     *
     * @param url
     */
    public void LodUrl1(String url) {
        // url 是地址
        baseWebViewClientMessage.startLoading();
        // The signed result carries both the final address and the headers, and both must go to
        // loadUrl together.
        WebSignData signData = SignUtils.getAddressAndHead(url);
        docDetWeb.loadUrl(signData.getUrl(), signData.getHttpHeaders());
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // The back button goes through onBackPressed so it gets the same slide-out animation as
        // the hardware back key.
        if(v.getId()== R.id.wan_beautiful_web_back){
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // Each agent resumed here is paused in onPause, keeping every session paired.
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);
        // 百度统计
        StatService.onResume(this);

        //talkingdata数据统计
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
        // 百度统计
        StatService.onPause(this);

        //talkingdata数据统计
        TCAgent.onPause(this);
    }
}
