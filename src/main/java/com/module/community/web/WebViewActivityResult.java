/*
 * Singleton that, for three request and result code pairs, searches the activity's view tree from
 * the decor view and reloads the first WebView it finds. Any other pair, a null activity or a
 * window with no WebView does nothing.
 */
package com.module.community.web;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.module.other.other.RequestAndResultCode;

/**
 * 网页里打开的原生页面带着结果回来时（改了收货地址 100/101、选了城市 1001/1002、
 * 完善了个人信息 888/888），重新加载当前页面的网页，让网页显示新的状态
 */
public class WebViewActivityResult {

    private static final WebViewActivityResult INSTANCE = new WebViewActivityResult();

    private WebViewActivityResult() {
    }

    public static WebViewActivityResult getInstance() {
        return INSTANCE;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Both codes of a pair must match. Request 100 with result 101 reloads, while request 100
        // with result 888 does not.
        boolean changed = (requestCode == 100 && resultCode == 101)
                || (requestCode == RequestAndResultCode.WEB_VIEW_REQUEST_CODE && resultCode == RequestAndResultCode.CITY_RESULT_CODE)
                || (requestCode == 888 && resultCode == 888);
        if (changed && activity != null) {
            WebView webView = findWebView(activity.getWindow().getDecorView());
            if (webView != null) {
                webView.reload();
            }
        }
    }

    private WebView findWebView(View view) {
        // Checked before ViewGroup because WebView is itself a ViewGroup. A WebView is returned,
        // not searched inside.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth first in child order: a WebView under an earlier child wins over one in a
                // later sibling.
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
