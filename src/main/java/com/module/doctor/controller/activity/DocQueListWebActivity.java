/*
 * Hosts a WebView showing the page named by the "link" extra, with a title picked by the "type"
 * extra: "1" gives the question list title, and any other value gives the doctor service title.
 * onCreate sets up the shared web client, builds the WebView inside the elastic scroll view's
 * layout, hooks pull-to-refresh to reload, and loads the link with a signed address and headers.
 * The web client hands other links to showWebDetail, which parses their parameters and opens
 * DiariesAndPostsActivity when their type is "1".
 */
package com.module.doctor.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.view.ElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 专家回复的H5
 */
public class DocQueListWebActivity extends BaseActivity {
    private final String TAG = "DocQueListWebActivity";
    @BindView(id = R.id.title_tv)
    private TextView titleTv;
    @BindView(click = true, id = R.id.doc_que_list_web_back)
    private RelativeLayout back;
    @BindView(click = true, id = R.id.doc_que_list_web_det_scrollview1)
    private ElasticScrollView scollwebView;
    @BindView(click = true, id = R.id.doc_que_list_linearlayout)
    private LinearLayout contentWeb;
    /**
     * Created in code by initWebview rather than bound from the layout, and added to contentWeb.
     */
    private WebView docDetWeb;// 医生详情
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private DocQueListWebActivity mContex;
    /**
     * Holds the parameters parsed by the most recent showWebDetail call.
     */
    public JSONObject obj_http;
    private String link;
    private String type;


    @Override
    public void setRootView() {
        setContentView(R.layout.web_acty_doc_quelist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex=this;
        Intent intent = this.getIntent();
        link = intent.getStringExtra("link");
        type = intent.getStringExtra("type");
        // The "type" extra must be present, because equals is called on it directly.
        if (type.equals("1")) {
            titleTv.setText("问题列表");
        } else {
            titleTv.setText("医生服务");
        }
        // Hands the scroll view the layout that will hold the WebView.
        scollwebView.GetLinearLayout(contentWeb);
        // The client must exist before initWebview, which attaches it to the WebView, and before
        // the callback can forward link jumps to showWebDetail.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String urlStr) {
                showWebDetail(urlStr);
            }
        });
        // Must run before LodUrl, which loads into the WebView built here.
        initWebview();
        scollwebView.setonRefreshListener(new ElasticScrollView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                webReload();
            }
        });
        LodUrl(link);
        SildingFinishLayout sildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        sildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0,R.anim.base_slide_right_out);
    }

    public void initWebview() {
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        // JavaScript is on and the page's viewport setting is honoured.
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        // Full width and content height, so the page grows inside the scrolling layout instead of
        // scrolling by itself.
        docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentWeb.addView(docDetWeb);
    }

    public void webReload() {
        if (docDetWeb != null) {
            // The client's startLoading runs before a reload, just as it does before the first
            // load in LodUrl.
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    //解析链接参数并跳转详情
    public void showWebDetail(String urlString) {
        Log.e(TAG, urlString);
        // getString throws JSONException when "type", "link" or "id" is absent; the exception is
        // printed, so such a link opens nothing. Types other than "1" are also ignored.
        try {
            ParserPagramsForWebUrl parserPages = new ParserPagramsForWebUrl();
            parserPages.parserPagrms(urlString);
            JSONObject obj_http = parserPages.jsonObject;
            this.obj_http = obj_http;
            if (obj_http.getString("type").equals("1")) {
                String url = obj_http.getString("link");
                String qid = obj_http.getString("id");
                Intent it = new Intent();
                it.setClass(mContex, DiariesAndPostsActivity.class);
                it.putExtra("url", url);
                it.putExtra("qid", qid);
                startActivity(it);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void LodUrl(String Urlstring) {
        baseWebViewClientMessage.startLoading();
        // SignUtils supplies both the URL to load and the HTTP headers, and both are passed to
        // loadUrl.
        WebSignData urlparms = SignUtils.getAddressAndHead(Urlstring);
        docDetWeb.loadUrl(urlparms.getUrl(), urlparms.getHttpHeaders());
    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // The back layout is bound with click enabled, so its taps arrive here and act like
            // the system back key, including the slide-out animation.
            case R.id.doc_que_list_web_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each analytics SDK gets a resume call here that pairs with the pause call in onPause.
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
