/*
 * Shows one of several wallet web pages in a WebView. initView sets the title from the intent,
 * enables scripts and fits the page to the screen width. initData chooses the address from the
 * "jump_type" extra, adds optional query values, and loads the signed address with the request
 * headers returned by SignUtils. Back walks the page history before closing the screen.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.module.commonview.view.CommonTopBar;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 钱包的网页页面："jump_type" 选页面，"title" 是标题。
 * 1、5 钱包明细（5 从网页来，带 flag、source），2 常见问题说明，3 提现说明，4 提现协议
 */
public class WalletMingxiActivity extends YMBaseActivity {

    /**
     * Base address for the wallet pages; each case in initData appends a page name.
     */
    private static final String WALLET = "https://user.sitehost.example/" + FinalConstant.VER + "/wallet/";

    @BindView(R.id.wallet_mingxi_title)
    CommonTopBar mWalletMingxiTitle;
    @BindView(R.id.wallet_webview)
    WebView mWalletWebview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_mingxi;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        mWalletMingxiTitle.setCenterText(getIntent().getStringExtra("title"));
        mWalletMingxiTitle.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        WebSettings settings = mWalletWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        // Together with overview mode, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWalletWebview.setWebViewClient(new BaseWebViewClientMessage(mContext));
    }

    @Override
    protected void initData() {
        String jumpType = getIntent().getStringExtra("jump_type");
        Map<String, Object> maps = new HashMap<>();
        String url;
        // A missing jump_type is treated as "1"; "1" and any unrecognised value fall to the
        // default detail page.
        switch (jumpType == null ? "1" : jumpType) {
            case "2":
                url = WALLET + "question/";
                break;
            case "3":
                url = WALLET + "explain/";
                break;
            case "4":
                // The agreement page uses a separate fixed address rather than the WALLET base.
                url = FinalConstant.WALLET_HTTP;
                break;
            case "5":
                url = WALLET + "detail/";
                // Only case "5" passes flag and source; the other detail path sends no parameters.
                putIfSet(maps, "flag", getIntent().getStringExtra("flag"));
                putIfSet(maps, "source", getIntent().getStringExtra("source"));
                break;
            default:
                url = WALLET + "detail/";
                break;
        }
        // The address and parameters are turned into a final URL plus headers, and both are passed
        // to loadUrl so the headers go with the first request.
        WebSignData webSignData = SignUtils.getAddressAndHead(url, maps);
        mWalletWebview.loadUrl(webSignData.getUrl(), webSignData.getHttpHeaders());
    }

    /**
     * Skips both null and "" values, so absent extras add no empty query keys.
     */
    private void putIfSet(Map<String, Object> maps, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            maps.put(key, value);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous wallet page first and only leaves the screen when the history
        // is empty.
        if (mWalletWebview.canGoBack()) {
            mWalletWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
