/*
 * Web page activity that puts the base class's web view into a container under a top bar, loads
 * the URL passed in the intent and shows each page title in the bar. Optional intent colours tint
 * the bar and its title. tel: links open the dialer, all other links stay in this web view, and
 * back steps through web history before leaving.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

/**
 * 积分商城网页："url" 是已登录的商城地址，"navColor"、"titleColor" 是标题栏和标题的颜色（#rrggbb）
 */
public class CreditActivity extends YMBaseWebViewActivity {

    private CommonTopBar mTop;
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initView() {
        super.initView();
        mTop = findViewById(R.id.credit_top);
        // An empty or absent url leaves the page blank, since initData loads only a non-empty one.
        mUrl = getIntent().getStringExtra("url");
        String navColor = getIntent().getStringExtra("navColor");
        String titleColor = getIntent().getStringExtra("titleColor");
        if (!TextUtils.isEmpty(navColor)) {
            // Takes forms Color.parseColor understands, e.g. #ff5c77 or #88ff5c77 with alpha.
            mTop.setBackgroundColor(Color.parseColor(navColor));
        }
        if (!TextUtils.isEmpty(titleColor)) {
            mTop.getTv_center().setTextColor(Color.parseColor(titleColor));
        }
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        FrameLayout container = findViewById(R.id.credit_container);
        container.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    protected boolean ymShouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the web view from loading the tel: URL itself; the dial screen
        // opens with the number filled in, but no call is placed.
        if (url.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            return true;
        }
        // 商城内的页面都留在这里打开
        return false;
    }

    @Override
    protected void onYmReceivedTitle(WebView view, String title) {
        mTop.setCenterText(title);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous web page while there is one, and closes the activity only from
        // the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
