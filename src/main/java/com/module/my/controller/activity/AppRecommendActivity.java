/*
 * Shows a remote page in a WebView that is built in code and placed inside a LinearLayout in an
 * elastic scroll view. The page URL and request headers come from SignUtils, and loading happens
 * only once initWebview has created the WebView. Links whose URL starts with "type" are kept from
 * the WebView and parsed into JSON. Type 1 opens WantBeautifulActivity548 with fixed extras, and
 * type 2 asks whether to call the number in "tel" and places the call. A slide gesture or the back
 * button closes the screen.
 */
package com.module.my.controller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.doctor.controller.activity.WantBeautifulActivity548;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.view.ElasticScrollView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 推荐应用
 */
public class AppRecommendActivity extends BaseActivity {
    private final String TAG = "AppRecommendActivity";
    @BindView(click = true, id = R.id.wan_beautiful_web_back)
    private RelativeLayout back;
    @BindView(click = true, id = R.id.wan_beautifu_web_det_scrollview3)
    private ElasticScrollView scollwebView;
    @BindView(click = true, id = R.id.wan_beautifu_linearlayout3)
    private LinearLayout contentWeb;
    private WebView docDetWeb;
    private LoadingProgress mDialog;

    private AppRecommendActivity mContex;
    /**
     * Parameters of the last intercepted link; they are overwritten on each such click.
     */
    public JSONObject obj_http;
    /**
     * Views of the call dialog, reassigned each time showDialog runs.
     */
    TextView telMeesageTv;
    TextView telTitleTv;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_app_recommend);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        mDialog = new LoadingProgress(mContex);
        scollwebView.GetLinearLayout(contentWeb);
        initWebview();
        // Must follow initWebview, because LodUrl1 does nothing while docDetWeb is null.
        LodUrl1(FinalConstant.HOTAPP);

        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        // The WebView is created here rather than in the layout, and it is added to contentWeb at
        // the end of this method.
        docDetWeb = new WebView(mContex);

        // setMixedContentMode exists only from API 21. Compatibility mode lets an https page load
        // http images but not http scripts.
        if (Build.VERSION.SDK_INT >= 21) {
            docDetWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from navigating to a "type" link and hands the
                // link to showWebDetail instead. Every other URL returns false and loads in place.
                if (url.startsWith("type")) {
                    showWebDetail(url);
                    return true;
                }
                return false;
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        docDetWeb.setLayoutParams(lp);
        contentWeb.addView(docDetWeb);
    }


    protected void OnReceiveData(String jsonString) {
        scollwebView.onRefreshComplete();

    }

    // 刷新webview
    public void webReload() {
        if (docDetWeb != null) {
            mDialog.startLoading();
            docDetWeb.reload();
        }
    }


    // 处理网页点击：type 1 跳转页面，type 2 弹出拨号框
    public void showWebDetail(String url) {
        // getString throws JSONException when a key is missing; the exception is caught and only
        // printed. So a link without "type", or a type 2 link without "tel", does nothing.
        try {
            ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
            parserPagramsForWebUrl.parserPagrms(url);
            obj_http = parserPagramsForWebUrl.jsonObject;
            // The two checks are independent, and a type other than "1" or "2" is ignored.
            if (obj_http.getString("type").equals("1")) {
                Intent it = new Intent();
                // Fixed extras for the target screen: po is "2270" and every id is "0".
                it.putExtra("po", "2270");
                it.putExtra("hosid", "0");
                it.putExtra("docid", "0");
                it.putExtra("shareid", "0");
                it.putExtra("cityId", "0");
                it.putExtra("partId", "0");
                it.putExtra("partId_two", "0");
                it.setClass(mContex, WantBeautifulActivity548.class);
                startActivity(it);
            }
            if (obj_http.getString("type").equals("2")) {
                showDialog(obj_http.getString("tel"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void showDialog(final String tel) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(mContex);
        // Reuses the dialog_exit_login layout, revealing its phone text view and writing the call
        // prompt with the number into its title view.
        View mView = View.inflate(mContex, R.layout.dialog_exit_login, null);
        builder1.setView(mView);
        telMeesageTv = mView.findViewById(R.id.dialog_tel_tv);
        telMeesageTv.setVisibility(View.VISIBLE);

        telTitleTv = mView.findViewById(R.id.dialog_exit_content_tv);
        telTitleTv.setText("拨打" + tel + "？");
        builder1.setPositiveButton("拨打",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface,
                                        int paramInt) {
                        ViewInject.toast("正在拨打中·····");

                        // ACTION_CALL needs the CALL_PHONE permission. When it is not granted, the
                        // handler returns after the toast with no call placed and no permission
                        // requested.
                        Intent intent01 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                        // 检查权限
                        if (ActivityCompat.checkSelfPermission(AppRecommendActivity.this, Manifest.permission.CALL_PHONE) != PackageManager
                                .PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent01);
                    }
                });

        // Nothing to do here, because the dialog closes by itself when either button is pressed.
        builder1.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface,
                                        int paramInt) {
                    }
                });

        builder1.create().show();
    }


    public void LodUrl1(String url) {
        // SignUtils returns the final URL together with its headers, and both are passed to
        // loadUrl.
        WebSignData datas = SignUtils.getAddressAndHead(url);
        if (docDetWeb != null) {
            docDetWeb.loadUrl(datas.getUrl(), datas.getHttpHeaders());
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.wan_beautiful_web_back:
                // The layout's back button uses onBackPressed, so it gets the same slide-out exit
                // as the Back key.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics sessions are opened here and closed in onPause.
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
