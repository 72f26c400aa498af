/*
 * Shows the help centre page in a WebView created in code and loads the fixed address
 * FinalConstant.BANK_ZHIFU_HELP through SignUtils. onCreate creates the web client before
 * initWebview, which installs it, and builds the WebView before LodUrl1 loads into it. webReload
 * can later load the same page again behind the loading state. Swiping the SildingFinishLayout or
 * tapping the bar's left view closes the screen, and onResume and onPause report to three
 * analytics services.
 */
package com.module.my.view.orderpay;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 帮助中心
 */
public class ZhiFuHelp1Activity extends BaseActivity {

    @BindView(id = R.id.baike_tow_top)
    private CommonTopBar mTop;
    // 网页
    @BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
    private LinearLayout contentWeb;
    private WebView docDetWeb;

    public JSONObject obj_http;
    private ZhiFuHelp1Activity mContex;
    private final String TAG = "ZhiFuHelp1Activity";

    /**
     * 网页加载和交互逻辑实现类
     */
    private BaseWebViewClientMessage baseWebViewClientMessage;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_zhifu_help1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        mTop.setCenterText("帮助中心");
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        initWebview();
        LodUrl1(FinalConstant.BANK_ZHIFU_HELP);
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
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
        // Exit uses the slide-right animation, with no enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        // Width wraps the page's content while height fills contentWeb.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        docDetWeb.setLayoutParams(params);
        contentWeb.addView(docDetWeb);

    }

    /**
     * Does nothing until initWebview has created the WebView; after that it restarts the client's
     * loading state and reloads whatever page LodUrl1 last loaded.
     */
    public void webReload() {
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    /**
     * 加载网络
     */
    public void LodUrl1(String urlAddress) {
        baseWebViewClientMessage.startLoading();
        // Uses the overload without a parameter map, so no extra query values are added here; the
        // returned URL and headers go to loadUrl together.
        WebSignData webSignData = SignUtils.getAddressAndHead(urlAddress);
        docDetWeb.loadUrl(webSignData.getUrl(), webSignData.getHttpHeaders());
    }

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
