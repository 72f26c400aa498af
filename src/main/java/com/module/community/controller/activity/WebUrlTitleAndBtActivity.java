/*
 * Shows a web page under a title bar inside an elastic, pull-to-refresh scroll view. onCreate
 * reads the "link" and "title" extras, puts a fixed base address and the FinalConstant.VER segment
 * in front of the link, builds a WebView in code, adds it to the contentWeb container and loads
 * the signed address. baseWebViewClientMessage is used by both loading paths: LodUrl1 and
 * webReload each call its startLoading before the WebView request. Swiping the sliding layout or
 * pressing back closes the screen. The view bound to wantDaten opens one fixed forum post.
 */
package com.module.community.controller.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.view.MyElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 带标题栏的网页界面
 */

public class WebUrlTitleAndBtActivity extends BaseActivity {
    private final String TAG = "WebUrlTitleAndBtActivity";

    @BindView(id = R.id.wan_beautifu_docname)
    private TextView titleBarTv;

    @BindView(id = R.id.wan_beautifu_web_det_scrollview3, click = true)
    private MyElasticScrollView scollwebView;

    @BindView(id = R.id.wan_beautiful_web_back, click = true)
    private RelativeLayout back;
    private String url;
    private String title;

    @BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
    private LinearLayout contentWeb;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private WebUrlTitleAndBtActivity mContex;
    private WebView docDetWeb;
    public JSONObject obj_http;
    @BindView(id = R.id.tao_web_share_rly111, click = true)
    private RelativeLayout wantDaten;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_web_title_bt);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields are first read after this call, so they must already be bound when
        // it returns.
        super.onCreate(savedInstanceState);
        mContex = this;
        Intent intent = getIntent();
        url = intent.getStringExtra("link");
        title = intent.getStringExtra("title");
        // The three parts are joined with no separator added: a link of "/x/" becomes the base
        // address, then the VER value, then "/x/".
        url = "https://m.host.example/" + FinalConstant.VER + url;
        titleBarTv.setText(title);
        scollwebView.GetLinearLayout(contentWeb);
        // Must come before initWebview, which passes this object to setWebViewClient; swapping the
        // order would give the WebView a null client.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        // initWebview creates docDetWeb, so it has to run before LodUrl1, which calls loadUrl on
        // it.
        initWebview();

        LodUrl1(url);

        // 设置回弹的监听
        scollwebView.setonRefreshListener(new MyElasticScrollView.OnRefreshListener1() {
            @Override
            public void onRefresh() {
                // WebView.reload reloads the page currently shown, including any navigation done
                // inside the WebView, not the url built in onCreate.
                webReload();
            }
        });
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the activity has started finishing; it replaces the exit animation with a
        // slide to the right and gives the screen beneath no enter animation.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    //下拉刷新
    protected void OnReceiveData(String tag) {
        // 刷新结束
        scollwebView.onRefreshComplete();
    }

    /**
     * 刷新页面
     */
    public void webReload() {
        // docDetWeb stays null until initWebview runs, so a refresh before then does nothing.
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    /**
     * 初始化webview控件
     */
    public void initWebview() {
        docDetWeb = new WebView(mContex);// 创建webview控件，因为有自定义缩放工具栏

        //5.0/api21及以上https页面不加载http脚本
        if (Build.VERSION.SDK_INT >= 21) {
            docDetWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//兼容模式，不加载http脚本
        }

        // 开启JavaScript支持
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        // 支持viewport
        docDetWeb.getSettings().setUseWideViewPort(true);
        // 重写一个类，主要用来监听webview加载数据的生命周期过程
        docDetWeb.setWebViewClient(baseWebViewClientMessage);

        // 设置布局的显示样式
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(webViewParams);
        // 把webview添加进布局里
        contentWeb.addView(docDetWeb);
    }


    /**
     * 加载请求的页面
     */
    public void LodUrl1(String url) {
        baseWebViewClientMessage.startLoading();
        // SignUtils returns the address to load together with HTTP headers, and loadUrl sends
        // those headers with the request.
        WebSignData tongjiEntity = SignUtils.getAddressAndHead(url);

        docDetWeb.loadUrl(tongjiEntity.getUrl(), tongjiEntity.getHttpHeaders());
    }

    /**
     * 点击事件
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.wan_beautiful_web_back://返回
                onBackPressed();
                break;

            case R.id.tao_web_share_rly111://跳转帖子详情
                Intent in = new Intent();
                // The post id appears both in the URL path and in the qid extra, so pointing at
                // another post means changing both.
                in.putExtra("url", "https://m.host.example/" + FinalConstant.VER + "/forum/postinfo/id/1265933/");
                in.putExtra("qid", "1265933");
                in.setClass(mContex, DiariesAndPostsActivity.class);
                startActivity(in);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        // Each of the three analytics agents gets onResume here and the matching onPause in
        // onPause, keeping their calls paired.
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
