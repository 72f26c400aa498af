/*
 * Shows a hospital map page in a WebView and turns the page's link taps into app actions. initView
 * reads the hosid extra and creates the message and map-dialog helpers. initData then calls
 * initWebview, which configures the WebView, installs the link and geolocation handlers, computes
 * mPageOrigin and loads the signed URL. Link taps never navigate the WebView itself; they go to
 * the map dialog, the message helper or WebUrlTypeUtil.
 */
package com.module.commonview.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.MapButtomDialogView;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图页面
 */
public class MapHospitalWebActivity extends YMBaseActivity {
    private final String TAG = "MapHospitalWebActivity";
    private WebView mDocDetWeb;
    private BaseWebViewClientMessage mWebViewClientMessage;
    private MapButtomDialogView mapButtomDialogView;
    /**
     * Hospital id from the launching intent's "hosid" extra, sent as the "id" parameter of the
     * signed page request; it is null if the extra is absent.
     */
    private String hosid;
    /**
     * Origin of the loaded page, set in initWebview before loading and read by the geolocation
     * prompt; it is null when that URL lacks a scheme or host, and then every location request is
     * refused.
     */
    private String mPageOrigin;

    @Override
    protected int getLayoutId() {
        return R.layout.web_acty_map_hospital;
    }

    @Override
    protected void initView() {
        mWebViewClientMessage = new BaseWebViewClientMessage(mContext);
        mapButtomDialogView = new MapButtomDialogView(mContext);
        hosid = getIntent().getStringExtra("hosid");
    }

    @Override
    protected void initData() {
        initWebview();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        mDocDetWeb = findViewById(R.id.docweb);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            mDocDetWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings settings = mDocDetWeb.getSettings();
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        // 自动弹出
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 开启数据库存储
        mDocDetWeb.getSettings().setDatabaseEnabled(true);
        mDocDetWeb.setFocusable(true);
        mDocDetWeb.requestFocus();

        // Private app directory named "database"; its path is reused below as the geolocation
        // database path.
        String appCachePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //  设置缓存
        mDocDetWeb.getSettings().setCacheMode(mDocDetWeb.getSettings().LOAD_CACHE_ELSE_NETWORK);
        // 设置支持缩放
        mDocDetWeb.getSettings().setBuiltInZoomControls(true);
        // 设置默认zoom
        mDocDetWeb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        //加载及渲染
        mDocDetWeb.getSettings().setBlockNetworkImage(false);//是否屏蔽网络图像 缺省为false
        mDocDetWeb.getSettings().setBlockNetworkLoads(false);  //是否屏蔽网络资源
        mDocDetWeb.getSettings().setLoadsImagesAutomatically(true);//设置自动加载图片 缺省true
        mDocDetWeb.getSettings().setPluginState(WebSettings.PluginState.ON); //设置是否支持插件 缺省false

        mDocDetWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//渲染的布局模式 缺省 NORMAL

        mDocDetWeb.getSettings().setLoadWithOverviewMode(true);//设置自适应屏幕，两者合用 缺省false

        mDocDetWeb.getSettings().setUseWideViewPort(false);

        mDocDetWeb.getSettings().setBuiltInZoomControls(true); //设置支持缩放 缺省false

        mDocDetWeb.getSettings().setSupportZoom(false); //设置支持缩放 缺省true

        mDocDetWeb.getSettings().setGeolocationEnabled(true);// 启用地理定位

        mDocDetWeb.getSettings().setGeolocationDatabasePath(appCachePath);

        mDocDetWeb.getSettings().setAllowFileAccess(true);

        mDocDetWeb.getSettings().setDomStorageEnabled(true);

        // shouldOverrideUrlLoading returns true on every path, so the WebView never follows a link
        // itself.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Log.e(TAG, "url == " + url);
                    // URLs starting with "type" are parsed as parameters. Only type must be
                    // present; a missing name, lon or lat reads as "".
                    if (url.startsWith("type")) {
                        // A url without a "type" key makes getString throw JSONException, which is
                        // caught below, so the tap only prints a stack trace.
                        ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
                        parserPagramsForWebUrl.parserPagrms(url);
                        JSONObject jsonObject = parserPagramsForWebUrl.jsonObject;
                        String type = jsonObject.getString("type");
                        String name = jsonObject.optString("name");
                        String lon = jsonObject.optString("lon");
                        String lat = jsonObject.optString("lat");
                        // Type "6752" opens the bottom map dialog with the page-supplied name and
                        // coordinates, which may be empty strings; any other type hands the whole
                        // url to BaseWebViewClientMessage.
                        if ("6752".equals(type)) {
                            //调用地图
                            mapButtomDialogView.showView(name, lon, lat);
                        } else {
                            mWebViewClientMessage.showWebDetail(url);
                        }
                    } else {
                        // URLs not starting with "type" go to the shared WebUrlTypeUtil instance
                        // with "0" for both extra arguments.
                        WebUrlTypeUtil webUrlTypeUtil = WebUrlTypeUtil.getInstance(mContext);
                        webUrlTypeUtil.urlToApp(url, "0", "0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        };
        mDocDetWeb.setWebViewClient(webViewClient);
        // 设置webChrome
        mDocDetWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(
                    String origin, GeolocationPermissions.Callback callback) {

                // Grants location only when the requesting origin equals mPageOrigin. Because
                // originOf lowercases both sides, a difference in letter case still matches, while
                // a different scheme or port does not. The false third argument keeps the decision
                // from being remembered, so each request is checked again.
                String requestOrigin = originOf(origin);
                boolean allow = requestOrigin != null && requestOrigin.equals(mPageOrigin);
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }
        });
        // Builds the signed page address and headers for FinalConstant.HOSPITALMAP with the
        // hospital id under "id"; the origin below comes from this same URL.
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("id", hosid);
        WebSignData web = SignUtils.getAddressAndHead(FinalConstant.HOSPITALMAP, hashMap);
        mPageOrigin = originOf(web.getUrl());
        if (mDocDetWeb != null) {
            mDocDetWeb.loadUrl(web.getUrl(), web.getHttpHeaders());
        }
    }

    private static String originOf(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        String origin = uri.getScheme().toLowerCase() + "://" + uri.getHost().toLowerCase();
        if (uri.getPort() != -1) {
            origin += ":" + uri.getPort();
        }
        return origin;
    }


}
