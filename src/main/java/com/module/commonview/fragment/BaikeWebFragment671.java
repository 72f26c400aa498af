package com.module.commonview.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.module.base.view.YMBaseWebViewFragment;
import com.module.commonview.module.bean.VideoShareData;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

/**
 * The "图文详情" tab of an encyclopedia entry: its web page. In-app links go to the shared web
 * client; other links open in the app, a video with the entry's share data.
 */
public class BaikeWebFragment671 extends YMBaseWebViewFragment {

    private String mId;
    private BaseWebViewClientMessage clientManager;
    private VideoShareData mVideoShareData;

    /**
     * @param id             the entry
     * @param url            its page
     * @param videoShareData how a video opened from the page is shared
     */
    public static BaikeWebFragment671 newInstance(String id, String url, VideoShareData videoShareData) {
        BaikeWebFragment671 fragment = new BaikeWebFragment671();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        // Kept in a field rather than the arguments, so a fragment recreated by the system has it
        // null.
        fragment.mVideoShareData = videoShareData;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baike_web671;
    }

    @Override
    protected void initView(View view) {
        // Arguments exist only when the fragment is made through newInstance.
        mId = getArguments().getString("id");
        clientManager = new BaseWebViewClientMessage(mContext);
        FrameLayout container = view.findViewById(R.id.baike_web_container);
        container.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData(View view) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", mId);
        // The entry id is sent along with the page URL.
        loadUrl(getArguments().getString("url"), maps);
    }

    @Override
    protected boolean ymShouldOverrideUrlLoading(WebView view, String url) {
        // Links starting with "type" go to the shared client. Everything else goes to urlToApp
        // with "0", the entry id and the share data.
        if (url.startsWith("type")) {
            clientManager.showWebDetail(url);
        } else {
            WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", mId, mVideoShareData);
        }
        // Always true, so the WebView itself never follows a link.
        return true;
    }
}
