/*
 * Shows an online-message web page inside a WebView that is created in code and placed in the
 * layout's content LinearLayout. onCreate reads the hospital, doctor, share, city and part ids
 * from the launching Intent and joins them with the po extra into one path string. That string is
 * sent as the po parameter of a request signed by SignUtils. Link handling goes to a
 * BaseWebViewClientMessage whose otherJump callback feeds showWebDetail, which closes the screen
 * when the parsed link reports type 1.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.view.ElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class WantBeautifulActivity extends BaseActivity {

    private WantBeautifulActivity mContex;
    @BindView(id = R.id.want_beautiful_top)
    private CommonTopBar mTop;

    @BindView(id = R.id.wan_beautifu_web_det_scrollview1, click = true)
    // scrollwebview
    private ElasticScrollView scollwebView;
    @BindView(id = R.id.wan_beautifu_linearlayout, click = true)
    private LinearLayout contentWeb;

    /**
     * Created in initWebview rather than taken from the layout, so it is null until then.
     */
    private WebView docDetWeb;
    public JSONObject obj_http;

    private String uid;

    private String po;
    private String hosid;
    private String docid;
    private String shareid;
    private String cityId;
    private String partId;
    private BaseWebViewClientMessage baseWebViewClientMessage;

    private final String TAG = "WantBeautifulActivity";


    @Override
    public void setRootView() {
        setContentView(R.layout.web_acty_want_beautiful);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        uid = Utils.getUid();
        // mTop is used right after super.onCreate, so the annotated views must be bound by that
        // point.
        mTop.setCenterText("在线留言");

        // 获取参数
        Intent intent = getIntent();

        po = intent.getStringExtra("po");
        hosid = intent.getStringExtra("hosid");
        docid = intent.getStringExtra("docid");
        shareid = intent.getStringExtra("shareid");
        cityId = intent.getStringExtra("cityId");

        partId = intent.getStringExtra("partId");

        // Each extra is appended after its name as a path segment, and a missing extra becomes the
        // text "null". For po "p", hosid "12", docid "7", shareid "0", cityId "1" and partId "5"
        // the result is "p/hosid/12/docid/7/shareid/0/cityId/1/partId/5/".
        String mTyUrl = po + "/hosid/" + hosid + "/docid/" + docid + "/shareid/" + shareid + "/cityId/" + cityId + "/partId/" + partId + "/";

        scollwebView.GetLinearLayout(contentWeb);
        // The client must exist before initWebview, which installs it on the WebView; creating it
        // later would leave the WebView without this client.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String data) {
                showWebDetail(data);
            }

        });
        initWebview();
        // Must follow initWebview because LodUrl1 loads into docDetWeb, which is null until
        // initWebview runs.
        LodUrl1(mTyUrl);

        // Swiping the sliding layout calls finish directly, so unlike the back arrow below it
        // skips the exit animation set in onBackPressed.
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });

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
        // Enter animation 0 means none; the closing screen slides out to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    public void initWebview() {
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);

        LinearLayout.LayoutParams re = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        docDetWeb.setLayoutParams(re);
        contentWeb.addView(docDetWeb);
    }

    /**
     * Tells the elastic scroll view that its refresh has completed.
     */
    protected void OnReceiveData(String result) {
        scollwebView.onRefreshComplete();
    }

    /**
     * webview reload
     */
    public void webReload() {
        // Skips the reload until initWebview has created the WebView, and starts the client's
        // loading state before reloading.
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    public void showWebDetail(String url) {
        Log.e(TAG, url);
        ParserPagramsForWebUrl ppfw;
        try {
            ppfw = new ParserPagramsForWebUrl();

            ppfw.parserPagrms(url);
            obj_http = ppfw.jsonObject;

            // Only type "1" is acted on, by closing this screen. A link without a type key throws
            // JSONException, which is caught and printed, and the screen stays open.
            if (obj_http.getString("type").equals("1")) {
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void LodUrl1(String aaa) {
        baseWebViewClientMessage.startLoading();
        String urlStr = FinalConstant.WANTBEAUTIFUL;
        HashMap<String, Object> maps = new HashMap<>();

        // group is always sent as "0"; po carries the path string built in onCreate.
        maps.put("group", "0");
        maps.put("po", aaa);

        // Both the address and the request headers come from SignUtils for
        // FinalConstant.WANTBEAUTIFUL with the group and po parameters.
        WebSignData addressAndHead = SignUtils.getAddressAndHead(urlStr, maps);
        docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
    }

    public void LodUrl2(String aaa) {
        baseWebViewClientMessage.startLoading();
        // Unlike LodUrl1, the po value and the token are appended straight onto the address as
        // path segments, and no signed headers are sent.
        String mTyUrl = FinalConstant.WANTBEAUTIFUL + "/po/" + aaa + "/" + Utils.getTokenStr();
        docDetWeb.loadUrl(mTyUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);// 友盟
        StatService.onResume(mContex);
        TCAgent.onResume(mContex);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);// 友盟
        StatService.onPause(mContex);
        TCAgent.onPause(mContex);
    }
}
