/*
 * Shows a booking page for one item in a WebView created in code. onCreate sets the title, creates
 * the web client, builds the WebView with that client, then loads a signed address made from
 * FinalConstant.TAO_ORDER and the "id" extra. The steps depend on each other: initWebview installs
 * baseWebViewClientMessage, and LodUrl loads into docDetWeb. Swiping the SildingFinishLayout or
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

import java.util.HashMap;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 预约订单页面
 */
public class TaoOrderActivity extends BaseActivity {

    @BindView(id = R.id.tao_oder_top)
    private CommonTopBar mTop;
    // 网页容器
    @BindView(id = R.id.tao_oder_de_web_det_linearlayout, click = true)
    private LinearLayout contentWeb;
    /**
     * Created and attached by initWebview rather than bound from the layout, so it is null until
     * that method runs.
     */
    private WebView docDetWeb;

    public JSONObject obj_http;
    private TaoOrderActivity mContex;
    private final String TAG = "TaoDetailActivity";
    private String id = "0";
    /**
     * 网页加载和交互逻辑实现类
     */
    private BaseWebViewClientMessage baseWebViewClientMessage;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_tao_oder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        // mTop is used right after super.onCreate, so the annotated fields must already be bound
        // at this point.
        mTop.setCenterText("预约");
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        initWebview();
        // If the extra is absent this is null, and that null is the value LodUrl puts into the
        // map.
        id = getIntent().getStringExtra("id");
        LodUrl(id);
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

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation for the screen being revealed, and a slide to the right for this one
        // as it leaves.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi"})
    public void initWebview() {
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(params);
        contentWeb.addView(docDetWeb);
    }

    /**
     * Kept between calls; put replaces the single "id" entry, so a later LodUrl call sends only
     * the newest id.
     */
    private HashMap<String, Object> urlMap = new HashMap<>();

    public void LodUrl(String id) {
        baseWebViewClientMessage.startLoading();
        //淘服务内页地址
        String urlAddress = FinalConstant.TAO_ORDER;
        urlMap.put("id", id);
        // SignUtils returns the final URL and the HTTP headers that go with it, and loadUrl sends
        // both together.
        WebSignData webSignData = SignUtils.getAddressAndHead(urlAddress, urlMap);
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
