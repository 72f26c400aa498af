/*
 * Shows a web page in its own activity. onCreate first hands a join point for itself to two aspect
 * objects. It then reads a title and a URL from the launching intent and puts the title in the top
 * bar. Next it builds a WebView inside the content layout and loads the URL through a signed
 * address with headers. The top-bar back button and a sliding gesture both close the screen.
 * onResume and onPause report the screen to three analytics SDKs.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class BBsBaikeH5Activity extends BaseActivity {

    private final String TAG = "BaikeTwoActivity";
    @BindView(id = R.id.baike_tow_top)
    private CommonTopBar mTop;
    /**
     * Container that initWebview adds the code-built WebView to.
     */
    @BindView(click = true,id = R.id.wan_beautifu_linearlayout3)
    private LinearLayout contentWeb;

    private BBsBaikeH5Activity mContex;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private WebView docDetWeb;
    public JSONObject obj_http;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_zhifu_help1);
    }

    protected void onCreate(Bundle paramBundle) {
        // The join point is built from the static part set in the static block. It goes to both
        // aspects before super.onCreate runs.
        JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this,
                paramBundle);
        AspectJPath.aspectOf().methodCreate(localJoinPoint);
        PushStatistical.aspectOf().methodCreate(localJoinPoint);
        super.onCreate(paramBundle);
        this.mContex = this;
        Intent intent = getIntent();
        // If the launching intent lacks the "name" or "url" extra, the value is null and is passed
        // on unchanged.
        String title = intent.getStringExtra("name");
        String url = intent.getStringExtra("url");
        // Must exist before initWebview, which registers it as the WebView client, and before
        // LodUrl1, which calls startLoading on it.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex,"11");
        mTop.setCenterText(title);
        initWebview();
        LodUrl1(url);
        // A slide closes the activity through finish, so it skips the exit animation that
        // onBackPressed sets.
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this
                .findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout
                .setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
                    @Override
                    public void onSildingFinish() {
                        BBsBaikeH5Activity.this.finish();
                    }
                });

        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An enter animation of 0 gives the incoming screen no animation, while the leaving screen
        // slides out to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        // Built in code with the activity as context, so initWebview must run before LodUrl1
        // dereferences docDetWeb.
        docDetWeb = new WebView(mContex);

        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.getSettings().supportMultipleWindows();
        docDetWeb.getSettings().setNeedInitialFocus(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        // Width wraps the page content and height fills the container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        docDetWeb.setLayoutParams(params);

        contentWeb.addView(docDetWeb);
    }

    public void LodUrl1(String url) {
        // The client is told loading has begun before the request is issued.
        baseWebViewClientMessage.startLoading();
        // The raw url is turned into a WebSignData that holds the address to load and the HTTP
        // headers sent with it.
        WebSignData data = SignUtils.getAddressAndHead(url);
        docDetWeb.loadUrl(data.getUrl(), data.getHttpHeaders());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each SDK call here is matched by an onPause call in onPause.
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


    /**
     * Assigned in the static initializer below, so it is set before any onCreate builds a join
     * point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {

        Factory localFactory = new Factory("BBsBaikeH5Activity.java",
                BBsBaikeH5Activity.class);

        ajc$tjp_0 = localFactory.makeSJP(
                "method-execution",
                localFactory
                        .makeMethodSig(
                                "4",
                                "onCreate",
                                "com.module.my.controller.activity.BBsBaikeH5Activity",
                                "android.os.Bundle", "savedInstanceState", "",
                                "void"), 58);
    }

}
