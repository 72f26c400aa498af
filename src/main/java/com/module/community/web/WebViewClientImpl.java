/*
 * WebViewClient that takes over each navigation and decides where it goes. Links starting with
 * "type" are parsed into app actions, and .apk links and other non-http schemes are handed to
 * other apps. http links go to WebUrlTypeUtil. shouldOverrideUrlLoading returns true on every
 * path, so the WebView itself follows no link it receives here.
 */
package com.module.community.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.WebUrlTypeUtil;

import java.util.List;

/**
 * WebView实现类
 */
public class WebViewClientImpl extends WebViewClient {
    private String TAG = "WebViewClientImpl";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e(TAG, "url == " + url);
        // A null view or url is still reported as handled, so nothing loads.
        if (view == null || url == null) return true;
        Context context = view.getContext();

        if (url.startsWith("type")) {
            // Links starting with "type" are handled only when the WebView's context is an
            // Activity.
            if (context instanceof Activity) {
                webUrlLoading(view, url);
            }
        } else if (url.endsWith(".apk")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } else if (url.startsWith("http")) {
            WebUrlTypeUtil.getInstance(context).urlToApp(url);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Only starts an intent that some installed activity can resolve, which avoids
            // ActivityNotFoundException.
            if (isInstall(context, intent)) {
                context.startActivity(intent);
            }
        }

        return true;
    }

    private void webUrlLoading(WebView webView, final String urls) {
        try {
            WebUrlData webUrlData = WebViewUrlLoading.getInstance().parserPagrms(urls);
            switch (webUrlData.getType()) {

                case "531":
                case "64991":
                    // A missing link throws at startsWith; the catch below then shows the detail
                    // page instead.
                    String link = webUrlData.getParameter().get("link");
                    // A relative link becomes absolute on the first listed host plus the version,
                    // and a host WebViewActivity gets its WebData url updated to match.
                    if (!link.startsWith("http")) {
                        link = "https://xin.sitehost.example/" + FinalConstant.VER + link;
                        Context context = webView.getContext();
                        if (context instanceof WebViewActivity) {
                            ((WebViewActivity) context).mWebData.url = link;
                        }
                    }
                    WebUtil.getInstance().loadPage(webView, link);
                    break;
                default:
                    WebViewUrlLoading.getInstance().showWebDetail(webView, urls);
                    break;
            }
        } catch (Exception e) {
            // Any failure to parse or handle the link falls back to showWebDetail with the raw
            // URL.
            WebViewUrlLoading.getInstance().showWebDetail(webView, urls);
        }
    }

    private boolean isInstall(Context context, Intent intent) {
        //获取PackageManager
        PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity can handle the intent.
        return resolveInfo.size() > 0;
    }
}
