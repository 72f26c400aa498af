/*
 * Shows one community tab as a web page. The tag URL passed to newInstance is loaded into the base
 * fragment's WebView, which initView places inside a nested scroll view under a pull-to-refresh
 * layout. Pull-to-refresh reloads the same URL, and the spinner stops when progress reaches 100.
 * Links the base class hands to ymShouldOverrideUrlLoading are never loaded in place: they go to
 * BaseWebViewClientMessage or WebUrlTypeUtil. The message object's otherJump callback feeds
 * showWebDetail, which opens a doctor page or a diaries-and-posts page from the link's parsed
 * parameters.
 */
package com.module.community.controller.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.module.base.view.YMBaseWebViewFragment;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.model.bean.HomeCommunityTagData;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * 社区模块---WebView
 */
public class CommunityWebViewFragment extends YMBaseWebViewFragment {

    @BindView(R.id.community_web_view)
    SmartRefreshLayout mRefreshWebView;
    @BindView(R.id.community_web_view_nested)
    NestedScrollView mWebViewNested;

    private String TAG = "CommunityWebViewFragment";

    /**
     * Read from the "data" argument in onCreate; initWebVeiw dereferences it, so the fragment has
     * to come from newInstance.
     */
    private HomeCommunityTagData mData;
    private BaseWebViewClientMessage clientManager;

    public CommunityWebViewFragment() {
    }

    public static CommunityWebViewFragment newInstance(HomeCommunityTagData data) {
        CommunityWebViewFragment fragment = new CommunityWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) mData = getArguments().getParcelable("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_community;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View rootView) {
        clientManager = new BaseWebViewClientMessage(mContext);
        // mWebView comes from the base class. Adding it here requires that it has no parent yet,
        // since a view cannot sit under two parents.
        mWebViewNested.addView(mWebView);

        //下拉刷新
        mRefreshWebView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initWebVeiw();
            }
        });

        // Links the message object does not handle itself reach otherJump, and any exception from
        // showWebDetail is only printed.
        clientManager.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String url) {
                try {
                    showWebDetail(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        initWebVeiw();
    }

    /**
     * 跳转详情
     *
     * @param detailurl
     */
    private void showWebDetail(String detailurl) {
        // parserPagrms fills jsonObject from the link's parameters, and getString throws when a
        // key is absent. A missing "type" ends in the outer catch, while a failure inside the type
        // "1" branch is caught there and the type "6" check still runs.
        try {
            ParserPagramsForWebUrl parser = new ParserPagramsForWebUrl();
            parser.parserPagrms(detailurl);
            JSONObject object = parser.jsonObject;
            if (object.getString("type").equals("1")) {
                try {
                    String id = object.getString("id");
                    Intent intent = new Intent();
                    intent.putExtra("docId", id);
                    intent.setClass(mContext, DoctorDetailsActivity592.class);

                    String docname = object.getString("docname");
                    // docname arrives URL-encoded and is decoded as UTF-8; for example "a+b"
                    // becomes "a b".
                    docname = URLDecoder.decode(docname, "utf-8");
                    intent.putExtra("docName", docname);
                    intent.putExtra("partId", "");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (object.getString("type").equals("6")) {
                String link_s = object.getString("link");
                String id = object.getString("_id");
                Intent intent = new Intent();
                intent.setClass(mContext, DiariesAndPostsActivity.class);
                intent.putExtra("url", link_s);
                intent.putExtra("qid", id);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean ymShouldOverrideUrlLoading(WebView mWebView, String str) {
        Log.e(TAG, "url === " + str);
        // Links starting with "type" go to clientManager.showWebDetail and all others to
        // WebUrlTypeUtil. Returning true means the WebView itself never navigates to the link.
        if (str.startsWith("type")) {
            clientManager.showWebDetail(str);
        } else {
            WebUrlTypeUtil.getInstance(mContext).urlToApp(str, "0", "0");
        }
        return true;
    }

    @Override
    protected void onYmProgressChanged(WebView view, int newProgress) {
        // The refresh spinner stops only at full progress; the super call keeps the base class's
        // own progress handling.
        if (newProgress == 100) {
            mRefreshWebView.finishRefresh();
        }
        super.onYmProgressChanged(view, newProgress);
    }

    @Override
    protected void initData(View rootView) {

    }

    //WebView加载
    private void initWebVeiw() {
        // Both the first load in initView and every pull-to-refresh reload this same tag URL.
        String urlActivity = mData.getUrl();
        loadUrl(urlActivity);
    }

}
