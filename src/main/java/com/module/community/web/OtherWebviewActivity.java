/*
 * Activity that shows a WebView inside a layout with a top bar and loads the URL passed in the
 * launching intent. Each loadUrl overload sends its arguments through SignUtils, which returns a
 * WebSignData. The URL and HTTP headers from that WebSignData are handed to the WebView, so pages
 * load with signing data rather than the bare URL.
 */
package com.module.community.web;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.nordarel.xinxuan.R;

import java.util.Map;

public class OtherWebviewActivity extends YMBaseWebViewActivity {

    @BindView(R.id.plus_vip_top)
    CommonTopBar mTop;
    @BindView(R.id.plus_vip_container)
    FrameLayout webViewContainer;
    String url = "";

    @Override
    protected void initView() {
        super.initView();
        // Attaches the WebView inherited from the base class to the container bound from the
        // layout.
        webViewContainer.addView(mWebView);
    }

    @Override
    protected void initData() {
        // A missing "url" extra leaves url null, and that null is passed on to loadUrl unchanged.
        url = getIntent().getStringExtra("url");
        loadUrl(url);
    }

    /**
     * 对接加签方法
     *
     * @param url
     * @param maps
     * @param headerMaps
     */
    @Override
    protected void loadUrl(String url, Map<String, Object> maps, Map<String, Object> headerMaps) {
        // The WebView loads the signed address with the extra headers, not the url argument
        // itself.
        WebSignData webSignData = SignUtils.getAddressAndHead(url, maps, headerMaps);
        mWebView.loadUrl(webSignData.getUrl(), webSignData.getHttpHeaders());
    }

    /**
     * 对接加签方法
     *
     * @param url
     * @param maps
     */
    @Override
    protected void loadUrl(String url, Map<String, Object> maps) {
        WebSignData webSignSigns = SignUtils.getAddressAndHead(url, maps);
        mWebView.loadUrl(webSignSigns.getUrl(), webSignSigns.getHttpHeaders());
    }

    /**
     * 对接加签方法
     *
     * @param url
     */
    @Override
    protected void loadUrl(String url) {
        WebSignData webSignData = SignUtils.getAddressAndHead(url);
        mWebView.loadUrl(webSignData.getUrl(), webSignData.getHttpHeaders());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus_vip;
    }
}
