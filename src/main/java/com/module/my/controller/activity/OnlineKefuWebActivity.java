/*
 * Shows a remote web page under a top bar, with the page height worked out from stored window
 * sizes. onCreate reads the saved window size, measures the title bar and the status bar, and
 * builds the address from the "link" extra. It then creates a WebView sized from those numbers and
 * loads the address with signed headers. The web view client must exist before initWebview
 * attaches it, and initWebview must run before LodUrl1 because it creates docDetWeb. onResume and
 * onPause forward the lifecycle to three analytics agents.
 */
package com.module.my.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class OnlineKefuWebActivity extends BaseActivity {
    private final String TAG = "WebUrlTitleActivity";
    private Activity mContex;
    private String url;
    private String title;
    @BindView(id = R.id.basic_web_top)
    private CommonTopBar mTop;
    @BindView(click = true, id = R.id.wan_beautifu_linearlayout3)
    private LinearLayout contentWeb;
    private WebView docDetWeb;
    @BindView(id = R.id.sildingFinishLayout)
    private RelativeLayout biaoView;
    /**
     * windowsH and windowsW come from Cfg in onCreate and fall back to 0 when nothing was saved
     * under those keys.
     */
    private int windowsH;// 应用区域
    private int windowsW;// 应用区域
    private int xinXingTHeight = 0;// 状态栏高度.
    private int bTheight;// 标题的高度
    @BindView(id = R.id.all_content)
    private BaseWebViewClientMessage baseWebViewClientMessage;
    public JSONObject obj_http;
    @Override
    public void setRootView() {
        setContentView(R.layout.acty_peifu_basic_web);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        windowsH = Cfg.loadInt(mContex, "windowsHight",0);
        windowsW = Cfg.loadInt(mContex, "windowsWight",0);
        // Both specs are UNSPECIFIED with size 0, so measure() yields biaoView's natural height
        // before any layout pass; bTheight is used only in the web view height below.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        biaoView.measure(w, h);
        bTheight = biaoView.getMeasuredHeight();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the window's visible display frame is taken as the status bar height and used
        // twice in the height formula.
        xinXingTHeight = frame.top;// 状态栏高度
        Intent intent = getIntent();
        url = intent.getStringExtra("link");
        title = intent.getStringExtra("title");
        // The path from the "link" extra is appended after FinalConstant.VER; if the extra is
        // absent, string concatenation inserts the text "null".
        url = "https://xin.app.example/"+FinalConstant.VER+url;
        mTop.setCenterText(title);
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
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }
    /**
     * Builds the WebView in code rather than from the layout, enables JavaScript and the wide
     * viewport, attaches the client, and adds it to contentWeb with a computed height.
     */
    public void initWebview() {//矫正后的高度赋值
        docDetWeb = new WebView(mContex);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) docDetWeb.getLayoutParams();
        // Takes the title bar height, twice the status bar height and a fixed 60 px off the saved
        // window height, e.g. 1920 - 150 - 2*60 - 60 = 1590.
        ps.height = windowsH - bTheight - xinXingTHeight*2 -60;
        ps.weight = windowsW;
        docDetWeb.setLayoutParams(ps);
        contentWeb.addView(docDetWeb);
    }

    /**
     * Puts the client into its loading state first, then has SignUtils turn the address into the
     * final URL plus HTTP headers, so the request carries those headers.
     */
    public void LodUrl1(String url){
        baseWebViewClientMessage.startLoading();/**正在打开新的页面..**/
        WebSignData webSignData= SignUtils.getAddressAndHead(url);
	    docDetWeb.loadUrl(webSignData.getUrl(),webSignData.getHttpHeaders() );
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each agent told of resume here is told of pause in onPause, so the two methods must stay
        // paired.
        MobclickAgent.onResume(this);       //统计时长
        StatService.onResume(this); //baidu
        TCAgent.onResume(this);//talkingdata
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this); //baidu
        TCAgent.onPause(this);//talkingdata
    }


}
