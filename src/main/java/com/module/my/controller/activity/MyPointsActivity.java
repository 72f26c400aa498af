/*
 * Displays the user's points page in a WebView that is created in code and placed into contentWeb.
 * onCreate builds the BaseWebViewClientMessage first, because initWebview attaches it as the
 * WebView's client. onResume then loads the signed points URL, so the page is fetched again on
 * every return to the screen. The top bar's left button goes back, its right text opens the rules
 * page, and a result for request code 888 reloads the current page. Resume and pause also forward
 * the lifecycle to three analytics agents.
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
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.home.controller.activity.WebUrlTitleActivity;
import com.module.my.controller.other.MyPointsWebViewClient;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class MyPointsActivity extends BaseActivity {
    private final String TAG = "MyPointsActivity";
    public JSONObject obj_http;
    public WebView docDetWeb;
    @BindView(id = R.id.my_posts_top)
    private CommonTopBar mTop;
    private MyPointsActivity mContex;
    @BindView(id = R.id.jifen_linearlayout3, click = true)
    private LinearLayout contentWeb;
    @BindView(id = R.id.all_content)
    private LinearLayout contentLy;
    private BaseWebViewClientMessage baseWebViewClientMessage;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_my_points);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields, contentLy and mTop, are read only after this call returns.
        super.onCreate(savedInstanceState);
        mContex = MyPointsActivity.this;
        // This must exist before initWebview, which sets it as the WebView client. It is given
        // contentLy as its view.
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        baseWebViewClientMessage.setView(contentLy);
        baseWebViewClientMessage.setBaseWebViewClientCallback(new MyPointsWebViewClient(mContex));
        initWebview();
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        // Sliding the layout away finishes the activity directly, without the exit animation used
        // in onBackPressed.
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                MyPointsActivity.this.onBackPressed();
            }
        });
        mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // Opens the rules page in WebUrlTitleActivity, passing a site-relative link and a
                // title.
                Intent intent = new Intent();
                intent.setClass(mContex, WebUrlTitleActivity.class);
                intent.putExtra("link", "/usernew/scoreexplain/");
                intent.putExtra("title", "颜值币规则");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here covers both the first display and coming back from the rules page.
        LodUrl1(FinalConstant.MY_POINTS_URL);
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the close transition: there is no enter animation, and this screen slides out
        // to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * 详情内网页
     */
    public void initWebview() {
        // This is called only from onCreate in this class, so exactly one WebView is added to
        // contentWeb.
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);//启用js功能
        docDetWeb.getSettings().setUseWideViewPort(true); // 支持双击放大缩小。。。
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(linearParams);
        contentWeb.addView(docDetWeb);
    }

    public void LodUrl1(String URLhttp) {
        // Starts the loading indicator, then signs the URL. SignUtils supplies the final address
        // and the headers sent with it.
        baseWebViewClientMessage.startLoading();
        WebSignData sign = SignUtils.getAddressAndHead(URLhttp);
        // docDetWeb is set in onCreate, so by the time onResume runs this check passes.
        if (docDetWeb != null) {
            docDetWeb.loadUrl(sign.getUrl(), sign.getHttpHeaders());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 888 with a non-null Intent triggers a reload; resultCode is not
        // checked.
        if (requestCode == 888) {
            if (data != null) {
                Log.e("AAAAAAAAA", "AAAAAAAAAAA");
                webReload();
            }
        }
    }

    /**
     * webview重新加载
     */
    public void webReload() {
        // Reloads the page currently shown rather than MY_POINTS_URL, restarting the loading
        // indicator first.
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
