/*
 * Shows an about page in a WebView that is built in code and appended to the layout's content
 * container. It opens a separate web activity for links the page asks to jump to. onCreate first
 * hands an onCreate join point to two statistics aspects. It then sets up the web client message
 * handler, builds the WebView around it, and loads a constant URL after signing it. Link callbacks
 * from the client arrive in showWebDetail, which acts on one type code only. A swipe gesture or
 * the top bar's left button closes the page, and resume and pause are reported to three analytics
 * SDKs.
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
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class NordaRelWebAboutActivity extends BaseActivity {

    /**
     * Built once in the static initializer and reused on every onCreate call to make the runtime
     * join point.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private final String TAG = "NordaRelWebAboutActivity";
    private WebView bbsDetWeb;
    /**
     * Holds this activity so the anonymous callbacks and the WebView constructor can use it as a
     * context; it is set in onCreate right after super.
     */
    private NordaRelWebAboutActivity mContex;
    /**
     * Serves both as the WebView's client and as the object whose startLoading runs before each
     * load, so it must exist before initWebview and LodUrl.
     */
    private BaseWebViewClientMessage baseWebViewClientMessage;
    /**
     * Parameters of the last link handled by showWebDetail, replaced on each call.
     */
    public JSONObject obj_http;


    @BindView(id = R.id.about_web_top)
    private CommonTopBar mTop;
    @BindView(id = R.id.about_linearlayout, click = true)
    private LinearLayout contentWeb;

    static {
        initJoinPointStaticParts();
    }

    // Join point describing onCreate, handed to the statistics aspects
    private static void initJoinPointStaticParts() {
        Factory factory;
        onCreateStaticPart = (factory = new Factory("NordaRelWebAboutActivity.java", NordaRelWebAboutActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.module.my.controller.activity.NordaRelWebAboutActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 62);
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.web_acty_about_nordarel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        // Both aspects receive the same join point before super.onCreate runs.
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);
        mContex = this;
        mTop.setCenterText("关于悦美");
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        // Links the page wants to open elsewhere come back through otherJump and are routed to
        // showWebDetail.
        baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String url) {
                showWebDetail(url);
            }
        });
        // Order matters: the client is assigned inside initWebview, and LodUrl needs the WebView
        // that initWebview creates.
        initWebview();
        LodUrl(FinalConstant.ABOUTURL);

        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                NordaRelWebAboutActivity.this.finish();
            }
        });
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero gives no enter animation for the screen underneath, while this page slides out to
        // the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    public void initWebview() {
        bbsDetWeb = new WebView(mContex);
        // Lets the page's viewport meta tag decide the layout width.
        bbsDetWeb.getSettings().setUseWideViewPort(true);
        bbsDetWeb.setWebViewClient(baseWebViewClientMessage);
        // Fills the container's width and grows to the height of the content.
        bbsDetWeb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentWeb.addView(bbsDetWeb);
    }

    /**
     * Hands urlWeb to the parser and reads its JSON object. Only a type field equal to the one
     * handled code starts AboutOursWebActivity with the link field as the url extra. Any other
     * type is ignored, and a missing type key throws a JSONException that is caught and only
     * printed.
     */
    public void showWebDetail(String urlWeb) {
        try {
            ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
            parserPagramsForWebUrl.parserPagrms(urlWeb);
            obj_http = parserPagramsForWebUrl.jsonObject;

            if (obj_http.getString("type").equals("541")) {// 新版打开web页面
                try {
                    // A missing link key throws here and is caught by the inner handler, so no
                    // activity is started.
                    String httpurl = obj_http.getString("link");
                    Intent in = new Intent();
                    in.setClass(mContex,
                            AboutOursWebActivity.class);
                    in.putExtra("url", httpurl);
                    startActivity(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Marks the client as loading, then loads the signed address with the headers that SignUtils
     * returns, not the raw url.
     */
    public void LodUrl(String url) {
        baseWebViewClientMessage.startLoading();
        WebSignData addressAndHead = SignUtils.getAddressAndHead(url);
        bbsDetWeb.loadUrl(addressAndHead.getUrl(),addressAndHead.getHttpHeaders());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK's handler as well as to the base class.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each of the three analytics SDKs gets a resume call here that is paired with the
        // matching pause call in onPause.
        MobclickAgent.onResume(this);
        //百度统计
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        //百度统计
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
