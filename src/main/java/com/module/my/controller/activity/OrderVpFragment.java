/*
 * Shows one tab of the user's orders as a web page, with the tab chosen by a flag string passed as
 * a fragment argument. newInstance stores the flag, onCreate reads it back, and onCreateView sets
 * up the WebView, its JavaScript bridge and its client, then loads the first page through LodUrl1.
 * LodUrl1 is the only place that builds a request: it signs the flag and optional page parameters
 * into a URL and headers. Pull-to-refresh and the no-network retry button both go through it
 * again, and onResume shows or hides the no-network layer each time the fragment comes back.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.module.base.refresh.refresh.MyPullRefresh;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.BaseWebViewTel;
import com.module.my.controller.other.MyOrdersWebViewClient;
import com.module.my.model.bean.OrderCallBack;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.SystemTool;

public class OrderVpFragment extends Fragment {
    /**
     * Argument key; the string saved under it is used as the order flag sent to the server, not
     * loaded as a URL.
     */
    private static final String KEY = "url";
    private WebView mWebView;


    private String mFlag;
    /**
     * Stays 1 in this code, so every pull-to-refresh asks for page 1.
     */
    private int page = 1;

    /**
     * fragment的Tag
     */
    public static final String TAG = "OrderVpFragment";
    private MyPullRefresh mPullRefresh;
    private String mYmClass = "";
    private BaseWebViewClientMessage baseWebViewClientMessage;

    private ViewGroup nowifiLy;
    private Button refreshBt;

    public static OrderVpFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, url);
        OrderVpFragment fragment = new OrderVpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments mFlag stays null and is put into the request params as null.
            mFlag = arguments.getString(KEY);
        }
    }

    @SuppressLint("JavascriptInterface")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_order_vp_item, container, false);

        RelativeLayout reContent = (RelativeLayout) parent.findViewById(R.id.fragment_order_vp_content);

        nowifiLy = (ViewGroup) parent.findViewById(R.id.order_no_wifi);
        refreshBt = (Button) parent.findViewById(R.id.refresh_bt);

        mPullRefresh = (MyPullRefresh) parent.findViewById(R.id.order_refresh);
        mWebView = (WebView) parent.findViewById(R.id.order_webview);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().supportMultipleWindows();
        mWebView.getSettings().setNeedInitialFocus(true);

        // Page scripts reach OrderCallBack through the global name "android".
        mWebView.addJavascriptInterface(new OrderCallBack(getActivity(), mWebView), "android");

        baseWebViewClientMessage = new BaseWebViewClientMessage(getActivity());
        baseWebViewClientMessage.setView(reContent);
        baseWebViewClientMessage.setParameter5983("0", "32", "32", "0");

        // Page navigation decisions go to MyOrdersWebViewClient; tel links are sent to telPhone
        // instead of being loaded.
        baseWebViewClientMessage.setBaseWebViewClientCallback(new MyOrdersWebViewClient(getActivity()));
        baseWebViewClientMessage.setBaseWebViewTel(new BaseWebViewTel() {
            @Override
            public void tel(WebView view, String telUrl) {
                telPhone(telUrl);
            }
        });
        mWebView.setWebViewClient(baseWebViewClientMessage);

        if (Build.VERSION.SDK_INT >= 21) {  //混合内容中只加载图片等被动内容，不加载脚本
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The first load leaves out the page parameter by passing an empty string.
        LodUrl1(FinalConstant.MY_ORDER, mFlag, "");
        mPullRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
                Log.e("OrderVpFragment", "11111");
            }

            @Override
            public void onMoveRefreshView(int offset) {
                Log.e("OrderVpFragment", "222222");
            }

            @Override
            public void onRefresh() {
                // Refresh sends the page number as a string, e.g. "1".
                LodUrl1(FinalConstant.MY_ORDER, mFlag, page + "");
            }
        });


        return parent;
    }

    @Override
    public void onResume() {
        super.onResume();
        //检测网络是否可用
        if (SystemTool.checkNet(getActivity())) {
            nowifiLy.setVisibility(View.GONE);
        } else {
            //无网络显示
            nowifiLy.setVisibility(View.VISIBLE);
        }
        // 无网络加载
        refreshBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                baseWebViewClientMessage.startLoading();
                // 判断是否有网络,有:布局隐藏 , 刷新web ; 无:弹无网络toast .
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long arg0) {
                    }

                    @Override
                    public void onFinish() {
                        if (SystemTool.checkNet(getActivity())) {
                            nowifiLy.setVisibility(View.GONE);
                            baseWebViewClientMessage.stopLoading();
                            // On success the list is loaded fresh without a page parameter, the
                            // same way as the first load.
                            LodUrl1(FinalConstant.MY_ORDER, mFlag, "");
                        } else {
                            baseWebViewClientMessage.stopLoading();
                            nowifiLy.setVisibility(View.VISIBLE);
                            ViewInject.toast("网络连接失败");
                        }
                    }
                }.start();
            }
        });
    }

    public void LodUrl1(String cloud_id, String flag, String page) {
        // The pull-refresh spinner is closed at once, and the client's own loading indicator then
        // tracks the page load.
        baseWebViewClientMessage.startLoading();
        mPullRefresh.finishRefresh();

        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("flag", flag);
        // An empty string means "no page": "" sends only flag, while "1" sends flag and page=1.
        if (!page.equals("")) {
            params.put("page", page);
        }
        // SignUtils combines the cloud_id endpoint and the params into the final URL and the
        // request headers.
        WebSignData sign = SignUtils.getAddressAndHead(cloud_id, params);
        if (mWebView != null) {
            Log.d("OrderVpFragment", "url:==" + sign.getUrl());
            // Passing the headers here is what sends them along with the signed URL.
            mWebView.loadUrl(sign.getUrl(), sign.getHttpHeaders()); // 它就会显示该url的网站
        }
    }


    /**
     * Reloads whatever page is showing without rebuilding the signed request.
     */
    public void webReload() {
        if (mWebView != null) {
            baseWebViewClientMessage.startLoading();
            mWebView.reload();
        }
    }


    private void telPhone(String telUrl) {

        // Strips the scheme and then re-encodes the number, e.g. "tel:123 456" → "123 456" →
        // "tel:123%20456".
        String phone = telUrl.replace("tel:", "");
        ViewInject.toast("正在拨打中·····");
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
