/*
 * Hosts a topic web page inside a WebView that is built in code, under a title bar with back,
 * refresh and share buttons and an optional red-envelope popup. initView reads the URL, title and
 * topic id from the Intent. It then requests share data and sets up link routing before it builds
 * the WebView and loads the page. Links the page opens pass through BaseWebViewClientMessage's
 * outside callback, which loads them in place or hands them to app screens. Reloads are driven by
 * the isReload flag, a logged-out-to-logged-in change seen in onResume, and the page's own answer
 * in onRestart.
 */
package com.module.home.controller.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.ScrollWebView;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.api.DaiJinJuanApi;
import com.module.commonview.module.api.ShareDataApiZt;
import com.module.commonview.module.bean.ShareWechat;
import com.module.commonview.module.bean.TaoShareData;
import com.module.commonview.module.bean.VideoShareData;
import com.module.commonview.utils.StatisticalManage;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.WebViewTypeOutside;
import com.module.community.OnShareResult;
import com.module.community.model.bean.ExposureLoginData;
import com.module.community.web.WebUtil;
import com.module.community.web.WebViewUrlUtil;
import com.module.home.controller.other.ZhuanTiWebViewClient;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.xinxuan.R;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.MyToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * The "SetJavaScriptEnabled" suppression covers initWebview, which turns JavaScript on.
 * OnShareResult lets the WebViewUrlUtil singleton report a finished share back here.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ZhuanTiWebActivity extends YMBaseActivity implements OnShareResult {
    private final String TAG = "ZhuanTiWebActivity";
    /**
     * Holds the WebView: initWebview adds it here and destroyWebView empties it.
     */
    @BindView(R.id.wan_beautifu_linearlayout3)
    RelativeLayout contentWeb;
    @org.kymjs.aframe.ui.BindView(id = R.id.container)
    private FrameLayout allLinely;
    @org.kymjs.aframe.ui.BindView(id = R.id.zhuanti_choujiang_rly)
    private RelativeLayout lingHongbaoRly;
    @org.kymjs.aframe.ui.BindView(click = true, id = R.id.choujiang_iv)
    private ImageView lingHongbaoIv;
    @BindView(R.id.choujiang_iv)
    ImageView choujiangIv;
    public Handler handler = new Handler();
    public JSONObject obj_http;

    @BindView(R.id.tao_web_refresh_rly111)
    RelativeLayout refresh;
    @BindView(R.id.tao_web_share_rly111)
    RelativeLayout shareBt;
    @BindView(R.id.choujinag_colse_iv)
    ImageView choujinagColseIv;
    @BindView(R.id.wan_beautifu_docname)
    TextView titleBarTv;
    @BindView(R.id.wan_beautiful_web_back)
    RelativeLayout wanBeautifulWebBack;
    @BindView(R.id.zhuanti_title)
    RelativeLayout zhuantiTitle;
    /**
     * Created in initWebview rather than inflated from the layout, so it is null before that call
     * and again after destroyWebView.
     */
    public ScrollWebView docDetWeb;
    private String urlStr;

    /**
     * Topic id from the Intent. It feeds analytics, the share-data request, the exposure record,
     * link routing and the special cases in initView and onClick.
     */
    private String ztid = "";
    private String shareUrl = "";
    /**
     * Stays empty until the share-data request succeeds, and the share button does nothing while
     * it is empty.
     */
    public String shareContent = "";
    private String shareTitle;
    private String shareImgUrl;
    private String shareWXImgUrl;

    String curCity = "全国";
    private String login = "0";
    /**
     * Set by a successful share or by onShareResultListener, and consumed by the next onResume,
     * which reloads urlStr and clears it.
     */
    public boolean isReload = false;
    /**
     * Login state at the last check, so onResume can spot the moment the user logs in and reload
     * with the uid.
     */
    private boolean mIsLogin;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private ShareWechat mWechat;
    private VideoShareData videoShareData;
    private String mTitle;
    private ZhuanTiWebViewClient zhuanTiWebViewClient;
    RelativeLayout hongbaoBgRly;
    RelativeLayout hongbaoColseRly;
    Button hongbaoLingSahreBt;
    Button hongbaoShareBt;
    LinearLayout hongbaoZjly;
    ImageView hongbaoBgIv;
    /**
     * Created once in initView, and shown either by the timer or by tapping the floating entry
     * choujiang_iv.
     */
    private PopupWindows popupWindow;
    /**
     * Kept as a field only so onDestroy can cancel it before the popup is shown on a finished
     * Activity.
     */
    private CountDownTimer timer;
    private ZhuanTiWebActivity mContex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        BaseActivity.bindViews(this, getWindow().getDecorView(), this); // the KJFrame @BindView fields: YMBaseActivity binds only ButterKnife's
        mContex = this;
        //适配刘海屏
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) zhuantiTitle.getLayoutParams();
        // statusbarHeight is inherited from the base Activity, and pushing the title bar down by
        // it keeps the bar clear of a notch or status bar.
        layoutParams.topMargin = statusbarHeight;
        zhuantiTitle.setLayoutParams(layoutParams);
        // A missing value (empty) and the stored failure marker "失败" both fall back to the default
        // "全国".
        curCity = Cfg.loadStr(mContex, "dw_city", "");
        if (curCity.length() > 0) {
            if (curCity.equals("失败")) {
                curCity = "全国";
            }
        } else {
            curCity = "全国";
        }


        // Scheme and data are set when the Activity is opened from a link rather than by another
        // screen.
        String scheme = getIntent().getScheme();
        String data = getIntent().getDataString();
        Log.e(TAG,"scheme == "+scheme);
        Log.e(TAG,"data == "+data);
        // The "url" extra wins, and the Intent's data string is used only when no extra was given.
        urlStr = getIntent().getStringExtra("url");
        if (null == urlStr && !TextUtils.isEmpty(data)){
            urlStr = data;
        }

        mIsLogin = Utils.isLogin();

        // The share button is hidden for that one topic URL and shown for every other URL.
        if (urlStr.contains("taozt/id/6025")) {
            shareBt.setVisibility(View.GONE);
        } else {
            shareBt.setVisibility(View.VISIBLE);
        }
        mTitle = getIntent().getStringExtra("title");
        ztid = getIntent().getStringExtra("ztid");

        tongji();

        // Order matters here. initShareData parses urlStr, setWebType must run before initWebview,
        // which installs baseWebViewClientMessage as the web client, and LodUrl needs the
        // docDetWeb that initWebview creates.
        initShareData();
        setWebType();
        initWebview();

        LodUrl(urlStr);
        Log.e(TAG,"urlStr == "+urlStr);
        // Registers this Activity with the singleton so that a share finished elsewhere marks the
        // page for reload.
        WebViewUrlUtil.getInstance().setOnShareResult(this);

        //弹出框 红包领取
        popupWindow = new PopupWindows(mContex, allLinely);

        // The auto-popup appears only for ztid "675", and only while "hongbao" is still unset.
        // hongbaoLingqu stores "1" there after a successful claim, so later visits skip the popup.
        if (ztid != null && ztid.equals("675")) {
            String dateStrsharp = Cfg.loadStr(mContex, "hongbao", "");
            if (dateStrsharp.length() <= 0) {
                // A 2000 ms countdown with 1000 ms ticks does nothing on each tick and opens the
                // popup from the bottom once, two seconds after start.
                timer = new CountDownTimer(2 * 1000, 1000) {
                    @Override
                    public void onTick(long Millis) {
                    }

                    @Override
                    public void onFinish() {
                        popupWindow.showAtLocation(allLinely, Gravity.BOTTOM, 0, 0);
                    }
                }.start();
            }
        }

        // 诱导页面传参
        ExposureLoginData exposureLoginData = new ExposureLoginData("16",ztid);
        // Stores the JSON of ExposureLoginData("16", ztid) under "exposure_login" while the page
        // is open, and onDestroy resets that key to "".
        Cfg.saveStr(mContext,"exposure_login",new Gson().toJson(exposureLoginData));
    }

    /**
     * Builds the web client shared by the WebView, with outside handling on and allLinely passed
     * as its view. Its outside callback routes URLs, and ZhuanTiWebViewClient is attached as its
     * callback.
     */
    private void setWebType() {
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex, "1", "");
        baseWebViewClientMessage.setTypeOutside(true);
        baseWebViewClientMessage.setView(allLinely);
        baseWebViewClientMessage.setWebViewTypeOutside(new WebViewTypeOutside() {
            @Override
            public void typeOutside(WebView view, String url) {
                Log.e(TAG, "url === " + url);
                // The checks run in order and the first match wins. URLs starting with "type" go
                // to showWebDetail. Other topic pages on the user host load in this same WebView.
                // Player URLs go to the app with videoShareData. Any other http(s) URL goes to the
                // app with urlStr, and other schemes are ignored.
                if (url.startsWith("type")) {
                    baseWebViewClientMessage.showWebDetail(url);
                } else if (url.contains("user.sample-app.example/home/taozt/")) {
                    docDetWeb.loadUrl(url);
                } else if (url.contains("player.sample-app.example")) {
                    // videoShareData is assigned only in initShareData's success callback, so this
                    // passes whatever that field holds when the link is tapped.
                    WebUrlTypeUtil.getInstance(mContex).urlToApp(url, "8", ztid, videoShareData);
                } else {
                    Log.d("ZhuanTiWebActivity", "--------->" + url);
                    if (url.startsWith("http")) {
                        WebUrlTypeUtil.getInstance(mContex).urlToApp(url, "8", ztid, urlStr);
                    }

                }
            }
        });

        // Kept in a field because the share button uses it directly for ztid "2000".
        zhuanTiWebViewClient = new ZhuanTiWebViewClient(mContex);
        baseWebViewClientMessage.setBaseWebViewClientCallback(zhuanTiWebViewClient);
    }


    /**
     * Sends one "taozt" analytics event carrying the topic id.
     */
    private void tongji() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("ztid", ztid);
        StatisticalManage.getInstance().growingIO("taozt", hashMap);
    }

    @Override
    public void onResume() {
        // The WebView resumes before super.onResume and the analytics calls.
        docDetWeb.onResume();
        super.onResume();
        Log.e(TAG, "onResume  ====");
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);

        boolean login = Utils.isLogin();

        // Fires only on the false-to-true change of login state. It reloads with "uid/<uid>"
        // appended to urlStr and records the new state, so later resumes do not repeat the reload.
        if (!mIsLogin && login){
            String uid = Utils.getUid(mContex);
            LodUrl(urlStr+"uid/"+uid);
            mIsLogin = login;
            Log.e(TAG,"onRestart=="+uid);
        }

        // Runs after the login check, so a share made before logging in still causes a plain
        // reload of urlStr.
        if (isReload) {
            LodUrl(urlStr);
            isReload = false;
        }
    }

    @Override
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onRestart() {
        super.onRestart();

        // Asks the page whether it wants a refresh when the user comes back to this Activity.
        // evaluateJavascript hands back the JSON form of the result, so a JavaScript boolean true
        // arrives as the string "true" and a string "true" does not.
        docDetWeb.evaluateJavascript("javascript:htmlBackReFresh()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.e(TAG, "value----》" + value);
                if ("true".equals(value)) {
                    LodUrl(urlStr);
                }
            }
        });
    }

    @Override
    public void onShareResultListener() {
        Log.e(TAG, "refresh =======");
        isReload = true;

    }

    /**
     * @Title: initWebview
     * @Despribe： 初始化Webview
     * @return void
     * @throws
     */
    @SuppressLint({"InlinedApi", "AddJavascriptInterface"})
    public void initWebview() {

        // The settings below are applied in two passes. For settings set twice the later call
        // wins, so the cache mode ends as LOAD_NO_CACHE.
        docDetWeb = new ScrollWebView(mContex);
        docDetWeb.setHorizontalScrollBarEnabled(false);
        docDetWeb.setVerticalScrollBarEnabled(false);
        docDetWeb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        docDetWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        docDetWeb.getSettings().setDomStorageEnabled(true);
        docDetWeb.getSettings().setJavaScriptEnabled(true);
        docDetWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        docDetWeb.getSettings().setUseWideViewPort(true);
        docDetWeb.getSettings().supportMultipleWindows();
        docDetWeb.getSettings().setNeedInitialFocus(true);
        docDetWeb.getSettings().setSupportZoom(true); // 支持缩放
        docDetWeb.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        docDetWeb.getSettings().setUseWideViewPort(true); // 将图片调整到适合webview的大小

        docDetWeb.getSettings().setBuiltInZoomControls(false);
        // 排版适应屏幕
        docDetWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Every navigation goes through baseWebViewClientMessage, which is why setWebType must
        // already have run.
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        WebSettings webSettings = docDetWeb.getSettings();
        //设置缓存方式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setLoadWithOverviewMode(true);    //缩放至屏幕的大小
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach JavaScriptCallBack as window.android. It receives urlStr as it is at
        // this moment, without the uid suffix that onResume may add later.
        docDetWeb.addJavascriptInterface(new JavaScriptCallBack(mContex, docDetWeb, urlStr), "android");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //5.0以上兼容模式加载，不加载http脚本
        }

        docDetWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                      JsPromptResult result) {
                // Parses the prompt text only to log it, and leaves the prompt's handling to the
                // default implementation.
                Uri uri = Uri.parse(message);
                Log.e(TAG, "uri====" + uri);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The line count sets the dialog's text height. For example, "a\nb" splits into 2
                // parts, so the text area is two lines tall.
                String[] split = message.split("\n");

                showDialogExitEdit2("确定", message, result, split.length);
                // Returning true means the WebView shows no alert of its own.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed in the Intent wins. The page's title is used only when that extra
                // is missing, empty or "0".
                if ("0".equals(mTitle) || TextUtils.isEmpty(mTitle)) {
                    titleBarTv.setText(title);
                } else {
                    titleBarTv.setText(mTitle);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Ends the loading indicator that LodUrl and webReload start.
                if (newProgress == 100) {
                    mDialog.stopLoading();
                }
            }
        });
        contentWeb.addView(docDetWeb);
    }

    /**
     * Shows a page alert in a custom layout. mesLeft is the button text, str the message, and
     * istwo the number of lines used to size the text.
     */
    void showDialogExitEdit2(String mesLeft, String str, JsResult result, int istwo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContex, R.style.mystyle);
        final AlertDialog dialog;
        // Consuming every key, Back included, together with setCancelable(false), means only the
        // confirm button closes the dialog.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true;
            }
        });
        builder.setCancelable(false);
        dialog = builder.create();
        // Confirms the JsResult before the dialog even appears, so the page's alert() returns at
        // once and the dialog only informs.
        result.confirm();
        dialog.show();
        //注意：以下兩行代碼一定要放在show之後不然不會起效果
        dialog.getWindow().setContentView(R.layout.dilog_newuser_yizhuce1);
        TextView content = ((TextView) dialog.getWindow().findViewById(R.id.dialog_exit_content_tv));
        content.setText(str);
        // 每行文字高度乘以行数
        int height = Utils.sp2px(17) * istwo + Utils.dip2px(mContex, 10);
        // Height is 17sp in pixels per line plus a 10dp margin. A 3-line message gets three times
        // sp2px(17) plus dip2px(10).
        content.setHeight(height);


        Button confirm = ((Button) dialog.getWindow().findViewById(R.id.confirm_btn1_edit));
        confirm.setText(mesLeft);
        confirm.setTextColor(-14774017);

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the request parameters from ztid and from key/value pairs in the URL path, then fills
     * every share field once the server answers.
     */
    void initShareData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", ztid);
        if (urlStr.contains("//")) {
            int index = urlStr.indexOf("//");
            String str = urlStr.substring(0, index);

            String str2 = urlStr.substring(str.length() + 1, urlStr.length());
            String[] strs = str2.split("/");

            Log.e("ZhuanTiWebActivity", "str2 == " + str2);
            Log.e("ZhuanTiWebActivity", "params == " + Arrays.toString(strs));
            // 路径中第4段之后按 key/value 成对取参数
            for (int i = 0; i < strs.length; i++) {
                // Pairs start at index 4. In the example above this puts id=9 and k=v, and the
                // path's id replaces the ztid stored earlier. A key with no value after it is
                // skipped.
                if (i > 3 && i + 1 < strs.length) {
                    maps.put(strs[i], strs[++i]);
                }
            }
            Log.e("ZhuanTiWebActivity", "maps ==" + maps.toString());
        }

        new ShareDataApiZt().getCallBack(mContex, maps, new BaseCallBackListener<TaoShareData>() {
            @Override
            public void onSuccess(TaoShareData taoShareData) {
                shareUrl = taoShareData.getUrl();
                Log.d("ZhuanTiWebActivity", "shareUrl=========>" + shareUrl);
                shareContent = taoShareData.getContent();
                shareImgUrl = taoShareData.getImg_weibo();
                shareWXImgUrl = taoShareData.getImg_weix();
                shareTitle = taoShareData.getTitle();
                mWechat = taoShareData.getWechat();

                // Passes the same share data to the web client, so shares started from inside the
                // page use it too.
                baseWebViewClientMessage.setParameter5983(ztid, "1", shareTitle, shareImgUrl, shareUrl, "16", ztid);
                // Builds the package handed with player links in setWebType.
                videoShareData = new VideoShareData().setUrl(shareUrl)
                        .setTitle(shareTitle)
                        .setContent(shareContent)
                        .setImg_weibo(shareImgUrl)
                        .setImg_weix(shareWXImgUrl)
                        .setAskorshare("")
                        .setWechat(mWechat);

            }
        });
    }


    /**
     * Reloads the current page, as opposed to LodUrl, which loads a given URL. It does nothing
     * once destroyWebView has cleared docDetWeb.
     */
    public void webReload() {
        if (docDetWeb != null) {
            mDialog.startLoading();
            docDetWeb.reload();
        }
    }

    /**
     * Detaches the WebView from contentWeb, clears its cache and drops the reference.
     */
    public void destroyWebView() {
        contentWeb.removeAllViews();
        if (docDetWeb != null) {
            docDetWeb.clearCache(true);
            docDetWeb.freeMemory();
            docDetWeb = null;
            Log.e(TAG, "destroyWebView ==");
        }
    }

    /**
     * @return void
     * @throws
     * @Title: LodUrl
     * @Despribe： 加载html
     */
    public void LodUrl(String ur) {
        // Every explicit load starts the loading indicator, and onProgressChanged stops it at 100.
        mDialog.startLoading();
        WebUtil.getInstance().loadPage(docDetWeb, ur);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share library so it can finish share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only this one request/result pair shows the "activity ended" toast.
        if (requestCode == 13 && resultCode == 10) {
            MyToast.makeTextToast1(mContex, "该活动已结束", 1000).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_zhuanti;
    }

    @Override
    protected void initData() {

    }

    /**
     * Handles the back, refresh, share and floating red-envelope buttons bound through
     * ButterKnife.
     */
    @Override
    @OnClick({R.id.wan_beautiful_web_back, R.id.tao_web_refresh_rly111, R.id.tao_web_share_rly111, R.id.choujiang_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wan_beautiful_web_back:
                finish();
                break;
            case R.id.tao_web_refresh_rly111:
                LodUrl(urlStr);

                break;
            case R.id.tao_web_share_rly111:
                // The check keeps sharing off until share data has arrived.
                if (!TextUtils.isEmpty(shareContent)) {
                    // For ztid "2000", sharing is handed to ZhuanTiWebViewClient with a
                    // LinkedHashMap, which keeps the insertion order of the four entries.
                    if ("2000".equals(ztid)) {
                        String url = shareUrl;
                        if (zhuanTiWebViewClient != null){
                            HashMap<String, String> map = new LinkedHashMap<>();
                            map.put("tencentUrl", url);
                            map.put("tencentTitle", shareTitle);
                            map.put("shareImgUrl",shareImgUrl);
                            map.put("tencentText",shareContent);
                            zhuanTiWebViewClient.setShare(url, map);
                        }


                        // This break leaves the whole switch, so the standard share board below is
                        // skipped for ztid "2000".
                        break;
                    }
                    // The standard board uses the Weibo image for the Sina thumbnail and the
                    // WeChat image for the Tencent thumbnail.
                    BaseShareView baseShareView = new BaseShareView(mContex);
                    baseShareView.setShareContent(shareContent)
                            .ShareAction(mWechat);
                    baseShareView.getShareBoardlistener()
                            .setSinaText(shareTitle + "分享自@示例微整形APP" + shareUrl)
                            .setSinaThumb(new UMImage(mContex, shareImgUrl))
                            .setSmsText(shareTitle + "，" + shareUrl)
                            .setTencentUrl(shareUrl)
                            .setTencentTitle(shareTitle)
                            .setTencentThumb(new UMImage(mContex, shareWXImgUrl))
                            .setTencentDescription(shareContent)
                            .getUmShareListener()
                            .setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                                @Override
                                public void onShareResultClick(SHARE_MEDIA platform) {
                                    // A successful share marks the page for reload on the next
                                    // onResume. SMS gets no success toast.
                                    isReload = true;
                                    if (!platform.equals(SHARE_MEDIA.SMS)) {
                                        Toast.makeText(mContex, " 分享成功啦", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {

                                }
                            });
                }
                break;
            case R.id.choujiang_iv:
                // Hides the floating entry while the popup is open, and the popup's close handlers
                // show it again.
                lingHongbaoRly.setVisibility(View.GONE);
                popupWindow.showAtLocation(allLinely, Gravity.BOTTOM, 0, 0);
                break;
        }
    }


    /**
     * Claims the envelope for the fixed id "461". On success it switches the popup to its won
     * state and records the claim.
     */
    void hongbaoLingqu() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", "461");
        DaiJinJuanApi api = new DaiJinJuanApi();
        api.getCallBack(mContex, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData paramT) {
                // Only code "1" counts as success, and any other code shows a failure toast.
                if ("1".equals(paramT.code)) {
                    hongbaoLingSahreBt.setVisibility(View.GONE);
                    hongbaoShareBt.setVisibility(View.VISIBLE);
                    hongbaoZjly.setVisibility(View.VISIBLE);
                    hongbaoBgIv.setBackgroundResource(R.drawable.zhongjiang_2x);
                    // Persists the claim so that initView no longer auto-opens the popup.
                    Cfg.saveStr(mContex, "hongbao", "1");
                } else {
                    ViewInject.toast("领取失败");
                }
            }
        });
    }

    /**
     * An inner class, so the views it looks up are stored in the Activity's hongbao* fields, which
     * hongbaoLingqu later updates.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, final View parent) {
            View view = View.inflate(mContext, R.layout.pop_qiang_hongbao, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            setWidth(WindowManager.LayoutParams.FILL_PARENT);
            setHeight(WindowManager.LayoutParams.FILL_PARENT);
            // A non-null background together with focusable and outside-touchable lets a tap
            // outside or Back dismiss the window.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            hongbaoBgIv = view.findViewById(R.id.hongbao_bg_iv);
            hongbaoBgRly = view.findViewById(R.id.hongbao_bg_rly);
            hongbaoColseRly = view.findViewById(R.id.hongbao_close_cha_rly);
            hongbaoLingSahreBt = view.findViewById(R.id.lingqu_share_bt);
            hongbaoShareBt = view.findViewById(R.id.lingqu_share_bt_share);
            hongbaoZjly = view.findViewById(R.id.hongbao_zhongjia_wen_ly);

            // The close mark and the background both dismiss the popup and bring back the floating
            // entry, so the user can reopen it.
            hongbaoColseRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    lingHongbaoRly.setVisibility(View.VISIBLE);
                }
            });
            hongbaoBgRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    lingHongbaoRly.setVisibility(View.VISIBLE);
                }
            });

            // Claiming needs login first and then a bound phone. Otherwise the user is sent to the
            // matching screen and nothing is claimed.
            hongbaoLingSahreBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLogin()) {
                        if (Utils.isBind()) {
                            hongbaoLingqu();
                        } else {
                            Utils.jumpBindingPhone(mContext);
                        }
                    } else {
                        Utils.jumpLogin(mContext);
                    }
                }
            });
            // Shares fixed envelope text and a local image, and only the URL and title come from
            // the share data. The second setSinaText replaces the first.
            hongbaoShareBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseShareView baseShareView = new BaseShareView(mContex);
                    baseShareView.setShareContent("【示例医美】猴年大吉，抢千元红包")
                            .ShareAction();
                    baseShareView.getShareBoardlistener()
                            .setSinaText("一不小心又中奖了！呵呵，我刚刚抢到了@示例微整形APP，网发出的红包！新的一年肯定必有特福（beautiful）〜下载示例微整形APP，试试手气吧~http://m.sample-app.example/app/app.html" + shareUrl)
                            .setSinaThumb(new UMImage(mContex, R.drawable.hongbao_weibo_share))
                            .setSmsText("一不小心又中奖了！呵呵，我刚刚抢到了示例微整形APP发出的红包！新的一年肯定必有特福（beautiful）〜下载示例微整形APP，试试手气吧~http://m.sample-app.example/app/app.html")
                            .setTencentUrl(shareUrl)
                            .setTencentTitle(shareTitle)
                            .setTencentThumb(new UMImage(mContex, R.drawable.hongbao_weibo_share))
                            .setTencentDescription("一不小心又中奖了！呵呵，我刚刚抢到了示例微整形APP发出的红包！新的一年肯定必有特福（beautiful）〜下载示例微整形APP，试试手气吧~")
                            .setSinaText("一不小心又中奖了！呵呵，我刚刚抢到了示例微整形APP发出的红包！新的一年肯定必有特福（beautiful）〜下载示例微整形APP，试试手气吧~")
                            .getUmShareListener()
                            .setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                                @Override
                                public void onShareResultClick(SHARE_MEDIA platform) {
                                    if (!platform.equals(SHARE_MEDIA.SMS)) {
                                        Toast.makeText(mContex, " 分享成功啦", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {

                                }
                            });
                }
            });
        }

    }

    /**
     * Pauses the analytics trackers and then the WebView after super.onPause, the reverse of the
     * order in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);
        docDetWeb.onPause();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after super.onDestroy.
        this.docDetWeb.destroy();
        // Stops a pending countdown so its onFinish cannot show the popup after the Activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        // Clears the exposure record that initView saved for this page.
        Cfg.saveStr(mContext,"exposure_login","");
    }
}
