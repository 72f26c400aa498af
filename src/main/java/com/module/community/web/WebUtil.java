/*
 * Singleton that loads URLs into a WebView and starts the web activity. loadPage sends tel: links
 * to the dialer and network or asset URLs to loadWebPage. Anything else gets the asset-folder
 * prefix first. For http(s) URLs on a host from a fixed list, loadWebPage splits a path of the
 * form controller/method/key/value/... into a base URL and a key-value map. It drops empty
 * segments and the version segment along the way. It then loads the address and headers that
 * SignUtils returns.
 */
package com.module.community.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.WebSignData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

public class WebUtil {

    private String TAG = "WebUtil";

    /**
     * Exact host names checked by loadWebPage: a path on a listed host is parsed and signed, while
     * other hosts load unchanged.
     */
    private List<String> urls = new ArrayList<>(); //所有需要拦截的地址的集合

    /**
     * Holder idiom: the instance is created on the first getInstance call, with thread-safe class
     * initialization.
     */
    private static class Holder {
        private static final WebUtil INSTANCE = new WebUtil();
    }

    private WebUtil() {
        urls.add("xin.sitehost.example");
        urls.add("m.sitehost.example");
        urls.add("www.sitehost.example");
        urls.add("s.sitehost.example");
        urls.add("user.sitehost.example");
        urls.add("chat.sitehost.example");
        urls.add("chats.sitehost.example");
        urls.add("empty.sitehost.example");
    }

    public static WebUtil getInstance() {
        return Holder.INSTANCE;
    }

    public void loadPage(WebView webView, String url) {
        Log.e(TAG, "url === " + url);
        // The check uses contains, not startsWith, so a URL with tel: anywhere in it goes to the
        // dialer.
        if (url.contains("tel:")) {
            callPhone(webView.getContext(), url);
            return;
        }

        if (URLUtil.isNetworkUrl(url) || URLUtil.isAssetUrl(url)) {
            loadWebPage(webView, url);
        } else {// is local page
            loadLocalPage(webView, url);
        }
    }

    private void loadWebPage(WebView webView, String url) {

        if (null == webView) {
            throw new NullPointerException("WebView is null!");
        }

        Log.e(TAG, "url == " + url);

        //判断是否是需要解析的地址
        if (url.startsWith("http")) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme(); //获取协议
            String host = uri.getHost(); //获取主机名
            String path = uri.getPath(); //获取路径
            String ver = null;

            Log.e(TAG, "scheme == " + scheme);
            Log.e(TAG, "host == " + host);
            Log.e(TAG, "path == " + path);

            // Only an exact match against a listed host is parsed; every other http(s) URL loads
            // as given.
            if (null != host && urls.contains(host)) {

//                路径长度需要大于等于2，因为第一个参数是控制器名，第二个参数是方法名

                String str[] = path.split("/");
                int initArrLen = str.length;
                Log.e(TAG, "initArrLen ==" + initArrLen);

//                路径中如果包含版本号需要去掉版本号后使用

                for (String parameters : path.split("/")) {
                    Log.e(TAG, "parameters == " + parameters);
                    if (TextUtils.isEmpty(parameters)) {
                        str = (String[]) ArrayUtils.removeElement(str, parameters);
                    } else if (FinalConstant1.NORDAREL_VER.equals(parameters)) {
                        ver = FinalConstant1.NORDAREL_VER;
                        str = (String[]) ArrayUtils.removeElement(str, parameters);
                    }
                }

                // Fewer than two segments means there is no controller and method. The URL then
                // loads unsigned, moved from http to https when needed.
                if (str.length < 2) {
                    if ("http".equals(scheme)) {
                        StringBuilder stringBuilder = new StringBuilder(url);
                        stringBuilder.insert(4, "s");
                        String murl = stringBuilder.toString();
                        Log.e(TAG, "murl==" + murl);
                        webView.loadUrl(murl);
                    } else {
                        webView.loadUrl(url);
                    }
                    return;
                }

                String controller = str[0];
                String methodName = str[1];
                String mUrl = scheme + "://" + host + "/";
                // A version found in the path is put back right after the host. On the first
                // listed host, the version is added even when the path had none.
                if (!TextUtils.isEmpty(ver)) {
                    mUrl += ver + "/";
                } else if (host.equals("xin.sitehost.example")) {
                    mUrl += FinalConstant1.NORDAREL_VER + "/";
                }
                mUrl += controller + "/" + methodName + "/";

                Log.e(TAG, "controller == " + controller);
                Log.e(TAG, "methodName == " + methodName);
                Log.e(TAG, "mUrl == " + mUrl);

                List<String> keys = new ArrayList<>();
                List<String> values = new ArrayList<>();

                // Segments after the controller and method alternate between keys at even indexes
                // and values at odd indexes. For example, [a, b, k1, v1, k2, v2] gives {k1=v1,
                // k2=v2}.
                for (int i = 2; i < str.length; i++) {
                    if (i % 2 == 0) {
                        Log.e(TAG, "keys == " + str[i]);
                        keys.add(str[i]);
                    } else {
                        Log.e(TAG, "values == " + str[i]);
                        values.add(str[i]);
                    }

                }

                // An odd number of trailing segments leaves a key with no value; in that case
                // nothing loads and only an error is logged.
                if (keys.size() == values.size()) {
                    Map<String, Object> maps = new HashMap<>();
                    for (int i = 0; i < keys.size(); i++) {
                        // If a key repeats, the map keeps its last value.
                        maps.put(keys.get(i), values.get(i));
                    }
                    WebSignData webSignSigns = SignUtils.getAddressAndHead(mUrl, maps);
                    Log.e(TAG, "url====" + webSignSigns.getUrl());
                    Log.e(TAG, "httpHeaders====" + webSignSigns.getHttpHeaders());
                    webView.loadUrl(webSignSigns.getUrl(), webSignSigns.getHttpHeaders());
                } else {
                    Log.e(TAG, "链接异常，检查链接拼接是否正确");
                }
            } else {
                webView.loadUrl(url);
            }
        } else {
            webView.loadUrl(url);
        }
    }

    private void loadLocalPage(WebView webView, String url) {
        // Relative names resolve inside the app's assets. The result does not start with http, so
        // it loads directly.
        loadWebPage(webView, "file:///android_asset/" + url);
    }

    /**
     * @param url 拨号引用
     */
    private void callPhone(Context context, String url) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse(url);
        intent.setData(data);
        context.startActivity(intent);
    }

    public void startWebActivity(Context context, String url) {
        startWebActivity(context, url, null);
    }

    public void startWebActivity(Context context, String url, String title) {
        startWebActivity(context, new WebData(url, title));
    }

    /**
     * The WebData is passed as the Parcelable extra named "WebData".
     */
    public void startWebActivity(Context context, WebData webData) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WebData", webData);
        context.startActivity(intent);
    }
    /**
     * Builds the same intent as startWebActivity but returns it to the caller without starting it.
     */
    public Intent setIntnet(Context context, WebData webData){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WebData", webData);
        return intent;
    }
}
