/*
 * Shows the web page named by the launching intent's "url" extra under a top bar titled by its
 * "title" extra. Back presses step through the web view's history before the activity closes.
 * initView builds the page jump manager and installs a web view client whose callback is built on
 * this activity, and initData then loads the page. A missing or empty url leaves the web view
 * blank.
 */
package com.module.my.controller.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.PageJumpManager;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.my.controller.other.QuestionAnswerWebViewClient;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的问答网页："url"、"title"。页面里的链接由 QuestionAnswerWebViewClient 处理：
 * 问题详情用 pageJumpManager 打开，本页的其它列表用 LodUrl 在这里加载
 */
public class QuestionAnswerActivity extends YMBaseWebViewActivity {

    /**
     * Public so code outside the activity, given this activity, can reach it. Created in initView
     * and null before that.
     */
    public PageJumpManager pageJumpManager;
    private CommonTopBar mTop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    @Override
    protected void initView() {
        super.initView();
        pageJumpManager = new PageJumpManager(this);
        mTop = findViewById(R.id.question_answer_top);
        mTop.setCenterText(getIntent().getStringExtra("title"));
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        BaseWebViewClientMessage webViewClient = new BaseWebViewClientMessage(mContext);
        // The message client gets a callback built on this activity before the client is installed
        // on the web view.
        webViewClient.setBaseWebViewClientCallback(new QuestionAnswerWebViewClient(this));
        mWebView.setWebViewClient(webViewClient);
        FrameLayout container = findViewById(R.id.question_answer_container);
        container.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    /**
     * 在本页加载另一个地址，flag 随参数带上
     */
    public void LodUrl(String url, String flag) {
        // flag is sent only when non-empty, so LodUrl(url, "") and LodUrl(url, null) both load url
        // with an empty parameter map.
        Map<String, Object> maps = new HashMap<>();
        if (!TextUtils.isEmpty(flag)) {
            maps.put("flag", flag);
        }
        loadUrl(url, maps);
    }

    @Override
    public void onBackPressed() {
        // The top bar's back button calls this too, so both the button and the system back key
        // step through web history first and close the activity only when no history is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
