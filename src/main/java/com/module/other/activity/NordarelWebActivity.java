/*
 * Hosts a web page inside an elastic scroll view and turns certain links from that page into
 * native screens. onCreate reads the "url" extra, creates the web client and routes its otherJump
 * callback to showWebDetail, then builds the WebView. On every resume the page address is rebuilt
 * from a fixed host, FinalConstant.VER and the extra, then signed by SignUtils and loaded with the
 * returned headers. The lifecycle always runs onCreate before onResume, so initWebview has already
 * created bbsDetWeb by the time LodUrl uses it. showWebDetail parses a link into JSON and starts
 * the doctor details screen for type "1" or the diaries and posts screen for type "6".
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
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.view.ElasticScrollView;
import com.nordarel.xinxuan.R;

import java.net.URLDecoder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class NordarelWebActivity extends BaseActivity {


    private static final int SHOW_TIME = 1000;

    /**
     * Static join point describing onCreate. The static initializer fills it before any instance
     * exists, so every onCreate call can build its JoinPoint from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NordarelWebActivity.java", NordarelWebActivity.class);
        // Registers onCreate(Bundle) as a "method-execution" join point. The modifier string,
        // signature strings and trailing number are passed through as given.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.module.other.activity.NordarelWebActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 69);
    }

    /**
     * The views are used right after super.onCreate, so BindView must have injected them by then.
     * contentWeb is the container that initWebview later adds the WebView to.
     */
    @BindView(id = R.id.slide_pic_linearlayout, click = true)
    private LinearLayout contentWeb;

    private String uid;

    @BindView(id = R.id.nordarel_web_top)
    private CommonTopBar mTop;

    @BindView(id = R.id.slide_pic_web_det_scrollview1, click = true)
    private ElasticScrollView scollwebView;

    private WebView bbsDetWeb;

    private NordarelWebActivity mContex;


    /**
     * Holds the parameters of the link most recently parsed by showWebDetail and is overwritten on
     * each call.
     */
    public JSONObject obj_http;

    private String url;

    @Override
    // 加载布局文件
    public void setRootView() {
        setContentView(R.layout.web_acty_nordarel);
    }

    /**
     * Path taken from the "url" extra and appended in onResume. If the extra is missing, string
     * concatenation appends the text "null".
     */
    private String url_a;

    private BaseWebViewClientMessage baseWebViewClientMessage;

    @Override
    // 初始化布局文件中的控件
    protected void onCreate(Bundle savedInstanceState) {
        // Both aspects receive the same join point before super.onCreate runs, so their hooks see
        // the activity before it is set up.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);
        mContex = this;
        uid = Utils.getUid();
        mTop.setCenterText("示例平台");

        url_a = getIntent().getStringExtra("url");

        // Hands contentWeb to the scroll view before initWebview adds the WebView into that same
        // layout.
        scollwebView.GetLinearLayout(contentWeb);

        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        // When the client reports an otherJump with a URL, that URL goes to showWebDetail, which
        // may start a native screen.
        baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String url) {
                showWebDetail(url);
            }
        });

        // This call must come after baseWebViewClientMessage is created, because initWebview
        // installs it as the WebView's client.
        initWebview();

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);

        uid = Utils.getUid();
        // Rebuilt on every resume, so returning to this screen always loads the page again through
        // LodUrl.
        url = "https://xin.demoapp.example/" + FinalConstant.VER + url_a;
        LodUrl(url);
    }

    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi"})
    public void initWebview() {
        // Created in code rather than in the layout. It gets full width and wrap-content height,
        // so its height follows the page content inside the scroll view.
        bbsDetWeb = new WebView(mContex);
        bbsDetWeb.getSettings().setJavaScriptEnabled(true);
        bbsDetWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        bbsDetWeb.getSettings().setUseWideViewPort(true);
        bbsDetWeb.getSettings().supportMultipleWindows();
        bbsDetWeb.getSettings().setNeedInitialFocus(true);

        // 为WebView设置Client
        bbsDetWeb.setWebViewClient(baseWebViewClientMessage);

        bbsDetWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentWeb.addView(bbsDetWeb);
    }

    protected void OnReceiveData(String rspData) {
        scollwebView.onRefreshComplete();

    }

    public void webReload() {
        if (bbsDetWeb != null) {
            // Tells the client that a load is starting, just as LodUrl does, before reloading the
            // current page.
            baseWebViewClientMessage.startLoading();

            bbsDetWeb.reload();
        }
    }

    /**
     * Types "1" and "6" are checked by two independent ifs, and any other type does nothing. A
     * missing key throws JSONException, which the outer catch prints, so no screen opens.
     */
    public void showWebDetail(final String url_1) {
        try {
            ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
            parserPagramsForWebUrl.parserPagrms(url_1);
            obj_http = parserPagramsForWebUrl.jsonObject;
            if (obj_http.getString("type").equals("1")) {
                // 点击进入医生详情页
                try {
                    String docId = obj_http.getString("id");
                    String docName = URLDecoder.decode(
                            obj_http.getString("docname"), "utf-8");
                    Intent it = new Intent();
                    it.setClass(mContex, DoctorDetailsActivity592.class);
                    it.putExtra("docId", docId);
                    it.putExtra("docName", docName);
                    // partId is always sent as an empty string from this path.
                    it.putExtra("partId", "");
                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (obj_http.getString("type").equals("6")) {

                String url_1_a = obj_http.getString("link");
                String mId = obj_http.getString("id");

                Intent it = new Intent();
                it.setClass(mContex, DiariesAndPostsActivity.class);
                it.putExtra("url", url_1_a);
                it.putExtra("qid", mId);
                startActivity(it);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * SignUtils returns the address to load together with the HTTP headers. Both go to loadUrl, so
     * the request carries the signing headers.
     */
    public void LodUrl(String url) {
        baseWebViewClientMessage.startLoading();

        WebSignData addressAndHead = SignUtils.getAddressAndHead(url);

        bbsDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

}
