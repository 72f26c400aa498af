/*
 * Shows a hospital's detail page in a ScrollWebView, for a hospital id taken either from a VIEW
 * deep link's "hosid" query parameter or from the "hosid" extra. onCreate saves an exposure record
 * (cleared again in onDestroy), starts two asynchronous requests and builds the WebView. The
 * requests fetch the phone number and the share data, and their callbacks fill fields and
 * configure the web client. It then loads FinalConstant.HOSPTIPL_DETAIL, signed with hosid and any
 * optional search-board and tao ids. JavaScript alert and confirm calls are shown as custom
 * dialogs that cannot be dismissed by the back key. The page is loaded again when login state
 * changes while the screen is in the background, or when a result code of 1006 comes back for
 * request 100.
 */
package com.module.doctor.controller.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.module.base.view.ScrollWebView;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.BaseWebViewReload;
import com.module.commonview.view.webclient.BaseWebViewTel;
import com.module.community.model.bean.ExposureLoginData;
import com.module.doctor.model.api.HosDetailShareApi;
import com.module.doctor.model.api.HosYuYueApi;
import com.module.doctor.model.bean.HosShareData;
import com.module.doctor.model.bean.HosYuYueData;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 医院详情
 */

public class HosDetailActivity extends BaseActivity {
    private final String TAG = "HosDetailActivity";
    @BindView(id = R.id.content_all_ly)
    private LinearLayout allcontent;
    @BindView(id = R.id.wan_beautifu_linearlayout4, click = true)
    private LinearLayout contentWeb;

    private HosDetailActivity mContext;

    private String hosid;
    private String url;

    private ScrollWebView docDetWeb;

    public JSONObject obj_http;

    private String phone400;

    /**
     * Filled only by the share-data callback. Until it arrives, shareUrl and shareImgUrl stay
     * empty strings.
     */
    private HosShareData mHosShareData;
    private String mHos_name;
    private String shareUrl = "";
    private String shareImgUrl = "";

    /**
     * Login state captured when the activity is constructed. onRestart compares it with the
     * current state to decide on a reload.
     */
    private boolean isLogin = Utils.isLogin();

    @BindView(id = R.id.wan_beautif_iv)
    private ImageView mImageView;
    private String mSearchHitBoardId;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private String mTaoId;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_hos_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        //隐藏状态栏
        QMUIStatusBarHelper.translucent(mContext);

        QMUIStatusBarHelper.getStatusbarHeight(mContext);
        //把字体颜色改为黑色
        QMUIStatusBarHelper.setStatusBarLightMode(mContext);

