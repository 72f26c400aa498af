/*
 * Hosts a web page from the site's task area inside a pull-to-refresh container. initView works
 * out the page address and query parameters either from a ParamsMap passed under PARAMS or from a
 * plain "link" extra. It then sets up the title bar, the script bridge and the WebView. initData
 * loads baseUrl with maps, and is called again by pull-to-refresh, whose spinner stops when
 * loading reaches 100 percent. Back navigates the WebView's history before leaving the screen.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.my.controller.other.ParamsMap;
import com.module.my.controller.other.SignCallBack;
import com.quicklyack.constant.FinalConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 签到、任务中心的网页："link" 是站内路径（如 /task/checkinpage/），
 * 从网页跳来时参数在 "params"（ParamsMap）里：link 的前两段是地址，其余成对是参数，isHide 为 "1" 时隐藏标题栏。
 * 网页通过 SignCallBack（"android"）开关签到提醒。
 */
public class SignWebActivity extends YMBaseWebViewActivity {

    /**
     * Extras key under which a serialized ParamsMap is expected.
     */
    public static final String PARAMS = "params";

    @BindView(R.id.sign_paent_container)
    RelativeLayout signPaentContainer;
    @BindView(R.id.wan_beautiful_web_back)
    RelativeLayout wanBeautifulWebBack;
    @BindView(R.id.wan_beautifu_docname)
    TextView wanBeautifuDocname;
    @BindView(R.id.sign_container)
    RelativeLayout signContainer;
    @BindView(R.id.sign_web_view)
    SmartRefreshLayout signWebView;

    /**
     * Starts as the site root plus the version segment; initView appends the path to it once, so
     * calling initView a second time would append the path twice.
     */
    private final StringBuilder baseUrl = new StringBuilder("https://xin.sitehost.example/" + FinalConstant.VER);
    /**
     * Query parameters passed to loadUrl along with baseUrl.
     */
    private final Map<String, Object> maps = new HashMap<>();
    /**
     * Stays null unless the ParamsMap carries "isHide"; null keeps the title bar visible.
     */
    private String isHide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_web;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle and a missing ParamsMap are treated the same way and lead to the
        // "link" extra branch.
        ParamsMap paramsMap = bundle == null ? null : (ParamsMap) bundle.getSerializable(PARAMS);
        if (paramsMap != null && paramsMap.getMap() != null) {
            for (Map.Entry<String, String> entry : paramsMap.getMap().entrySet()) {
                String val = entry.getValue();
                if ("link".equals(entry.getKey())) {
                    if (val != null) {
                        // Example: "/task/checkinpage/id/5" splits into "", "task", "checkinpage",
                        // "id", "5"; index 0 is the empty part before the leading slash and is
                        // skipped.
                        String[] split = val.split("/");
                        for (int i = 1; i < split.length; i++) {
                            // The first two segments become the path, so the example gives baseUrl
                            // ending in "/task/checkinpage".
                            if (i <= 2) {
                                baseUrl.append("/").append(split[i]);
                            } else if (i + 1 < split.length) {
                                maps.put(split[i], split[++i]);
                            }
                        }
                        // The trailing slash is added once after the path segments.
                        baseUrl.append("/");
                    }
                } else if ("isHide".equals(entry.getKey())) {
                    isHide = val;
                } else {
                    // Any other entry is passed through unchanged as a query parameter.
                    maps.put(entry.getKey(), val);
                }
            }
        } else {
            String link = getIntent().getStringExtra("link");
            // The link is appended as given, so it needs its own leading slash;
            // "/task/checkinpage/" is used when none is passed.
            baseUrl.append(link == null ? "/task/checkinpage/" : link);
        }

        // Only the exact string "1" hides the bar.
        signPaentContainer.setVisibility("1".equals(isHide) ? View.GONE : View.VISIBLE);
        ((ViewGroup.MarginLayoutParams) signPaentContainer.getLayoutParams()).topMargin = statusbarHeight;

        mWebView.setWebViewClient(new BaseWebViewClientMessage(mContext));
        // Pages reach SignCallBack under the name "android", which is how the page toggles the
        // check-in reminder.
        mWebView.addJavascriptInterface(new SignCallBack(this, mWebView), "android");
        // The WebView is placed in the container to fill it.
        signContainer.addView(mWebView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        wanBeautifulWebBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        signWebView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads the same address and parameters.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        loadUrl(baseUrl.toString(), maps);
    }

    @Override
    protected void onYmProgressChanged(WebView view, int newProgress) {
        // Ends the refresh spinner only on a complete load, so partial progress updates leave it
        // running.
        if (newProgress == 100) {
            signWebView.finishRefresh();
        }
    }

    @Override
    protected void onYmReceivedTitle(WebView view, String title) {
        // The title bar shows the page's own document title.
        wanBeautifuDocname.setText(title);
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first, and the activity only closes when there is
        // nothing left to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
