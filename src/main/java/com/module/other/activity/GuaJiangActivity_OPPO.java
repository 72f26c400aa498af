/*
 * Shows a web page whose path arrives as the "url" intent extra. onCreate reads the extra, links
 * the scroll view to its content layout and creates the BaseWebViewClientMessage; only after that
 * does it call initWebview, which installs that object as the WebView client. onResume builds the
 * full URL from a fixed host, FinalConstant.VER and the extra, then loads it with headers from
 * SignUtils. When the web client reports a link through otherJump, showWebDetail parses the link's
 * parameters into obj_http. It then opens doctor details for type "1" or the diary/post screen for
 * type "6". Resume and pause are also reported to StatService, MobclickAgent and TCAgent.
 */
package com.module.other.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.view.ElasticScrollView;
import com.nordarel.xinxuan.R;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * oppo 搞活动
 */
public class GuaJiangActivity_OPPO extends BaseActivity {

    private final String TAG = "GuaJiangActivity_OPPO";

    @BindView(id = R.id.nordarel_web_top)
    private CommonTopBar mTop;
    @BindView(id = R.id.slide_pic_web_det_scrollview1, click = true)
    private ElasticScrollView scollwebView;
    /**
     * Created in code by initWebview rather than bound from the layout. It stays null until then,
     * which is why webReload checks it.
     */
    private WebView bbsDetWeb;
    @BindView(id = R.id.slide_pic_linearlayout, click = true)
    private LinearLayout contentWeb;
    private GuaJiangActivity_OPPO mContex;

    private BaseWebViewClientMessage baseWebViewClientMessage;
    private String url_a;
    private String url;

    /**
     * Holds the most recently parsed link parameters. showWebDetail overwrites it on every jump.
     */
    public JSONObject obj_http;

    @Override
    public void setRootView() {
        setContentView(R.layout.web_acty_nordarel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mContex = this;

        mTop.setCenterText("抽奖");

        // Becomes null if the extra is absent. String concatenation in onResume would then append
        // the text "null" to the URL.
        url_a = getIntent().getStringExtra("url");


        scollwebView.GetLinearLayout(contentWeb);

        // This object must exist before initWebview runs, because initWebview passes it to
        // setWebViewClient. Swapping these two calls would install a null client.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);

        baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {

            @Override
            public void otherJump(String murl) {
                showWebDetail(murl);
            }
        });

        initWebview();

    }


    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);

        // Runs on every resume, so returning from a screen that showWebDetail opened loads the
        // page again from the start.
        url = "https://xin.app.example/" + FinalConstant.VER + url_a;
        LodUrl(url);
    }


    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi"})
    public void initWebview() {
        bbsDetWeb = new WebView(mContex);
        bbsDetWeb.getSettings().setJavaScriptEnabled(true);
        bbsDetWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bbsDetWeb.getSettings().setUseWideViewPort(true);
        bbsDetWeb.getSettings().supportMultipleWindows();
        bbsDetWeb.getSettings().setNeedInitialFocus(true);
        bbsDetWeb.setWebViewClient(baseWebViewClientMessage);
        // The WebView fills the width of contentWeb and takes the height of its content.
        bbsDetWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentWeb.addView(bbsDetWeb);
    }

    /**
     * Only calls onRefreshComplete on the scroll view; str is not used.
     */
    protected void OnReceiveData(String str) {
        scollwebView.onRefreshComplete();
    }


    public void webReload() {

        // Skips the reload if the WebView has not been created yet.
        if (bbsDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            bbsDetWeb.reload();
        }
    }

    public void showWebDetail(String murl) {
        try {

            ParserPagramsForWebUrl parserPagramsForUrl = new ParserPagramsForWebUrl();

            // If "type" is missing, getString throws a JSONException, which the outer catch only
            // prints. Types other than "1" and "6" open nothing.
            parserPagramsForUrl.parserPagrms(murl);

            final JSONObject obj_http = parserPagramsForUrl.jsonObject;
            this.obj_http = obj_http;
            //医生详情
            if (obj_http.getString("type").equals("1")) {
                // Any failure in this block, such as a missing "docname" or bad percent-encoding,
                // is only printed, and no screen opens.
                try {
                    String doc_id = obj_http.getString("id");
                    // docname arrives percent-encoded and is decoded as UTF-8, while id is passed
                    // on unchanged.
                    String doc_name = URLDecoder.decode(obj_http.getString("docname"), "utf-8");

                    Intent mIntent = new Intent();
                    mIntent.setClass(mContex, DoctorDetailsActivity592.class);
                    mIntent.putExtra("docId", doc_id);
                    mIntent.putExtra("docName", doc_name);
                    mIntent.putExtra("partId", "");
                    startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            //日记/帖子详情
            if (obj_http.getString("type").equals("6")) {
                // There is no inner try here, so a missing "link" or "id" goes to the outer catch
                // and nothing opens.
                String murl_url = obj_http.getString("link");
                String quationid = obj_http.getString("id");
                Intent it = new Intent();
                it.setClass(mContex, DiariesAndPostsActivity.class);
                it.putExtra("url", murl_url);
                it.putExtra("qid", quationid);
                startActivity(it);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public void LodUrl(String murl) {
        // startLoading is called before every load, here and in webReload.
        baseWebViewClientMessage.startLoading();
        // SignUtils returns the URL to load together with its HTTP headers, and both go into one
        // loadUrl call.
        WebSignData urlHeadPair = SignUtils.getAddressAndHead(murl);
        bbsDetWeb.loadUrl(urlHeadPair.getUrl(), urlHeadPair.getHttpHeaders());
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
