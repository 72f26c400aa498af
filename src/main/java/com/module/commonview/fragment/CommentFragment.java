/*
 * Web tab that loads the "url" argument with whichever of the three query arguments are present.
 * The page's in-app links, those starting with "type", are passed to WebViewUrlLoading with this
 * fragment's web view.
 */
package com.module.commonview.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.module.base.view.YMBaseWebViewFragment;
import com.module.community.web.WebViewUrlLoading;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

/**
 * A product's reviews page over its detail: loads "url" with the "sort", "flag" and "tao_id" it
 * is given; the page's in-app links go to WebViewUrlLoading.
 */
public class CommentFragment extends YMBaseWebViewFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView(View view) {
        // The shared web view from the base fragment is placed into this layout's container,
        // filling it.
        FrameLayout container = view.findViewById(R.id.comment_fragment_container);
        container.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData(View view) {
        HashMap<String, Object> maps = new HashMap<>();
        for (String key : new String[]{"sort", "flag", "tao_id"}) {
            String value = getArguments().getString(key);
            // Missing arguments are left out of the map instead of being sent as null values.
            if (value != null) {
                maps.put(key, value);
            }
        }
        loadUrl(getArguments().getString("url"), maps);
    }

    @Override
    protected boolean ymShouldOverrideUrlLoading(WebView view, String url) {
        // Links starting with "type" are handled here and reported as taken over.
        if (url.startsWith("type")) {
            WebViewUrlLoading.getInstance().showWebDetail(mContext, view, url);
            return true;
        }
        // For any other URL this fragment returns false and does not take it over.
        return false;
    }
}
