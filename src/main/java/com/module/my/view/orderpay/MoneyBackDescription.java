/*
 * Shows a refund explanation page in a WebView placed inside an elastic scroll view that supports
 * pull-to-refresh. onCreate creates the web client, builds the WebView and loads a fixed constant
 * URL through the signing helper together with its headers. Pulling down reloads the page
 * currently shown. The analytics SDKs are notified on resume and pause.
 */
package com.module.my.view.orderpay;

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
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.view.MyElasticScrollView;
import com.nordarel.xinxuan.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 退款说明
 */

public class MoneyBackDescription extends BaseActivity {

    @BindView(id = R.id.wan_beautifu_web_det_scrollview5, click = true)
    private MyElasticScrollView scollwebView;

    @BindView(id = R.id.money_des_top)
    private CommonTopBar mTop;

    @BindView(id = R.id.wan_beautifu_linearlayout5, click = true)
    private LinearLayout contentWeb;

    private final String TAG = "MoneyBackDescription";

    private WebView docDetWeb;
    public JSONObject obj_http;
    private BaseWebViewClientMessage baseWebViewClientMessage;

    private MoneyBackDescription mContex;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_money_back_des);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = MoneyBackDescription.this;
        mTop.setCenterText("退款说明");
        // Gives the scroll view the container that will hold the WebView, before the WebView is
        // added to it.
        scollwebView.GetLinearLayout(contentWeb);
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        // The web client must exist before initWebview installs it, and initWebview must run
        // before LodUrl1, which needs docDetWeb.
        initWebview();
        LodUrl1(FinalConstant.MONEY_BACK_DES);
        scollwebView
                .setonRefreshListener(new MyElasticScrollView.OnRefreshListener1() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh reloads whatever page is shown at that moment, not
                        // necessarily the first URL.
                        webReload();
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
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    public void initWebview() {
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        // WRAP_CONTENT lets the WebView grow to its content height so the surrounding scroll view
        // does the scrolling.
        docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentWeb.addView(docDetWeb);
    }

    protected void OnReceiveData(String data) {
        // Ends the scroll view's refresh indicator.
        scollwebView.onRefreshComplete();
    }

    public void webReload() {
        // Guards against a refresh before initWebview has created the WebView; startLoading runs
        // first so the client shows its loading state during the reload.
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    public void showWebDetail(String str) {
        Log.e(TAG, str);
        // Parses the URL's parameters into obj_http, replacing any earlier value; a missing type
        // field throws JSONException, which is printed and ignored.
        try {
            ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
            parserPagramsForWebUrl.parserPagrms(str);
            obj_http = parserPagramsForWebUrl.jsonObject;
            if (obj_http.getString("type").equals("1")) {
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Webview加载网页链接的方法
     *
     * @param Url
     */
    public void LodUrl1(String Url) {
        baseWebViewClientMessage.startLoading();

        // The signing helper returns both the address to load and the HTTP headers sent with the
        // GET request.
        WebSignData sign = SignUtils.getAddressAndHead(Url);
        docDetWeb.loadUrl(sign.getUrl(), sign.getHttpHeaders());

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