        Intent intent = getIntent();
        String action = intent.getAction();
        mTaoId = intent.getStringExtra("tao_id");
        // Deep-link path: hosid comes from the URI query, and search_hit_board_id is not read.
        // tao_id is read from the extras on both paths.
        if (!TextUtils.isEmpty(action) && Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                hosid = uri.getQueryParameter("hosid");
            }
        } else {
            hosid = intent.getStringExtra("hosid");
            mSearchHitBoardId = intent.getStringExtra("search_hit_board_id");
        }
        Log.e(TAG, "hosid = " + hosid);

        //医院曝光埋点
        ExposureLoginData loginData = new ExposureLoginData("4", hosid);
        // The record is saved as JSON under "exposure_login". onDestroy overwrites it with an
        // empty string, so it exists only while this screen is alive.
        Cfg.saveStr(mContext, "exposure_login", new Gson().toJson(loginData));

        GetHosYuyueData();

        // The share callback uses baseWebViewClientMessage, which initWebview creates on the next
        // line. The callback depends on that object existing by the time the response arrives.
        initShareData();

        initWebview();
        url = FinalConstant.HOSPTIPL_DETAIL;
        Log.e(TAG, "url == " + url);

        // Optional parameters are added only when non-empty. LodUrl1 adds hosid to this same map.
        HashMap<String, Object> maps = new HashMap<>();
        if (!TextUtils.isEmpty(mSearchHitBoardId)) {
            maps.put("search_hit_board_id", mSearchHitBoardId);
        }
        if(!TextUtils.isEmpty(mTaoId)) {
            maps.put("tao_id", mTaoId);
        }

        LodUrl1(url, maps);
    }

    @SuppressLint("NewApi")

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(100, intent);
        super.onBackPressed();
        overridePendingTransition(0,R.anim.base_slide_right_out);
    }

    void initShareData() {
        Map<String, Object> map = new HashMap<>();
        map.put("hosid", hosid);
        HosDetailShareApi shareApi = new HosDetailShareApi();
        shareApi.getCallBack(mContext, map, new BaseCallBackListener<HosShareData>() {
            @Override
            public void onSuccess(HosShareData data) {
                mHosShareData = data;
                mHos_name = mHosShareData.getHos_name();
                shareUrl = mHosShareData.getUrl();
                shareImgUrl = mHosShareData.getImg();
                // Hands hosid, the hospital name, the share image and the share URL to the web
                // client for its share handling.
                baseWebViewClientMessage.setParameter5983(hosid,"4", mHos_name, shareImgUrl, shareUrl, "4", hosid);

            }
        });

    }

    /**
     * 获取医院电话，多个号码时取第一个
     */
    void GetHosYuyueData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("hosid", hosid);
        Log.d(TAG, "=============>");
        HosYuYueApi yuyueApi = new HosYuYueApi();
        yuyueApi.getCallBack(mContext, map, new BaseCallBackListener<HosYuYueData>() {
            @Override
            public void onSuccess(HosYuYueData data) {
                Log.d(TAG, "HosYuYueData=============>" + data.toString());
                // With several numbers, only the first is kept: "A,B" splits into ["A","B"] and
                // phone400 becomes "A".
                phone400 = data.getTel();
                if (phone400.contains(",")) {
                    String[] stringtel = phone400.split(",");
                    phone400 = stringtel[0];
                }
            }
        });
    }

    /**
     * 设置webview基本信息
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {

                docDetWeb = new ScrollWebView(mContext);
                docDetWeb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // The client gets the "1" argument, hosid and the WebView itself. Its reload and
                // tel callbacks below send page requests back to webReload and telPhone.
                baseWebViewClientMessage = new BaseWebViewClientMessage(mContext, "1", hosid, docDetWeb);
                baseWebViewClientMessage.setView(allcontent);
                baseWebViewClientMessage.setBaseWebViewReload(new BaseWebViewReload() {
                    @Override
                    public void reload() {
                        webReload();
                    }
                });
                baseWebViewClientMessage.setBaseWebViewTel(new BaseWebViewTel() {

                    @Override
                    public void tel(WebView view, String url) {
                        telPhone(url);
                    }
                });

                //隐藏右侧滚动条
                docDetWeb.setHorizontalScrollBarEnabled(false);
                docDetWeb.setVerticalScrollBarEnabled(false);

                docDetWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                docDetWeb.getSettings().setDomStorageEnabled(true);
                docDetWeb.getSettings().setJavaScriptEnabled(true);
                docDetWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                docDetWeb.getSettings().setUseWideViewPort(true);
                docDetWeb.getSettings().supportMultipleWindows();
                docDetWeb.getSettings().setNeedInitialFocus(true);
                docDetWeb.getSettings().setSupportZoom(true);
                docDetWeb.getSettings().setLoadWithOverviewMode(true);
                docDetWeb.getSettings().setUseWideViewPort(true);
                docDetWeb.getSettings().setBuiltInZoomControls(false);
                docDetWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                docDetWeb.setWebViewClient(baseWebViewClientMessage);
                // Returning true from these overrides means the app shows the dialog itself. The
                // page's script waits until confirm() or cancel() is called on the JsResult, so
                // every dialog path must call one of them.
                docDetWeb.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public boolean onJsAlert(WebView view, String url,
                                             final String message, final JsResult result) {

                        // The line count sizes the dialog text. "a\nb" gives 2, so the height is 2
                        // × 17sp plus 10dp.
                        final String[] strs = message.split("\n");
                        int count = strs.length;
                        String message2 = message;
                        Log.e(TAG, "url11 == " + url);
                        Log.e(TAG, "message111 == " + message2);
                        Log.e(TAG, "result111 == " + result);

                        showDialogExitEdit("确定", message2, result, count);
                        return true;
                    }

                    @Override
                    public boolean onJsConfirm(WebView view, String url,
                                               final String message, final JsResult result) {
                        final String[] strs = message.split("\n");
                        int count = strs.length;
                        String message2 = message;
                        Log.e(TAG, "url == " + url);
                        Log.e(TAG, "message == " + message2);
                        Log.e(TAG, "result == " + result);
                        Log.e(TAG, "strs == " + strs);

                        showDialogExitEdit2(message2, result, count);

                        return true;
                    }
                });
                contentWeb.addView(docDetWeb);

                WebSettings settings = docDetWeb.getSettings();
                // 仅在可调试包中开启WebView调试
                if (Build.VERSION.SDK_INT >= 19) {
                    if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                        WebView.setWebContentsDebuggingEnabled(true);
                    }
                }
                settings.setLoadsImagesAutomatically(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSaveFormData(true);
                settings.setSavePassword(true);
                settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM); // 默认缩放模式
                settings.setSupportZoom(true); // 支持缩放
                // Cookies are accepted globally through the shared CookieManager, not just for
                // this WebView.
                CookieManager.getInstance().setAcceptCookie(true);
                if (Build.VERSION.SDK_INT > 8) {
                    settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
                }
                docDetWeb.setLongClickable(true);
                docDetWeb.setScrollbarFadingEnabled(true);
                docDetWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                docDetWeb.setDrawingCacheEnabled(true);

                settings.setAppCacheEnabled(true);
                settings.setDatabaseEnabled(true);

                docDetWeb.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {

                    @Override
                    public void onScrollChanged(int l, int t, int oldl, int oldt) {

                    }

                    @Override
                    public void onPageEnd(int l, int t, int oldl, int oldt) {

                    }

                    @Override
                    public void onPageTop(int l, int t, int oldl, int oldt) {

                    }
                });
            }


            /**
             * Alert dialog with a single button. setCancelable(false) blocks outside touches, and
             * the key listener consumes every key, including back. The only way out is the button,
             * which calls result.confirm().
             */
            void showDialogExitEdit(String buttonText, String message, JsResult result, int count) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.mystyle);

                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        //按返回键是否取消
                        return true;
                    }
                });
                builder.setCancelable(false); // false按屏幕边缘及按返回键不能使之消失
                final AlertDialog dialog = builder.create();
                dialog.show();
                // The custom layout replaces the window content after show(), so the views below
                // are looked up in that layout.
                dialog.getWindow().setContentView(R.layout.dilog_newuser_yizhuce1);
                TextView content = (TextView) dialog.getWindow().findViewById(R.id.dialog_exit_content_tv);
                content.setText(message);
                // The height grows with the number of newline-separated lines counted by the
                // caller.
                content.setHeight(Utils.sp2px(17) * count + Utils.dip2px(mContext, 10));
                Button confirm = (Button) dialog.getWindow().findViewById(R.id.confirm_btn1_edit);
                confirm.setText(buttonText);
                confirm.setTextColor(0xff1e90ff);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.confirm();
                        dialog.dismiss();
                    }
                });
            }

            /**
             * Confirm dialog. The ids and labels are crossed: cancel_btn1_edit is labelled "确定"
             * and confirms, while confirm_btn1_edit is labelled "取消" and cancels. Like the alert
             * dialog, it closes only through its buttons.
             */
            void showDialogExitEdit2(String message, JsResult result, int count) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.mystyle);

                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // 按返回键是否取消
                        return true;
                    }
                });
                builder.setCancelable(false); // 设置按返回键是否能取消
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(R.layout.dialog_edit_exit2);
                TextView content = (TextView) dialog.getWindow().findViewById(R.id.dialog_exit_content_tv);
                content.setText(message);
                content.setHeight(Utils.sp2px(17) * count + Utils.dip2px(mContext, 10));

                //确认按钮
                Button cancel = (Button) dialog.getWindow().findViewById(R.id.cancel_btn1_edit);
                cancel.setText("确定");
                cancel.setTextColor(0xff1e90ff);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "aaaaa");
                        Toast.makeText(HosDetailActivity.this, "取关成功", Toast.LENGTH_SHORT).show();
                        // Lets the page's confirm() call return true.
                        result.confirm();
                        dialog.dismiss();
                    }
                });

                //取消按钮
                Button confirm = (Button) dialog.getWindow().findViewById(R.id.confirm_btn1_edit);
                confirm.setText("取消");
                confirm.setTextColor(0xff1e90ff);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "bbbbb");
                        // Lets the page's confirm() call return false.
                        result.cancel();
                        dialog.dismiss();
                    }
                });
            }

            /**
             * Reloads the current page with the loading state shown. It does nothing before
             * initWebview has built the WebView.
             */
            public void webReload() {
                if (null != docDetWeb) {
                    baseWebViewClientMessage.startLoading();
                    docDetWeb.reload();
                }
            }

            /**
             * 加载主页数据
             *
             * @param url
             */
            public void LodUrl1(String url, HashMap<String, Object> maps) {
                // url 是地址 ，params封装的请求参数
                maps.put("hosid", hosid);
                // By this point hosid has been put into the caller's map, replacing any hosid
                // already there, so every load carries it. The map also goes to signing below.
                baseWebViewClientMessage.startLoading();

                WebSignData signData = SignUtils.getAddressAndHead(url,maps);

                // The null check covers a call before initWebview. The loading state started above
                // is still set in that case.
                if (docDetWeb != null) {
                    Log.d(TAG, "url:==" + signData.getUrl());
                    docDetWeb.loadUrl(signData.getUrl(), signData.getHttpHeaders());
                }
            }


            /**
             * Reloads only when the login state differs from the recorded one, for example logged
             * out at open and logged in on return. The reload passes a fresh map, so only hosid is
             * sent, without search_hit_board_id or tao_id. isLogin is then updated so the next
             * restart compares against the new state.
             */
            @Override
            protected void onRestart() {
                super.onRestart();
                if (isLogin) {
                    if (!Utils.isLogin()) {
                        LodUrl1(url, new HashMap<String, Object>());
                        isLogin = Utils.isLogin();
                    }
                } else {
                    if (Utils.isLogin()) {
                        LodUrl1(url, new HashMap<String, Object>());
                        isLogin = Utils.isLogin();
                    }
                }
            }


    @SuppressLint("MissingPermission")
    private void telPhone(String url) {

        // Strips "tel:" and adds it back, so a number-only string also works. ACTION_DIAL opens
        // the dialer with the number filled in, and a failure to start it is only logged.
        String mtel = url.replace("tel:", "");
        ViewInject.toast("正在拨打中·····");
        Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mtel));
        try {
            startActivity(in);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to the UMShareAPI instance for this activity before the
        // reload check.
        UMShareAPI.get(HosDetailActivity.this).onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "requestCode === " + requestCode);
        Log.e(TAG, "resultCode === " + resultCode);
        // Only request 100 coming back with result 1006 reloads the page, again with hosid as the
        // only parameter.
        if(requestCode==100&&resultCode==1006){
            LodUrl1(url, new HashMap<String, Object>());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);
        // 百度统计
        StatService.onResume(this);

        //talkingdata数据统计
        TCAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
        // 百度统计
        StatService.onPause(this);

        //talkingdata数据统计
        TCAgent.onPause(this);
    }


    public Dialog dialog;

    @Override
    protected void onDestroy() {
        // Clears the exposure record saved in onCreate.
        Cfg.saveStr(mContext, "exposure_login", "");
        super.onDestroy();
    }
}
