/*
 * Shows one fixed web page in a web view under a top bar. The bar starts with a fixed title and
 * takes the page's own title once the page reports it.
 */
package com.module.my.controller.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.netWork.FinalConstant1;
import com.nordarel.xinxuan.R;

/**
 * 赔付基本规则的网页（网页链接 type 448 打开，不带参数）
 */
public class PeifuBasicWebActivity extends YMBaseWebViewActivity {

    /**
     * Built from the shared base URL with no parameters appended; initData loads it exactly as is.
     */
    private static final String PEIFU_BASIC = FinalConstant1.BASE_VER_URL + "/tao/peifu/";

    private CommonTopBar mTop;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_peifu_basic_web;
    }

    @Override
    protected void initView() {
        super.initView();
        mTop = findViewById(R.id.peifu_casic_top);
        mTop.setCenterText("赔付说明");
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The client is set before the view is attached to the layout and before initData loads
        // the page.
        mWebView.setWebViewClient(new BaseWebViewClientMessage(mContext));
        LinearLayout content = findViewById(R.id.wan_beautifu_linearlayout3);
        // The web view is added to the content container at full width and height.
        content.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        loadUrl(PEIFU_BASIC);
    }

    @Override
    protected void onYmReceivedTitle(WebView view, String title) {
        // Replaces the initial fixed title whenever the loaded page reports a title.
        mTop.setCenterText(title);
    }
}
