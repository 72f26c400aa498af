/*
 * Shows a refund status page for the refund id passed in the Intent, in a WebView inside a
 * pull-to-refresh scroll view. The screen also has a back button, a button that opens online
 * support and a swipe-to-finish layout. The page URL is signed with refund_id as a parameter and
 * loaded with the headers the signer returns. URLs that the web client passes to otherJump go to
 * showWebDetail, which opens a doctor details screen for type "1" or a diary and post screen for
 * type "6". Taps on bound views arrive in widgetClick, and the analytics SDKs are notified on
 * resume and pause.
 */
package com.module.my.view.orderpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.my.controller.activity.OnlineKefuWebActivity;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.view.MyElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 退款成功
 */

public class MoneyBackSuccessActivity extends BaseActivity {

    private final String TAG = "MoneyBackSuccessActivity";


    @BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
    private LinearLayout contentWeb;

    @BindView(id = R.id.tao_web_share_rly111, click = true)
    private RelativeLayout shareBt;

    @BindView(id = R.id.wan_beautiful_web_back, click = true)
    private RelativeLayout back;

    @BindView(id = R.id.wan_beautifu_docname)
    private TextView titleBarTv;

    @BindView(id = R.id.wan_beautifu_web_det_scrollview3, click = true)
    private MyElasticScrollView scollwebView;

    private WebView docDetWeb;
    private MoneyBackSuccessActivity mContext;
    public JSONObject obj_http;
    private String uid;

    /**
     * Read once from the Intent; stays null if the extra is missing and is put into the signing
     * parameters as it is.
     */
    private String refund_id; //退款id

    private BaseWebViewClientMessage mBaseWebViewClientMessage;
    /**
     * Parameter map for URL signing; LodUrl stores refund_id in it on each call, replacing the
     * earlier value.
     */
    private HashMap<String, Object> mObjectObjectHashMap;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_moneyback_success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = MoneyBackSuccessActivity.this;
        this.uid = Utils.getUid();

        Intent intent = getIntent();
        refund_id = intent.getStringExtra("refund_id");
        mObjectObjectHashMap = new HashMap<>();

        scollwebView.GetLinearLayout(contentWeb);

        mBaseWebViewClientMessage = new BaseWebViewClientMessage(mContext);
        // URLs the web client reports through otherJump are dispatched to showWebDetail.
        mBaseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String url) {
                showWebDetail(url);
            }
        });

        initWebview();
        // Must follow initWebview because LodUrl uses docDetWeb, just as initWebview needs the web
        // client created above.
        LodUrl(FinalConstant.MONEYBACK_SUECC);
        titleBarTv.setText("申请退款");
        scollwebView.setonRefreshListener(new MyElasticScrollView.OnRefreshListener1() {
            @Override
            public void onRefresh() {
                webReload();
            }
        });
        SildingFinishLayout mSildingFinishLayout = findViewById(R.id.sildingFinishLayout);
        // Swiping the layout away finishes the activity directly, without the slide-out animation
        // that onBackPressed adds.
        mSildingFinishLayout.setOnSildingFinishListener(() -> finish());
    }


    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi"})
    public void initWebview() {

        docDetWeb = new WebView(mContext);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        docDetWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.getSettings().supportMultipleWindows();
        docDetWeb.getSettings().setNeedInitialFocus(true);

        docDetWeb.setWebViewClient(mBaseWebViewClientMessage);
        // 设置宽高
        docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentWeb.addView(docDetWeb);
    }

    public void webReload() {
        // Skips the reload if the WebView was never created; startLoading comes first so the
        // client shows its loading state.
        if (docDetWeb != null) {
            mBaseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }


    /**
     * Parses the link's parameters into obj_http and checks the type field twice in turn, so a
     * type other than "1" or "6" opens nothing. Any exception, including a missing field, is
     * printed and swallowed.
     */
    public void showWebDetail(String url) {
        Intent intent;
        try {
            ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
            parserPagramsForWebUrl.parserPagrms(url);
            obj_http = parserPagramsForWebUrl.jsonObject;
            if (obj_http.getString("type").equals("1")) {
                try {
                    String docId = obj_http.getString("id");
                    // docname arrives URL-encoded and is decoded as UTF-8 before being passed on,
                    // while partId is sent empty; a failure in this block is caught on its own and
                    // starts no screen.
                    String docName = URLDecoder.decode(
                            obj_http.getString("docname"), "utf-8");
                    intent = new Intent();
                    intent.setClass(mContext, DoctorDetailsActivity592.class);
                    intent.putExtra("docId", docId);
                    intent.putExtra("docName", docName);
                    intent.putExtra("partId", "");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (obj_http.getString("type").equals("6")) {
                // For type "6" the link parameter is passed as "url" and the id as "qid".
                String itemid = obj_http.getString("link");
                String qid = obj_http.getString("id");
                intent = new Intent();
                intent.setClass(mContext, DiariesAndPostsActivity.class);
                intent.putExtra("url", itemid);
                intent.putExtra("qid", qid);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Webview加载网页链接的方法
     *
     * @param Url
     */
    public void LodUrl(String Url) {
        mBaseWebViewClientMessage.startLoading();
        // put replaces any earlier refund_id, so each load sends one value; for example refund_id
        // "88" gives the map {refund_id=88}, and the signer turns it into the address and headers
        // for the GET request.
        mObjectObjectHashMap.put("refund_id", refund_id);
        WebSignData sign = SignUtils.getAddressAndHead(Url, mObjectObjectHashMap);
        docDetWeb.loadUrl(sign.getUrl(), sign.getHttpHeaders());

    }

    /**
     * 返回或跳转在线客服
     *
     * @param v
     */

    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        // The base handler runs first. The back view then triggers the animated back action, and
        // the view bound as shareBt opens OnlineKefuWebActivity with a relative link and a title.
        super.widgetClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.wan_beautiful_web_back:
                onBackPressed();
                break;
            case R.id.tao_web_share_rly111:
                intent = new Intent();
                intent.setClass(mContext, OnlineKefuWebActivity.class);
                intent.putExtra("link", "/service/zxzx/");
                intent.putExtra("title", "在线客服");
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics calls here are matched by the ones in onPause so each visible period is
        // counted.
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
