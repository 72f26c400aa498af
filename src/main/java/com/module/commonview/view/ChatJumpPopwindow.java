/*
 * Shows a bottom-anchored popup holding a WebView that loads a signed form of the given chat jump
 * URL, with the page title mirrored into the header. The popup is full width and 88% as tall as a
 * window height read from saved config. Links the page tries to follow are intercepted: those
 * starting with "type" are parsed into JSON and either open a map dialog or go to a web detail
 * handler, while all others go to the app's URL handler. Geolocation is granted only to origins
 * matching the jump URL, and pages with certificate errors stop loading.
 */
package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.nordarel.util.Cfg;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatJumpPopwindow extends PopupWindow {

    private final WebView mWebView;
    private final TextView mTitle;
    /**
     * Both helpers are created once per popup and reused by every intercepted link.
     */
    private BaseWebViewClientMessage mWebViewClientMessage;
    private MapButtomDialogView mapButtomDialogView;

    @SuppressLint("SetJavaScriptEnabled")
    public ChatJumpPopwindow(Activity mContext, String chat_jump_url) {

        final View contentView = View.inflate(mContext, R.layout.chat_jump_pop, null);
        setAnimationStyle(R.style.AnimBottom);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // The height comes from a stored "windowsHight" value: if that value was never saved, the
        // default 0 makes the popup 0 px tall. A stored 2000 gives (int) (2000 * 0.88) = 1760.
        int windowHeight = Cfg.loadInt(mContext, "windowsHight", 0);

        setHeight((int) (windowHeight * 0.88));
        setFocusable(true);
        setContentView(contentView);
        update();

        mTitle = contentView.findViewById(R.id.chat_jump_title);
        LinearLayout mClose = contentView.findViewById(R.id.chat_jump_close);
        LinearLayout web_container = contentView.findViewById(R.id.web_container);

        mWebViewClientMessage = new BaseWebViewClientMessage(mContext);
        mapButtomDialogView = new MapButtomDialogView(mContext);

        // The WebView is created in code with the Activity context and added to web_container,
        // which it fills.
        mWebView = new WebView(mContext);
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        web_container.addView(mWebView);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//5.0新加入的，https页面不加载http脚本
        }

        WebSettings mSettings = mWebView.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.setFocusable(true);
        mWebView.requestFocus();

        String dir = mContext.getApplicationContext().getDir("database", mContext.MODE_PRIVATE).getPath();//设置定位的数据库路径
        // Cached copies are used whenever present, even if stale, and the network is used only
        // when nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setBuiltInZoomControls(true);

        mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        mWebView.getSettings().setBlockNetworkImage(false);

        mWebView.getSettings().setBlockNetworkLoads(false);
        mWebView.getSettings().setLoadsImagesAutomatically(true);


        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);


        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列显示

        mWebView.getSettings().setLoadWithOverviewMode(true);//全部内容
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(false);

        mWebView.getSettings().setGeolocationEnabled(true);//开启地理位置
        mWebView.getSettings().setGeolocationDatabasePath(dir);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true for every URL keeps the WebView from navigating itself, so each
                // link is handled by app code. A JSONException from a malformed "type" URL is only
                // printed, and the tap does nothing.
                try {
                    //判断url的类型
                    if (url.startsWith("type")) {
                        ParserPagramsForWebUrl mWebUrl = new ParserPagramsForWebUrl();
                        mWebUrl.parserPagrms(url);
                        JSONObject mJsonObject = mWebUrl.jsonObject;
                        // getString throws when "type" is missing, while optString lets name, lon
                        // and lat fall back to a default instead of throwing.
                        String type = mJsonObject.getString("type");
                        String name = mJsonObject.optString("name");
                        String lon = mJsonObject.optString("lon");
                        String lat = mJsonObject.optString("lat");
                        // Only type "6752" goes to the map dialog with the name and coordinates;
                        // every other type passes the raw URL to showWebDetail.
                        if ("6752".equals(type)) {
                            mapButtomDialogView.showView(name,lon,lat);
                            //地图
                        } else {
                            mWebViewClientMessage.showWebDetail(url);
                            //进行界面跳转
                        }
                    } else {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError err) {
                //证书无效时不继续加载
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is allowed only when the requesting origin's scheme, host and port
                // match the jump URL, and the false flag keeps the decision from being retained
                // for later requests.
                callback.invoke(origin, isSameOrigin(origin, chat_jump_url), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                mTitle.setText(s);
            }
        });

        List<String> mKeyList = new ArrayList<>();
        List<String> mValueList = new ArrayList<>();

        // Path segments from index 4 onward are read as key/value pairs, with even indexes as keys
        // and odd ones as values. For /a/b/c/k1/v1/k2/v2, split gives ["", a, b, c, k1, v1, k2,
        // v2], because the leading slash yields an empty segment 0. That makes the keys k1 and k2
        // and the values v1 and v2.
        Uri uri = Uri.parse(chat_jump_url);
        String path = uri.getPath();
        String[] split = path.split("/");
        for (int i = 4; i < split.length; i++) {
            if (i % 2 == 0) {
                mKeyList.add(split[i]);
            } else {
                mValueList.add(split[i]);
            }
        }
        // A trailing key without a value makes the counts differ, in which case nothing is loaded
        // and the WebView stays blank.
        if (mKeyList.size() == mValueList.size()) {
            Map<String, String> parMap = new HashMap<>();
            for (int i = 0; i < mKeyList.size(); i++) {
                parMap.put(mKeyList.get(i), mValueList.get(i));
            }
            // A slash is appended to the URL before it and the pairs go to SignUtils, and the
            // returned URL is loaded together with its headers.
            WebSignData addressAndHead = SignUtils.getAddressAndHead(chat_jump_url + "/", parMap);
            mWebView.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
        }

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private static boolean isSameOrigin(String origin, String url) {
        if (origin == null || url == null) {
            return false;
        }
        Uri a = Uri.parse(origin);
        Uri b = Uri.parse(url);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

}
