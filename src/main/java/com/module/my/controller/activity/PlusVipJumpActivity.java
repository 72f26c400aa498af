/*
 * Shows a PLUS membership web page chosen by the link passed in the intent, with pull-to-refresh
 * and a back button that returns a result to the caller. The link's path segments from the fourth
 * on are read as key/value pairs into hashMap, which every no-argument loadUrl sends along with
 * mUrl. Refresh, the client's reload callback, some activity results and type 531 links all reload
 * this way, and a 531 link first replaces both mUrl and hashMap. Other command links load a
 * one-off page with a flag, or confirm an address through an API call and finish with result 102.
 * On coupon-center pages the top bar offers a WEIXIN mini-program share.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.refresh.MyPullRefresh;
import com.module.base.refresh.refresh.RefreshListener;
import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.BaseWebViewReload;
import com.module.my.model.api.MemberUsersureaddressApi;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.netWork.netWork.WebSignData;
import com.quicklyack.constant.FinalConstant;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

import org.json.JSONObject;

public class PlusVipJumpActivity extends YMBaseWebViewActivity{
    private String TAG = "PlusVipJumpActivity";
    @BindView(R.id.activity_plus_vip_jump)
    MyPullRefresh mPlusVipJump;
    @BindView(R.id.plus_vip_jump_top)
    CommonTopBar mTop;
    private String mUrl;
    /**
     * Load parameters sent by each no-argument loadUrl; rebuilt from the link in initView and on
     * type 531.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    private BaseWebViewClientMessage clientManager;
    private MemberUsersureaddressApi memberUsersureaddressApi;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus_vip_jump;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        // The link extra must be present: getStringExtra returns null without it, and split would
        // then throw.
        String[] split = link.split("/");
        // 从第 4 段起按 key/value 成对放入参数
        for (int i = 3; i < split.length; i+=2) {
            // The bound check drops a trailing key with no value, so "…/id/7/flag" keeps only id.
            if (i+1 < split.length) {
                hashMap.put(split[i],split[i+1]);
            }
        }

        // A "/" is inserted before link here, whereas the 531 and 64991 branches append link
        // directly after VER.
        mUrl = "https://web.shop.example/" + FinalConstant.VER + "/" + link;
        mPlusVipJump.addView(mWebView);
        loadUrl();
        // A pull re-runs the same load, and onYmProgressChanged closes the spinner at 100%.
        mPlusVipJump.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadUrl();
            }
        });
        // The left button goes through onBackPressed, so closing from the top bar also reports
        // result 100.
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // Used only by type 6493 links to confirm an address.
        memberUsersureaddressApi = new MemberUsersureaddressApi();
        clientManager = new BaseWebViewClientMessage(mContext);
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
        //设置重新加载的刷新事件
        clientManager.setBaseWebViewReload(new BaseWebViewReload() {
            @Override
            public void reload() {

                loadUrl();
            }
        });
        // mUrl must already be set by initView when this runs. The share button is decided once
        // here, so a later 531 load that changes mUrl does not re-check it.
        if (mUrl.contains("/coupons/center/")){
            mTop.setRightImgVisibility(View.VISIBLE);
            mTop.setRightImageClickListener(new CommonTopBar.ClickCallBack() {
                @Override
                public void onClick(View view) {
                    setShare();
                }
            });
        }else {
            mTop.setRightImgVisibility(View.GONE);
        }
    }

    @Override
    protected boolean ymShouldOverrideUrlLoading(WebView view, String url) {
        // Only navigations from a tapped element (nonzero hit type) are intercepted and consumed;
        // type 0 (UNKNOWN_TYPE) navigations go to the base handling.
        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        int hitType = hitTestResult.getType();
        Log.e(TAG, "hitTestResult == " + hitTestResult);
        Log.e(TAG, "hitType == " + hitType);
        Log.e(TAG, "url == " + url);


        if (hitType != 0) {
            if (url.startsWith("type")) {
                clientManager.showWebDetail(url);
            } else {
                WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
            }

            return true;
        } else {
            return super.ymShouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    protected void onYmReceivedTitle(WebView view, String title) {
        super.onYmReceivedTitle(view, title);
        // A null or empty title falls back to the fixed default heading.
        if (!TextUtils.isEmpty(title)) {
            mTop.setCenterText(title);
        } else {
            mTop.setCenterText("PLUS会员权益");
        }
    }

    @Override
    protected void onYmProgressChanged(WebView view, int newProgress) {
        // finishRefresh runs for every load that reaches 100%, including loads not started by a
        // pull.
        if (newProgress == 100) {
            //加载好之后关闭刷新
            mPlusVipJump.finishRefresh();
        }
        super.onYmProgressChanged(view, newProgress);
    }

    /**
     * Acts on a parsed command link by its type value; unlisted types are ignored. A missing key
     * makes getString throw, and otherJump catches and prints it.
     */
    private void showWebDetail(String urlStr) throws Exception {

        Log.e(TAG, "urlStr == " + urlStr);
        ParserPagramsForWebUrl parserPagramsForWebUrl= new ParserPagramsForWebUrl();
        parserPagramsForWebUrl.parserPagrms(urlStr);
        JSONObject jsonObject = parserPagramsForWebUrl.jsonObject;
        String type = jsonObject.getString("type");
        switch (type) {
            case "531": {
                // The old pairs are cleared so keys from the previous page are not sent with the
                // new load.
                hashMap.clear();
                String link = jsonObject.getString("link");
                Log.e(TAG, "link531 == " + link);
                String[] split = link.split("/");
                for (int i = 3; i < split.length; i+=2) {
                    if (i+1 < split.length) {
                        hashMap.put(split[i],split[i+1]);
                    }
                }
                // mUrl is replaced too, so later refreshes and reloads stay on the new page.
                mUrl = "https://web.shop.example/" + FinalConstant.VER + link;
                loadUrl();

                break;
            }

            case "64991": {
                Log.e("tamade","64991 hahahah");
                String link = jsonObject.getString("link");
                String url = "https://web.shop.example/" + FinalConstant.VER + link;
                // For "/a/b/c/9", split counts an empty first segment, so flag is "9". This page
                // loads through the three-argument loadUrl below and leaves mUrl and hashMap
                // unchanged, so a refresh returns to the earlier page.
                String[] array = link.split("/");
                HashMap<String, Object> map = new HashMap<>();
                map.put("flag", array[4]);
                loadUrl(mWebView,url, map);
                break;
            }

            case "6493" :
                memberUsersureaddressApi.addData("address_id",jsonObject.getString("address_id"));
                memberUsersureaddressApi.addData("id",jsonObject.getString("id"));
                // Only a response with code "1" sets result 102 and closes the activity; any other
                // code leaves the page open with no message.
                memberUsersureaddressApi.getCallBack(mContext, memberUsersureaddressApi.getUsersureaddresstHashMap(), new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {
                        if ("1".equals(serverData.code)) {
                            Intent intent = new Intent();

                            setResult(102,intent);
                            finish();
                        }
                    }
                });
                break;
        }
    }
    /**
     * Loads mUrl with the current hashMap through the base class's two-argument loadUrl.
     */
    private void loadUrl() {
        Log.e(TAG,"mUrl === "+mUrl);
        Log.e(TAG,"hashMap === "+hashMap.toString());
        loadUrl(mUrl, hashMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG,"requestCode === "+requestCode);
        Log.e(TAG,"resultCode === "+resultCode);
        // The page reloads only after result 101 for request 100 or result 102 for request 105;
        // any other pair leaves it as is.
        switch (requestCode){
            case 100:
                if (resultCode == 101) {
                    loadUrl();
                }
                break;
            case 105:
                if (resultCode == 102) {
                    loadUrl();
                }
                break;
        }
    }

    /**
     * 分享
     */
    private void setShare() {
        final MyUMShareListener listener = new MyUMShareListener(mContext);
        // Without the WEIXIN client installed, a toast is shown and nothing is shared.
        if (!UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(mContext, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = "https://m.shop.example/";
        // The share is a mini-program card: thumb, title and description form the card, path is
        // the page inside the mini program, and userName names the mini program.
        UMMin umWeb = new UMMin(url);
        UMImage umImage = new UMImage(mContext, "https://img.shop.example/tag/1537175266b8740.jpg");
        umWeb.setThumb(umImage);
        umWeb.setTitle("领券中心");

        umWeb.setDescription("海量神券免费领，变美再也不用担心剁手啦");
        umWeb.setPath("pages/lottery-active/get-coupon/get-coupon");
        umWeb.setUserName("YOUR_MINI_PROGRAM_ID");

        ShareAction action = new ShareAction(mContext);
        action.withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .share();

        // The result listener only shows a short toast for success or for failure.
        listener.setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
            @Override
            public void onShareResultClick(SHARE_MEDIA platform) {
                mFunctionManager.showShort("分享成功");
            }

            @Override
            public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {
                mFunctionManager.showShort("分享失败");
            }
        });
    }
    /**
     * Signs the URL and parameters with SignUtils.getAddressAndHead, then loads the signed URL
     * with its headers straight into the given web view, leaving mUrl and hashMap untouched.
     */
    public void loadUrl(WebView webView, String url, HashMap<String, Object> jsonObject) {
        Log.e(TAG, "url111====" + url);
        Log.e(TAG, "mSingStr====" + jsonObject);
        WebSignData singWeb = SignUtils.getAddressAndHead(url, jsonObject);
        Log.e(TAG, "url====" + singWeb.getUrl());
        Log.e(TAG, "httpHeaders====" + singWeb.getHttpHeaders());
        webView.loadUrl(singWeb.getUrl(), singWeb.getHttpHeaders());
    }

    @Override
    public void onBackPressed() {
        // Every back exit reports result code 100; a confirmed address finishes without this and
        // reports 102. setResult keeps only the last value set before finishing.
        Intent intent = new Intent();
        setResult(100,intent);
        super.onBackPressed();
    }
}
