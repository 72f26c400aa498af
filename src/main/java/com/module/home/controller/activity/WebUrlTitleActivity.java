/*
 * Shows a web page under a native top bar. setRootView runs first and chooses one of two layouts
 * based on whether the slidingFinish extra is present, which also decides which top bar mTop
 * refers to. onCreate then reads the link, isRsa and title extras, puts a fixed host and
 * FinalConstant.VER in front of the link, and builds a WebView sized from cached window metrics.
 * It loads the page with the address and headers that SignUtils returns. The same
 * BaseWebViewClientMessage shows the loading state and acts as the WebView's client, with an
 * UrlTitleWebViewClient as its callback.
 */
package com.module.home.controller.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.PageJumpManager;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.home.controller.other.UrlTitleWebViewClient;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.Map;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class WebUrlTitleActivity extends BaseActivity {

    private final String TAG = "WebUrlTitleActivity";
    private WebUrlTitleActivity mContex;
    private PageJumpManager pageJumpManager;

    @BindView(id = R.id.all_content)
    private LinearLayout contentLy;
    @BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
    private LinearLayout contentWeb;

    //调用页面的URL
    private String url;
    private String isRsa = "0";
    private Map<String, String> singStr;
    private WebView docDetWeb;

    private CommonTopBar mTop;
    private String mTitle;
    private String uid;
    private String slidingFinish;
    private String city = "全国";

    /**
     * JSON 字符串
     */
    public JSONObject obj_http;
    private String full_name;
    private String mobile;
    private BaseWebViewClientMessage viewClientMessage;

    private int windowsH; //窗口高度
    private int windowsW; //窗口宽度
    private int bTheight; //内容布局测量高度
    private int statusBarHeight; //状态栏高度

    @Override
    public void setRootView() {
        // A null extra selects the default layout and sets slidingFinish to "1". Any non-null
        // value, even "0", selects acty_peifu_basic_web1. The two layouts use different top bar
        // ids, so mTop has to be looked up inside the matching branch.
        slidingFinish = getIntent().getStringExtra("slidingFinish");
        if (slidingFinish == null) {
            slidingFinish = "1";
            setContentView(R.layout.acty_peifu_basic_web);
            mTop = findViewById(R.id.basic_web_top);
        } else {
            setContentView(R.layout.acty_peifu_basic_web1);
            mTop = findViewById(R.id.peifu_casic_top);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        pageJumpManager = new PageJumpManager(mContex);
        uid = Utils.getUid();
        // These keys are read from stored settings, and both sizes default to 0 when nothing was
        // stored.
        windowsH = Cfg.loadInt(mContex, "windowsHight", 0);
        windowsW = Cfg.loadInt(mContex, "windowsWight", 0);
        // Both specs are UNSPECIFIED with size 0, so contentLy reports its natural height with no
        // limit from a parent. That height is kept as bTheight for the WebView height calculation.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        contentLy.measure(w, h);
        bTheight = contentLy.getMeasuredHeight();
        // The top edge of the visible display frame is used as the status bar height.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;

        Intent it = getIntent();
        url = it.getStringExtra("link");
        isRsa = it.getStringExtra("isRsa");
        mTitle = it.getStringExtra("title");
        // A missing isRsa extra is treated the same as "0".
        if (isRsa == null) {
            isRsa = "0";
        }

        // An empty or missing stored city falls back to the default value.
        String city1 = Cfg.loadStr(mContex, "dw_city", "");
        if (!TextUtils.isEmpty(city1)) {
            city = city1;
        } else {
            city = "全国";
        }

        // initWebview installs this object as the WebView's client, so it has to exist before
        // initWebview runs.
        viewClientMessage = new BaseWebViewClientMessage(mContex);
        viewClientMessage.setBaseWebViewClientCallback(new UrlTitleWebViewClient(mContex));
        viewClientMessage.setView(contentLy);

        // Both branches add the same host and version prefix and pass the result through
        // SignUtils.getAddressAndHead. With "0" the signing happens inside LodUrl1. Otherwise it
        // happens here, with the signed url and headers kept in url and singStr. initWebview must
        // come before either load call because both use docDetWeb.
        if ("0".equals(isRsa)) {
            Log.d(TAG, "url====" + url);
            url = "https://xin.app.example/" + FinalConstant.VER + url;
            Log.d(TAG, "url====>>>" + url);
            initWebview();
            LodUrl1(url);
        } else {
            //签名连接
            WebSignData addressAndHead = SignUtils.getAddressAndHead("https://xin.app.example/" + FinalConstant.VER + url);
            url = addressAndHead.getUrl();
            singStr = addressAndHead.getHttpHeaders();
            initWebview();
            Log.d(TAG, "url:==" + url);
            LodUrl2(url, singStr);
        }

        // The left button goes through onBackPressed so that the slide-out animation is applied.
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Expects a url and headers that are already signed. startLoading runs before loadUrl so the
     * loading state shows before the request starts.
     */
    private void LodUrl2(String mStrUrl2, Map<String, String> mHttpHeaders) {
        //开始加载显示loading
        viewClientMessage.startLoading();
        docDetWeb.loadUrl(mStrUrl2, mHttpHeaders);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation is set; the closing page slides out to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * Each call creates a new WebView and adds it to contentWeb. Mixed-content mode only exists
     * from API 21, which is why it sits behind the version check.
     */
    public void initWebview() {
        docDetWeb = new WebView(mContex);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            docDetWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        docDetWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.getSettings().setLoadWithOverviewMode(true);

        docDetWeb.setHorizontalScrollBarEnabled(false); //水平不显示小方块
        docDetWeb.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(viewClientMessage);
        // The title sent by the page is ignored, and the bar always shows the title extra, which
        // can be null.
        docDetWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTop.setCenterText(mTitle);
                super.onReceivedTitle(view, title);
            }
        });
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(linearParams1);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) docDetWeb.getLayoutParams(); //取WebView当前的布局参数
        // Example: windowsH 1920, bTheight 200 and statusBarHeight 60 give 1920 - 200 - 120 - 60 =
        // 1540 pixels. With windowsH left at 0 the result is negative.
        linearParams.height = windowsH - bTheight - statusBarHeight * 2 - 60;// 高度由窗口高度减去内容布局和状态栏高度得出
        linearParams.weight = windowsW;// 权重设为窗口宽度
        docDetWeb.setLayoutParams(linearParams);
        contentWeb.addView(docDetWeb);
    }

    /**
     * Unlike LodUrl2, this method signs the full url it is given and then loads the signed address
     * with the returned headers.
     */
    public void LodUrl1(String mStrUrl1) {

        //开始加载显示loading
        viewClientMessage.startLoading();
        WebSignData addressAndHead = SignUtils.getAddressAndHead(mStrUrl1);
        docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
    }


    /**
     * Each resume here is paired with a pause in onPause for the same three analytics SDKs.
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
