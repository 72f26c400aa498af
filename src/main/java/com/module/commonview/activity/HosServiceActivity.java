/*
 * Shows a web page in a full-screen container under a top bar. The page address comes from the
 * "url" extra, the bar's center text follows the page's title, and the bar's left button acts as
 * back.
 */
package com.module.commonview.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.nordarel.xinxuan.R;

/**
 * 医院服务（赠送项目）的网页："url" 是网页给的地址，标题取网页标题，页面里的站内链接交给 BaseWebViewClientMessage
 */
public class HosServiceActivity extends YMBaseWebViewActivity {

    private CommonTopBar mTop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hos_service;
    }

    @Override
    protected void initView() {
        // The base setup runs first, and mWebView is only used after it.
        super.initView();
        mTop = findViewById(R.id.hos_service_top);
        mWebView.setWebViewClient(new BaseWebViewClientMessage(mContext));
        FrameLayout container = findViewById(R.id.hos_service_container);
        // The web view goes into the layout's container here and fills it in both directions.
        container.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // With no "url" extra nothing is loaded and the page stays blank.
        if (url != null) {
            loadUrl(url);
        }
    }

    @Override
    protected void onYmReceivedTitle(WebView view, String title) {
        mTop.setCenterText(title);
    }
}
