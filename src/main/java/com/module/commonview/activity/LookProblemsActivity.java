/*
 * Shows a question-and-answer list page in a WebView created in code, loading a signed address
 * that carries the tao id and diary id taken from the intent. initView must run before LodUrl
 * because it fills those ids, and initWebview must run first too, because LodUrl skips the load
 * while docDetWeb is null. The WebChromeClient writes each page title into the header and shows
 * JavaScript alerts in a custom dialog that keys cannot close. The back button finishes the
 * screen, and the right-hand button records a statistics event and opens the user's own answers
 * page. The page reloads each time the activity restarts.
 */
package com.module.commonview.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.commonview.PageJumpManager;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.umeng.socialize.utils.Log;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 问答列表
 */
public class LookProblemsActivity extends BaseActivity {

    private String TAG = "LookProblemsActivity";
    /**
     * 容器
     **/
    @BindView(id = R.id.rl_problems_content, click = true)
    private RelativeLayout contentWeb;
    @BindView(click = true, id = R.id.tv_right)
    private TextView tv_right;

    private JSONObject obj_http;
    private WebView docDetWeb;
    private LookProblemsActivity mActivity;
    private String taoid;
    /**
     * 标题
     **/
    private String mTitle;
    @BindView(click = true, id = R.id.problems_back)
    private RelativeLayout problemsBack;
    @BindView(id = R.id.problems_title_tv)
    private TextView problemsTitle;
    private PageJumpManager pageJumpManager;
    private String userAgent;
    private CookieManager cm;
    private BaseWebViewClientMessage mBaseWebViewClientMessage;
    /**
     * taoid and diary_id are null when their extras are missing; LodUrl puts them into the signed
     * parameter map unchanged.
     */
    private String diary_id;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_look_problems);
    }

    @Override
    protected void onCreate(Bundle bandle) {
        super.onCreate(bandle);
        mActivity = this;
        pageJumpManager = new PageJumpManager(mActivity);
        cm = CookieManager.getInstance();
        mBaseWebViewClientMessage = new BaseWebViewClientMessage(LookProblemsActivity.this);
        initView();
        initWebview();

        LodUrl("https://xin.beautyapp.example/" + FinalConstant.VER + "/taoask/list/");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the activity comes back from being stopped, for example after
        // returning from the answers screen opened by tv_right.
        docDetWeb.reload();
    }

    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.problems_back:
            finish();
                break;
            case R.id.tv_right://我的问答
                // Records the statistics event before opening the answers page.
                YmStatistics.getInstance().tongjiApp(new EventParamData("tao_ask_list", "1","0"),new ActivityTypeData("53"));
                pageJumpManager.jumpToQuestionAnswerActivity(FinalConstant.QUESTION_ANSWER_URL, "我的问答");
                break;
        }
    }

    private void initView() {
        taoid = getIntent().getStringExtra("taoid");
        mTitle = getIntent().getStringExtra("title");
        diary_id = getIntent().getStringExtra("diary_id");

    }

    @SuppressLint("InlinedApi")
    public void initWebview() {
        docDetWeb = new WebView(mActivity);
        docDetWeb.setHorizontalScrollBarEnabled(false);
        docDetWeb.setVerticalScrollBarEnabled(false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        docDetWeb.setLayoutParams(params);
        docDetWeb.loadData("", "text/html", "UTF-8");
        docDetWeb.setLongClickable(true);
        docDetWeb.setScrollbarFadingEnabled(true);
        docDetWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        docDetWeb.setDrawingCacheEnabled(true);
        docDetWeb.setWebViewClient(mBaseWebViewClientMessage);
        docDetWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, final JsResult result) {

                // Counts the alert's lines so the dialog can size its text view; for example
                // "a\nb" gives 2.
                String[] split = message.split("\n");

                showDialogExitEdit2("确定", message, result, split.length);
                // Returning true tells the WebView that this code handles the alert, so the
                // WebView's own alert box is not shown.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The header always shows the title of the page that has loaded.
                problemsTitle.setText(title);
            }
        });
        WebSettings setting = docDetWeb.getSettings();
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setDomStorageEnabled(true);
        setting.setPluginState(WebSettings.PluginState.ON);
        setting.setLoadsImagesAutomatically(true);
        setting.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        setting.setAllowFileAccess(true);
        setting.setSaveFormData(true);
        setting.setSavePassword(true);
        setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        setting.setSupportZoom(true);
        // The cache mode is set twice; this later LOAD_NO_CACHE call is the one in effect.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        setting.supportMultipleWindows();
        setting.setNeedInitialFocus(true);
        // Mixed-content mode exists only from API 21, hence the version check; compatibility mode
        // lets an https page load some http content.
        if (Build.VERSION.SDK_INT >= 21) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Appends an app marker to the default user agent string, so requests from this WebView
        // can be told apart on the server.
        userAgent = setting.getUserAgentString() + "/beautyapp.example";

        setting.setUserAgentString(userAgent);

        Log.e(TAG, "contentWeb == " + contentWeb);
        Log.e(TAG, "docDetWeb == " + docDetWeb);

        contentWeb.addView(docDetWeb);
    }

    /**
     * 带上美购id和日记id加载签名后的链接
     */
    private void LodUrl(String url) {
        // Starts the client's loading state before building the parameter map; the load itself
        // runs only once initWebview has created docDetWeb.
        mBaseWebViewClientMessage.startLoading();
        Map<String, Object> maps = new HashMap<>();
        maps.put("tao_id", taoid);
        maps.put("diary_id", diary_id);
        WebSignData sign = SignUtils.getAddressAndHead(url, maps);
        if (docDetWeb != null) {
            docDetWeb.loadUrl(sign.getUrl(), sign.getHttpHeaders());
        }
    }

    void showDialogExitEdit2(String name, String dialog_contentr, final JsResult result, int lines) {
        // Uses the app's dialog style. The key listener swallows every key, including back, and
        // setCancelable(false) blocks outside taps, so the button is the only way to close the
        // dialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mActivity, R.style.mystyle);
        //屏蔽按键，防止弹出框被关闭
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //按键
                return true;
            }
        });
        builder.setCancelable(false);  //点击对话框以外的区域是否让对话框消失
        final android.app.AlertDialog dialog = builder.create();
        // The JavaScript alert is confirmed at once, before the dialog appears, so the page keeps
        // running while the dialog is on screen.
        result.confirm();
        dialog.show();
        //设置窗口的内容页面
        dialog.getWindow().setContentView(R.layout.dilog_newuser_yizhuce1);

        TextView tv_content_dialog = (TextView) dialog.getWindow().findViewById(R.id.dialog_exit_content_tv);

        tv_content_dialog.setText(dialog_contentr);
        int dip2px = Utils.dip2px(mActivity, 10);

        // Height is one 17sp line per alert line plus 10dp; for example 3 lines give 3 × sp2px(17)
        // + dip2px(10) pixels.
        tv_content_dialog.setHeight(Utils.sp2px(17) * lines + dip2px);

        Button btn = (Button) dialog.getWindow().findViewById(R.id.confirm_btn1_edit);
        btn.setText(name);
        btn.setTextColor(0xff1E90FF);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing is all the button does; the alert result was already confirmed before
                // the dialog was shown.
                dialog.dismiss();
            }
        });

    }


}
