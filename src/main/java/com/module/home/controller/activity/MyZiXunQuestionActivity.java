/*
 * Shows a question page in a WebView that is built in code and placed inside an elastic scroll
 * view. In onCreate, the client object must exist before initWebview installs it, and initWebview
 * must run before LodUrl1, because it creates docDetWeb. The page address is a fixed base, then
 * FinalConstant.VER, then the "link" extra. Pull-to-refresh reloads the page, and both a sideways
 * swipe and the top bar's back button close the screen.
 */
package com.module.home.controller.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.view.MyElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.Map;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class MyZiXunQuestionActivity extends BaseActivity {

    private static final String TAG = "MyZiXunQuestionActivity";

    @BindView(id = R.id.zixun_question_top)
    private CommonTopBar mTop;

    @BindView(id = R.id.wan_beautifu_web_det_scrollview3, click = true)
    private MyElasticScrollView scollwebView;

    @BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
    private LinearLayout contentWeb;

    private WebView docDetWeb;

    private String link;

    private MyZiXunQuestionActivity mContex;

    private String uid;

    private BaseWebViewClientMessage baseWebViewClientMessage;

    public JSONObject obj_http ;

    public Dialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = MyZiXunQuestionActivity.this;
        uid = Cfg.loadStr(mContex, "uid", "");
        mTop.setCenterText("我的问题");
        link = getIntent().getStringExtra("link");
        // Created before initWebview, because initWebview sets this object as the WebView's
        // client.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        scollwebView.GetLinearLayout(contentWeb);

        initWebview();

        // Plain string joining adds no separator: with VER "a/" and link "b" the result is the
        // base followed by "a/b". A missing link extra becomes the text "null".
        String urlStr =  "https://api.example/" + FinalConstant.VER + link;

        Log.e(TAG,"url =="+urlStr);

        LodUrl1(urlStr);

        // Pulling the scroll view reloads the current page rather than rebuilding the original
        // url.
        scollwebView.setonRefreshListener(new MyElasticScrollView.OnRefreshListener1() {

            @Override
            public void onRefresh() {
                webReload();
            }
        });

        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        // A completed swipe on the sliding layout finishes the activity directly, without going
        // through onBackPressed and its exit animation.
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

            @Override
            public void onSildingFinish() {
                finish();
            }
        });

        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_zixun_question_de);

    }



    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed finishes the activity, so the slide-right-out animation
        // applies to this exit, with no enter animation (0) for the screen below.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }


    /**
     * 初始化webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        // The WebView is created with this activity as its context and added to contentWeb in code
        // rather than declared in the layout.
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        //自适应屏幕大小
        docDetWeb.getSettings().setUseWideViewPort(true);

        docDetWeb.setWebViewClient(baseWebViewClientMessage);

        // The WebView wraps its content horizontally and fills contentWeb vertically.
        docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentWeb.addView(docDetWeb);
    }

    /**
     * 刷新当前页
     */
    public void webReload() {
        // The guard skips the reload when initWebview has not yet created the WebView.
        if (docDetWeb != null) {
            // startLoading is called before every load, here and in LodUrl1, so the client's
            // loading state starts with each request.
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    /**
     * 加载地址
     */
    public void LodUrl1(String passUrl) {
        baseWebViewClientMessage.startLoading();
        // The address is signed first, and the returned url and headers are what loadUrl actually
        // sends.
        WebSignData signData = SignUtils.getAddressAndHead(passUrl);
        String url = signData.getUrl();
        Map<String, String> headerDatas = signData.getHttpHeaders();
        docDetWeb.loadUrl(url,headerDatas);
    }


    /**
     * These analytics calls are paired with the matching calls in onPause below.
     */
    @Override
    public void onResume() {
        super.onResume();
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
