/*
 * Shows an in-app promotional web page inside a pull-to-refresh scroll container. onCreate wires a
 * shared web client whose otherJump callback hands strings to showWebDetail, then builds the
 * WebView and loads the activity home address with signed headers. Pulling down reloads the page,
 * and parsed link parameters decide which native screen opens next. Three analytics SDKs get
 * session start and end calls in onResume and onPause.
 */
package com.module.community.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.view.MyElasticScrollView;
import com.nordarel.xinxuan.R;

import java.net.URLDecoder;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 首页活动页
 */
public class HomeHuodongActivity extends BaseActivity {

    private HomeHuodongActivity mContex;
    /**
     * Holds the parameters parsed from the most recent link passed to showWebDetail; each call
     * replaces it.
     */
    public JSONObject obj_http;
    @BindView(click = true, id = R.id.wan_beautifu_web_det_scrollview3)
    private MyElasticScrollView scollwebView;
    @BindView(click = true, id = R.id.wan_beautifu_linearlayout3)
    private LinearLayout contentWeb;
    private final String TAG = "HomeHuodongActivity";
    private WebView docDetWeb;
    private String url;
    private LoadingProgress mDialog;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    public Handler handler = new Handler();

    @BindView(id = R.id.huodong_top)
    private CommonTopBar mTop;

    @Override
    public void setRootView() {
        setContentView(R.layout.web_huodong);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Self reference used as the Context for the dialog, the web client, the WebView and the
        // Intents.
        mContex = HomeHuodongActivity.this;
        mDialog = new LoadingProgress(mContex);
        scollwebView.GetLinearLayout(contentWeb);
        // Must exist before initWebview, which installs this client on the new WebView.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String str) {
                showWebDetail(str);
            }
        });
        // Has to run before LodUrl, because LodUrl calls loadUrl on the WebView created here.
        initWebview();

        mDialog.startLoading();
        LodUrl(FinalConstant.HUODONG_WEB_HOME);
        mTop.setCenterText("活动页");

        scollwebView.setonRefreshListener(new MyElasticScrollView.OnRefreshListener1() {
            @Override
            public void onRefresh() {
                webReload();
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi"})
    public void initWebview() {
        docDetWeb = new WebView(mContex);
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 the WebView can block mixed HTTP and HTTPS content by default;
            // compatibility mode relaxes that for this page.
            docDetWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.getSettings().supportMultipleWindows();
        docDetWeb.getSettings().setNeedInitialFocus(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        // WRAP_CONTENT lets the page size the WebView inside contentWeb, which the elastic scroll
        // view scrolls.
        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(ps);
        contentWeb.addView(docDetWeb);
    }

    /**
     * 结束下拉刷新
     */
    protected void OnReceiveData(String data) {
        // Ends the scroll view's refresh state; data is not read here.
        scollwebView.onRefreshComplete();
    }

    /**
     * 下拉刷新 加载webview
     */
    public void webReload() {
        // Guards a refresh that arrives before initWebview has created the WebView.
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    /**
     * 详情跳往下一页
     */
    public void showWebDetail(String urlStr) {
        try {
            ParserPagramsForWebUrl parser = new ParserPagramsForWebUrl();
            parser.parserPagrms(urlStr);
            obj_http = parser.jsonObject;
            // getString throws a JSONException when a key is missing; the outer catch swallows it,
            // so an unparseable link simply opens nothing.
            if (obj_http.getString("type").equals("1")) {
                // This inner catch keeps a doctor-link failure inside the type "1" branch, so the
                // type "6" check below still runs.
                try {
                    String docID = obj_http.getString("id");

                    String docName = obj_http.getString("docname");
                    // Percent-decodes the name as UTF-8, so "a%20b" becomes "a b" before it is
                    // passed on.
                    docName = URLDecoder.decode(docName, "utf-8");

                    Intent intent = new Intent();
                    intent.setClass(mContex, DoctorDetailsActivity592.class);
                    intent.putExtra("docId", docID);
                    intent.putExtra("docName", docName);
                    // The doctor screen always receives an empty part id from this page.
                    intent.putExtra("partId", "");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A separate if rather than else-if: type is read again, and a value of "1" simply
            // fails this test.
            if (obj_http.getString("type").equals("6")) {
                String url = obj_http.getString("link");
                String qid = obj_http.getString("_id");
                Intent intent = new Intent();
                intent.setClass(mContex, DiariesAndPostsActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("qid", qid);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载WEB内容
     */
    public void LodUrl(String url) {
        // Produces the URL and HTTP headers to send, so that the first load carries the signing
        // data.
        WebSignData signData = SignUtils.getAddressAndHead(url);

        docDetWeb.loadUrl(signData.getUrl(), signData.getHttpHeaders());
        // loadUrl returns once the request is issued, so the dialog closes then rather than when
        // the page finishes loading.
        mDialog.stopLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each analytics SDK's onResume here is paired with its onPause below to bracket this
        // screen's visible time.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);
    }
}
