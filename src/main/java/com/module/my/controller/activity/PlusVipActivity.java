/*
 * Hosts the PLUS membership web page in the base activity's web view and answers the page's
 * command links. initView attaches the web view to its container and loads a fixed page URL,
 * adding tao_id when the starting intent carries an id. The clientManager and comment dialog built
 * in initData are used by the later steps, so those steps need initData to have run. Tapped links
 * go through ymShouldOverrideUrlLoading, and command links reach showWebDetail through the
 * clientManager's otherJump callback. showWebDetail either loads a further page with a flag
 * parameter or opens the comment dialog, whose submit posts the comment with signed parameters and
 * a rewritten cookie, then reloads the page on success.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.view.CommentDialogView;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.YMHttpParams;
import com.module.other.other.EmptyUtils;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONObject;
import org.kymjs.aframe.ui.ViewInject;

public class PlusVipActivity extends YMBaseWebViewActivity {
    private String TAG = "PlusVipActivity";
    @BindView(R.id.plus_vip_top)
    CommonTopBar mTop;
    @BindView(R.id.plus_vip_container)
    FrameLayout webViewContainer;

    /**
     * Id read from the starting intent; when non-empty it is sent as the tao_id parameter, but
     * only on the first load.
     */
    private String mId;
    /**
     * Base page URL; the reload after a successful comment uses it with no parameters.
     */
    private String mUrl;
    private CommentDialogView mCommentDialogView;
    private BaseWebViewClientMessage clientManager;
    /**
     * domain, expiresAt, name, path and value are written in postFileQue's cookie loop, so
     * afterwards they hold the attributes of the last cookie loaded for the API host.
     */
    private String domain;
    private long expiresAt;
    private String name;
    private String path;
    private String value;
    /**
     * Holds Utils.getNordarelInfo() and becomes the value of the rewritten yuemeiinfo cookie.
     */
    private String replace;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        mUrl = FinalConstant.PLUS_VIP_URL;
        // The base class's web view is shown only once it is added to the container bound from the
        // layout.
        webViewContainer.addView(mWebView);

        Log.e(TAG, "mWebView === " + mWebView);

        // With an id such as "123" the page loads with {tao_id=123}; otherwise it loads with no
        // parameters.
        if (!EmptyUtils.isEmpty(mId)) {
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("tao_id", mId);
            loadUrl(mUrl, stringObjectHashMap);
        }else {
            loadUrl(mUrl);
        }
    }

    @Override
    protected void initData() {
        //设置公共弹层
        mCommentDialogView = new CommentDialogView(mContext);
        // clientManager must exist before ymShouldOverrideUrlLoading handles a "type" link, since
        // that path calls it directly.
        clientManager = new BaseWebViewClientMessage(mContext);
        clientManager.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
            @Override
            public void otherJump(String url) {
                // Any exception from showWebDetail is caught and logged here, such as a
                // JSONException for a missing key or an index error for a short link, so a
                // malformed link does nothing.
                try {
                    showWebDetail(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "e === " + e.toString());
                }
            }
        });
    }

    @Override
    protected boolean ymShouldOverrideUrlLoading(WebView view, String url) {
        // Type 0 is WebView.HitTestResult.UNKNOWN_TYPE, which covers navigations not tied to a
        // tapped element; only nonzero types are intercepted.
        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        int hitType = hitTestResult.getType();

        Log.e(TAG, "hitTestResult == " + hitTestResult);
        Log.e(TAG, "hitType == " + hitType);
        Log.e(TAG, "url == " + url);
        if (hitType != 0) {
            // Links starting with "type" are app commands handed to clientManager, and other
            // tapped links go to WebUrlTypeUtil.urlToApp. Returning true keeps the web view from
            // loading either kind itself.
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
            mTop.setCenterText("会员首页");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus_vip;
    }

    /**
     * Parses a command link into a JSON object of its parameters and acts on its type value; 6481
     * and unlisted types do nothing.
     */
    private void showWebDetail(String urlStr) throws Exception {
        Log.e(TAG, "urlStr == " + urlStr);
        ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
        parserPagramsForWebUrl.parserPagrms(urlStr);
        JSONObject jsonObject = parserPagramsForWebUrl.jsonObject;
        String type = jsonObject.getString("type");
        switch (type) {
            case "6341": {
                //针对答题页评论添加事件
                final String questionId = jsonObject.getString("question_id");
                setCommentsCallback(questionId);
                break;
            }
            case "6343": {
                // The link path is appended to the host plus FinalConstant.VER, and flag goes
                // along as a load parameter.
                String link = jsonObject.getString("link");
                String flag = jsonObject.getString("flag");
                String url = "https://web.shop.example/" + FinalConstant.VER + link;
                Map<String, Object> map = new HashMap<>();
                map.put("flag", flag);
                loadUrl(url, map);
                break;
            }

            case "6481": {
                break;
            }
            case "6482": {

                String link = jsonObject.getString("link");
                String url = "https://web.shop.example/" + FinalConstant.VER + link;
                // The flag is the fifth '/'-separated segment. For "/a/b/c/7", split gives ["",
                // "a", "b", "c", "7"], so a leading slash counts as an empty first segment and
                // flag is "7".
                String[] array = link.split("/");
                HashMap<String, Object> map = new HashMap<>();
                map.put("flag", array[4]);
                loadUrl(url, map);
                break;
            }
        }
    }
    /**
     * Opens the comment dialog only for a logged-in, bound user; otherwise nothing happens here.
     * Each call installs a new submit listener, so the text is posted with the question id from
     * the latest call.
     */
    public void setCommentsCallback(final String questionId) {
        if (Utils.isLoginAndBind(mContext)) {
            mCommentDialogView.showDialog();
            mCommentDialogView.setOnSubmitClickListener(new CommentDialogView.OnSubmitClickListener() {
                @Override
                public void onSubmitClick(String content) {
                    postFileQue(content, questionId);
                }
            });
        }
    }

    /**
     * Posts a comment for the question; the loading indicator stays up until one of the two
     * callbacks stops it.
     */
    private void postFileQue(String content, String questionId) {

        mDialog.startLoading();
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", questionId);
        hashMap.put("content", content);
        // Body parameters and request headers are both derived by SignUtils from the same
        // id/content map.
        YMHttpParams params = SignUtils.buildHttpParam5(hashMap);
        HttpHeaders httpHeaders = SignUtils.buildHttpHeaders(hashMap);

        // Loads the cookies OkGo holds for the API host so that one can be rewritten before the
        // request.
        CookieStore cookieStore = OkGo.getInstance().getCookieJar().getCookieStore();
        HttpUrl httpUrl = new HttpUrl.Builder().scheme("http").host("api.shop.example").build();
        List<Cookie> cookies = cookieStore.loadCookie(httpUrl);
        Log.e(TAG, "cookies == " + cookies.size());
        for (Cookie cookie : cookies) {
            domain = cookie.domain();
            expiresAt = cookie.expiresAt();
            name = cookie.name();
            path = cookie.path();
            value = cookie.value();
            Log.e(TAG, "domain == " + domain);
            Log.e(TAG, "expiresAt == " + expiresAt);
            Log.e(TAG, "name == " + name);
            Log.e(TAG, "path == " + path);
        }
        replace = Utils.getNordarelInfo();
        Log.e(TAG, "replace == " + replace);

        // 用最后一个 cookie 的属性写入新的 yuemeiinfo cookie
        if (domain != null && path != null) {
            // The host's stored cookies are removed first, so it is left with only the yuemeiinfo
            // cookie carrying the last cookie's domain, path and expiry.
            cookieStore.removeCookie(httpUrl);

            cookieStore.saveCookie(httpUrl, new Cookie.Builder()
                    .name("yuemeiinfo")
                    .value(replace)
                    .domain(domain)
                    .expiresAt(expiresAt)
                    .path(path)
                    .build());
        }
        List<Cookie> cookies1 = cookieStore.loadCookie(httpUrl);
        Log.e(TAG, "cookies1 == " + cookies1.size());

        ((PostRequest) OkGo.post(FinalConstant.ANSWER_MESSAGE)
                .cacheMode(CacheMode.DEFAULT)
                .params(params)
                .headers(httpHeaders))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {

                        Log.e(TAG, "result === " + result);
                        mDialog.stopLoading();
                        String interfaceData = JSONUtil.resolveJson(result, "code");
                        String message = JSONUtil.resolveJson(result, "message");

                        // Code "1" shows the message and reloads the base page, without tao_id;
                        // any other code only shows the message.
                        if ("1".equals(interfaceData)) {
                            ViewInject.toast(message);
                            loadUrl(mUrl);
                        } else {
                            ViewInject.toast(message);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Loading must be stopped on failure too, or the indicator would stay on
                        // screen; no message is shown to the user.
                        mDialog.stopLoading();
                        Log.e(TAG, "call === " + call);
                        Log.e(TAG, "response === " + response);
                        Log.e(TAG, "e === " + e);
                    }

                });
    }

}
