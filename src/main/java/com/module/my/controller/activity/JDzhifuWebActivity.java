/*
 * Shows a payment page for one order in a WebView. onCreate builds a form body from the order_id
 * extra, posts it to the signed pay address, and then checks each URL that the web client hands
 * back. A URL that starts with one of three fixed prefixes ends the activity with result code
 * REQUEST_JD_CODE and a type_code extra of "1", "0" or "2"; any other URL is loaded in the same
 * WebView. The WebView is built in code and sized from saved screen dimensions, minus the measured
 * title bar and the status bar.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.WebViewTypeOutside;
import com.module.my.view.orderpay.OrderMethodActivity594;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class JDzhifuWebActivity extends BaseActivity {

    private final String  TAG = "JDzhifuWebActivity";
    private JDzhifuWebActivity mContex;
    @BindView(id = R.id.basic_web_top)
    private CommonTopBar mTop;
    private String uid;
    @BindView(id = R.id.title_bar_rly)
    private RelativeLayout biaoView;
    private int bTheight;
    @BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
    private LinearLayout contentWeb;
    private WebView docDetWeb;
    private int statusBarHeight;
    private int windowsH, windowsW;
    private String order_id;
    private String url, title, postDate;
    public JSONObject obj_http;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    /**
     * Passed to setResult as the result code on every exit through a matched URL, so the caller
     * receives this value as resultCode rather than RESULT_OK.
     */
    private static final int REQUEST_JD_CODE = 888888;
    @Override
    public void setRootView() {
        setContentView(R.layout.acty_peifu_basic_web);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContex = JDzhifuWebActivity.this;
        uid = Utils.getUid();

        windowsH = Cfg.loadInt(mContex, "windowsHight", 0);
        windowsW = Cfg.loadInt(mContex, "windowsWight", 0);

        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the title bar's natural height before layout has
        // run, so bTheight is ready for initWebview.
        biaoView.measure(w, h);
        bTheight = biaoView.getMeasuredHeight();

        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible display frame is taken as the status bar height and feeds the
        // WebView height calculation.
        statusBarHeight = rectangle.top;


        order_id=getIntent().getStringExtra("order_id");
        // If the order_id extra is absent, the body carries order_id=null.
        postDate="source=3&pay_method=13&order_id="+order_id;
        url="https://user.shop.example/alipay/pay/";
        mTop.setCenterText("京东支付");
        baseWebViewClientMessage=new BaseWebViewClientMessage(mContex);
        baseWebViewClientMessage.setTypeOutside(true);
        baseWebViewClientMessage.setWebViewTypeOutside(new WebViewTypeOutside() {
            @Override
            public void typeOutside(WebView mWebView, String url) {
                // The prefixes are checked in order and the first match wins; each match returns
                // to the caller with the same result code but a different type_code, here "1" for
                // the appsuccess prefix.
                if (url.startsWith("https://user.shop.example/jdpay/appsuccess/id/")) {
                    Intent mIntent=new Intent();
                    mIntent.putExtra("type_code","1");
                    mIntent.setClass(mContex,OrderMethodActivity594.class);
                    setResult(REQUEST_JD_CODE, mIntent);
                    finish();
                }else  if (url.startsWith("https://user.shop.example/jdpay/appfaild/id/")) {
                    Intent mIntent=new Intent();
                    mIntent.putExtra("type_code","0");
                    mIntent.setClass(mContex,OrderMethodActivity594.class);
                    setResult(REQUEST_JD_CODE, mIntent);
                    finish();
                }else  if (url.startsWith("http://m.shop.example/home/")) {
                    Intent mIntent=new Intent();
                    mIntent.putExtra("type_code","2");
                    mIntent.setClass(mContex,OrderMethodActivity594.class);
                    setResult(REQUEST_JD_CODE, mIntent);
                    finish();
                } else {
                    // Any URL that matches no prefix is loaded in this WebView without the signed
                    // headers that LodUrl1 sends.
                    docDetWeb.loadUrl(url);
                }
            }
        });
        // Order matters: initWebview installs baseWebViewClientMessage, which must exist first,
        // and the post below needs docDetWeb to be created.
        initWebview();
        // startLoading is called before every load in this class: here, in webReload and in
        // LodUrl1.
        baseWebViewClientMessage.startLoading();
        WebSignData addressAndHead = SignUtils.getAddressAndHead(url);
        // Only the address from the signed data is used; the form string becomes the POST body
        // through getBytes, using the platform default charset.
        docDetWeb.postUrl(addressAndHead.getUrl(), postDate.getBytes());

        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //左滑返回上一个界面效果
        this.overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * Creates the WebView in code, installs baseWebViewClientMessage as its client and adds it to
     * contentWeb; windowsH, bTheight and statusBarHeight must already be set, as onCreate does.
     */
    public void initWebview() {
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        docDetWeb.getSettings().setUseWideViewPort(true);

        docDetWeb.getSettings().setUserAgentString("NordaRel_QuicklyAsk");
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        docDetWeb.getSettings().setUseWideViewPort(true);

        docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) docDetWeb.getLayoutParams();
        // Example: windowsH 1920, bTheight 150 and statusBarHeight 72 give 1920 - 150 - 144 =
        // 1626. If windowsHight was never saved, windowsH is 0 and the height comes out negative.
        int h = windowsH - bTheight - statusBarHeight * 2;
        params.height = h;
        params.weight = windowsW;
        docDetWeb.setLayoutParams(params);
        contentWeb.addView(docDetWeb);
    }

    /**
     * webview刷新
     */
    public void webReload() {
        // Does nothing until initWebview has created the WebView.
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each of the three analytics SDKs gets a matching resume call here and pause call in
        // onPause.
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
     * Loads url with GET and passes both the address and the HTTP headers from SignUtils, unlike
     * the POST in onCreate, which uses only the address.
     */
    public void LodUrl1(String url) {
        baseWebViewClientMessage.startLoading();
        WebSignData addressAndHead = SignUtils.getAddressAndHead(url);
        docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
    }
}
