/*
 * Hosts an installment payment page in a WebView that is built in code and added to a layout
 * container. The WebView's height comes from screen sizes saved in preferences, the measured title
 * bar and the status bar. onCreate turns the order id and installment count from the Intent into a
 * form-encoded POST body. It then sets up a web client whose outside-URL callback watches for
 * result pages, creates the WebView and posts the body to the payment address. On a result page
 * the caller gets a type_code and the activity finishes; any other URL loads in the same WebView.
 */
package com.module.my.view.orderpay;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.WebViewTypeOutside;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class FenQiZhifuWebActivity extends BaseActivity {

    private final String TAG = "FenQiZhifuWebActivity";

    @BindView(id = R.id.zhifu_title_bar_rly)
    private LinearLayout biaoView;

    @BindView(id = R.id.wan_beautifu_linearlayout3,click = true)
    private LinearLayout contentWeb;
    private WebView docDetWeb;

    /**
     * Passed to setResult as the result code for every outcome, so the caller receives this value
     * as resultCode rather than a request code.
     */
    private static final int REQUEST_FENQI_CODE = 999999;

    private FenQiZhifuWebActivity mContext;
    private String uid;
    private int windowsH;
    private int windowsW;
    private int bTheight;
    private int statusBarHeight;
    private String order_id;
    private String installments_num;
    private String postDate;
    private String url;

    @BindView(id = R.id.web_zhifu_top)
    private CommonTopBar mTop;

    private BaseWebViewClientMessage baseWebViewClientMessage;
    public JSONObject obj_http;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_web_zhifu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = FenQiZhifuWebActivity.this;
        uid = Utils.getUid();
        // Screen height and width come from saved preferences and default to 0 when the keys were
        // never stored; initWebview uses them to size the WebView.
        windowsH = Cfg.loadInt(mContext, "windowsHight", 0);
        windowsW = Cfg.loadInt(mContext, "windowsWight", 0);

        // Unspecified measure specs let the title bar report its natural height now, because its
        // laid-out height is not yet known in onCreate.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // 重新计算控件的宽高
        biaoView.measure(w, h);
        bTheight = biaoView.getMeasuredHeight();
        // 状态栏高度
        Rect outRect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(outRect);
        // The top edge of the window's visible frame is taken as the status bar height.
        statusBarHeight = outRect.top;
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        installments_num = intent.getStringExtra("installments_num");

        // Form-encoded POST body, where a missing extra is concatenated as the text "null"; for
        // example order_id "123" and installments_num "6" give
        // source=3&pay_method=14&order_id=123&installments_num=6.
        postDate = "source="+3+"&pay_method="+14+"&order_id="+order_id+"&installments_num="+installments_num;
        url = "https://user.shop.example/alipay/pay/";

        mTop.setCenterText("分期支付");
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContext);
        baseWebViewClientMessage.setTypeOutside(true);
        baseWebViewClientMessage.setWebViewTypeOutside(new WebViewTypeOutside() {
            @Override
            public void typeOutside(WebView view, String url) {
                if (url.startsWith("https://user.shop.example/lebaifen/appsuccess/id/")) {
                    Intent intent = new Intent();
                    intent.putExtra("type_code", "1");
                    // setClass only labels the result Intent; it travels back to the caller
                    // through setResult and is never started.
                    intent.setClass(mContext, OrderMethodActivity594.class);
                    setResult(REQUEST_FENQI_CODE, intent);
                    finish();
                } else if (url.startsWith("https://user.shop.example/lebaifen/appfaild/id/")) {
                    Intent intent = new Intent();
                    intent.putExtra("type_code", "0");
                    intent.setClass(mContext, OrderMethodActivity594.class);
                    setResult(REQUEST_FENQI_CODE, intent);
                    finish();

                } else if (url.startsWith("http://m.shop.example/home/")) {
                    Intent intent = new Intent();
                    intent.putExtra("type_code", "2");
                    intent.setClass(mContext, OrderMethodActivity594.class);
                    setResult(REQUEST_FENQI_CODE, intent);
                    finish();

                } else {
                    docDetWeb.loadUrl(url);
                }
            }
        });
        // initWebview must run before LodUrl1 because it creates docDetWeb, and it needs the web
        // client configured above because it installs it.
        initWebview();
        LodUrl1(url);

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
        // No enter animation for the revealed screen, while this one slides out to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    public void initWebview() {
        docDetWeb = new WebView(mContext);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        docDetWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否使用概览模式加载页面 这里设置成true
        docDetWeb.getSettings().setLoadWithOverviewMode(true);
        docDetWeb.getSettings().setSaveFormData(true);
        docDetWeb.getSettings().setSavePassword(true);
        // 自适应屏幕

        docDetWeb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        docDetWeb.getSettings().setSupportZoom(true);

        docDetWeb.getSettings().setUserAgentString("NordaRel_QuicklyAsk_Android");
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        docDetWeb.getSettings().setUseWideViewPort(true);
        // 设置宽高
        docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) docDetWeb.getLayoutParams();

        // Screen height minus the title bar and twice the status bar, e.g. 1920 - 150 - 2 × 60 =
        // 1650 pixels.
        params.height = (windowsH - bTheight) - statusBarHeight
                * 2;
        params.weight = windowsW;
        docDetWeb.setLayoutParams(params);
        contentWeb.addView(docDetWeb);
    }

    /**
     * Webview加载网页链接的方法
     *
     * @param Url
     */
    public void LodUrl1(String Url) {
        // Puts the web client into its loading state before the request is issued.
        baseWebViewClientMessage.startLoading();
        // Only the signed address is used; the helper's headers are not sent because postUrl takes
        // just a body, which is postDate converted to bytes.
        WebSignData addressAndHead = SignUtils.getAddressAndHead(Url);
        docDetWeb.postUrl(addressAndHead.getUrl(), EncodingUtils.getBytes(postDate,"BASE64"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics SDKs are paired here and in onPause so each session is counted per visible
        // period.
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
