/*
 * Full-screen web page whose layout is built entirely in code: an optional navigation bar above a
 * WebView, inside a vertical LinearLayout. onCreate requires the "url" extra and reads optional
 * request headers ("serMap"), a subtitle and two "#RRGGBB"-style colours that initNavigationBar
 * parses. A static stack shared by all instances tracks the open pages. onCreate pushes each page,
 * finishActivity and onDestroy remove it, and finishUpActivity closes all but the oldest.
 * shouldOverrideUrlByDuiba maps links starting with "type" to native actions and sends other links
 * to the app's URL router. onResume either reloads the page or calls the page's onDBNewOpenBack
 * hook, depending on ifRefresh and IS_WAKEUP_LOGIN.
 */
package com.module.other.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.api.DaiJinJuanApi;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.community.web.WebViewUrlLoading;
import com.module.other.module.bean.SerializableMap;
import com.module.other.netWork.netWork.ServerData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.BaoxianPopWindow;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;
import org.kymjs.aframe.ui.ViewInject;

public class WebWebActivity extends Activity {

    /**
     * Appended to the WebView user agent in onCreate as " nordarel/1.0.8".
     */
    public static final String VERSION_2 = "1.0.8";
    /**
     * Extra HTTP headers sent with every load. The "serMap" map replaces them when given, and
     * plain loadUrl is used when the map is null or empty.
     */
    private Map<String, String> singStr = new HashMap<String, String>();
    private String TAG = "WebWebActivity";

    protected WebView mWebView;
    protected LinearLayout mLinearLayout;
    protected RelativeLayout mNavigationBar;
    protected ImageView mBackView;
    protected TextView mTitle;
    protected String mUrl;
    private Activity mContext;
    protected TextView mShare;
    private TextView mRightTitle;
    protected String shareUrl;
    protected String shareThumbnail;
    protected String shareSubtitle;
    protected String shareTitle;
    private String subtitle;
    protected String titleColor;
    protected String navColor;
    protected Long shareColor;
    /**
     * When true, the next onResume reloads the original "url" extra and resets the flag to false.
     */
    protected Boolean ifRefresh = false;
    private BaoxianPopWindow baoxianPop;
    private PageJumpManager pageJumpManager;

    /**
     * Callbacks for outside code to implement. This class calls only onShareClick, from the share
     * button.
     */
    public interface CreditsListener{
        void onLocalRefresh(WebView webView, String activityUrl);

        void onLoginClick(WebView webView, String postUrl);

        /**
         * 分享
         */
        void onShareClick(WebView webView, String shareUrl, String shareThumbnail, String shareTitle, String shareSubtitle);

        void onCopyCode(WebView webView, String code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both aspects receive the onCreate join point before the activity itself is set up.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);
        mLinearLayout = new LinearLayout(this);
        // initView adds the navigation bar and then the WebView to this root, so the bar sits on
        // top.
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(mLinearLayout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mContext = this;
        pageJumpManager = new PageJumpManager(mContext);

        mUrl = getIntent().getStringExtra("url");
        if (mUrl == null) {
            // A missing "url" extra aborts creation. An empty string still passes this check.
            throw new RuntimeException("url can't be blank");
        }
        SerializableMap myMap = (SerializableMap) getIntent().getExtras().get("serMap");
        if (myMap != null) {
            singStr = myMap.getMap();
        }

        //将当前Activity推入栈中
        if (activityStack == null) {
            activityStack = new Stack<WebWebActivity>();
        }
        activityStack.push(this);

        subtitle = getIntent().getStringExtra("subtitle");
        titleColor = getIntent().getStringExtra("titleColor");
        navColor = getIntent().getStringExtra("navColor");
        // Must run after the subtitle and colour extras are read, because initNavigationBar parses
        // them.
        initView();

        if (Build.VERSION.SDK_INT >= 11) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Static value built once from the first WebView's default user agent and reused unchanged
        // by later instances.
        if (UserAgent == null) {
            UserAgent = mWebView.getSettings().getUserAgentString() + " nordarel/"
                    + VERSION_2;
        }
        // 设置 User Agent
        mWebView.getSettings().setUserAgentString(UserAgent);

        final BaseWebViewClientMessage wvcc = new BaseWebViewClientMessage(mContext);

        mWebView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mTitle != null) {
                    if (!TextUtils.isEmpty(title) && Utils.isChinese(title)) {
                        mTitle.setText(title);
                    } else {
                        mTitle.setText("示例平台");
                    }
                }
            }
        });
        mWebView.setWebViewClient(wvcc);
        Log.e(TAG, "mUrl === " + mUrl);

        // Headers are sent only when the map has at least one entry.
        if (singStr == null||singStr.size() == 0) {
            mWebView.loadUrl(mUrl);
        } else {
            mWebView.loadUrl(mUrl, singStr);
        }


    }
    /*判断是否是登录*/
    public static boolean IS_WAKEUP_LOGIN = false;
    public static String INDEX_URI = "/chome/index";

    /**
     * Both the back arrow and the hardware back key end up here. finishActivity also removes this
     * page from the shared stack.
     */
    protected void onBackClick() {
        Intent resultIntent = new Intent();
        setResult(0x0000063, resultIntent);
        finishActivity(this);
    }

    protected void initView() {
        int barHeight = this.dip2px(this, 50);
        // URLs containing the chat host get no navigation bar, so mTitle, mBackView and mShare
        // stay null for them.
        if (!mUrl.contains("chat.demoapp.example")) {
            initNavigationBar();
        }



        initWebView();

        mLinearLayout.addView(mWebView);
    }

    protected void initNavigationBar() {
        int textViewMaxWidth = this.dip2px(this, 200);
        int barHeight = this.dip2px(this, 50);
        int backSize = this.dip2px(this, 20);
        int leftSize = this.dip2px(this, 15);
        int textRight = this.dip2px(this, 10);
        //修改转换16进制字符串
        String titleColor0x = "0xFF" + titleColor.substring(1, titleColor.length());
        String titleColor0a = titleColor0x.substring(2);
        shareColor = Long.parseLong(titleColor0a, 16);
        String navColor0x = "0xFF" + navColor.substring(1, navColor.length());
        String navColor0a = navColor0x.substring(2);
        Long mNavColor = Long.parseLong(navColor0a, 16);
        mNavigationBar = new RelativeLayout(this);
        mNavigationBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, barHeight));
        // intValue keeps the low 32 bits, so 0xFF… values become negative ints with alpha FF.
        // Android reads these as opaque ARGB colours.
        mNavigationBar.setBackgroundColor(mNavColor.intValue());
        mLinearLayout.addView(mNavigationBar);

        mTitle = new TextView(this);
        mTitle.setMaxWidth(textViewMaxWidth);
        mTitle.setLines(1);
        mTitle.setTextSize(20);
        mNavigationBar.addView(mTitle);
        mTitle.setTextColor(shareColor.intValue());
        // addView creates RelativeLayout params for the child, so the cast holds, and the centring
        // rule is added to those params afterwards.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        mBackView = new ImageView(this);
        mBackView.setBackgroundResource(R.drawable.back_black);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(backSize, backSize);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        backParams.setMargins(leftSize, 0, 0, 0);
        mNavigationBar.addView(mBackView, backParams);

        // This padding is in raw pixels, unlike the dp-converted sizes above.
        mBackView.setPadding(50, 50, 50, 50);
        mBackView.setClickable(true);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackClick();
            }
        });

        mShare = new TextView(this);
        mShare.setLines(1);
        mShare.setTextSize(20);
        mShare.setText("分享");
        mShare.setPadding(0, 0, textRight, 0);
        mShare.setTextColor(shareColor.intValue());
        mNavigationBar.addView(mShare);
        RelativeLayout.LayoutParams shareLayoutParams = (RelativeLayout.LayoutParams) mShare.getLayoutParams();
        shareLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        shareLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        mShare.setVisibility(View.INVISIBLE);
        mShare.setClickable(false);


        mRightTitle = new TextView(this);
        mRightTitle.setLines(1);
        mRightTitle.setTextSize(16);
        mRightTitle.setText(subtitle);
        mRightTitle.setPadding(0, 0, textRight, 0);
        mRightTitle.setTextColor(shareColor.intValue());
        mNavigationBar.addView(mRightTitle);
        RelativeLayout.LayoutParams RightTitleLayoutParams = (RelativeLayout.LayoutParams) mRightTitle.getLayoutParams();
        RightTitleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        RightTitleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // Shown whenever the subtitle is not the empty string. A null subtitle also counts as not
        // equal to "", so it is shown with empty text.
        if(!"".equals(subtitle)){
            mRightTitle.setVisibility(View.VISIBLE);
            mRightTitle.setClickable(true);
        } else {
            mRightTitle.setVisibility(View.INVISIBLE);
            mRightTitle.setClickable(false);
        }

        mNavigationBar.setVisibility(View.VISIBLE);
        if (mShare != null){
            mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the share fields stored by setShareInfo to the static listener.
                    // Nothing happens when no listener is set.
                    if (creditsListener != null) {
                        creditsListener.onShareClick(mWebView,shareUrl, shareThumbnail, shareTitle, shareSubtitle);
                    }
                }
            });
        }
        if (mRightTitle != null){
            mRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a fixed page through WebUrlTypeUtil, passing the current mUrl along.
                    WebUrlTypeUtil.getInstance(WebWebActivity.this).urlToApp("http://m.demoapp.example/p/1538457.html", "0", "0", mUrl);
                }
            });
        }

    }

    protected void initWebView() {
        mWebView = new WebView(this);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);   //设置默认缩放方式尺寸是中
        settings.setSupportZoom(true);         //设置可以支持缩放
        // LOAD_NO_CACHE makes page loads skip the HTTP cache, whatever the app-cache setting
        // below.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不缓存
        settings.setAppCacheEnabled(true);

        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){//5.0以上
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is enabled only when the application flags mark the
            // build as debuggable.
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is a process-wide singleton, so this affects every WebView in the app.
        cookieManager.setAcceptCookie(true);
    }
    private static Stack<WebWebActivity> activityStack;

    /**
     * Returns true on every path, so the WebView never loads a link itself after this method has
     * handled it.
     */
    protected boolean shouldOverrideUrlByDuiba(WebView view, String url) {
        if (url.startsWith("type")) {
            try {
                ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
                parserPagramsForWebUrl.parserPagrms(url);
                JSONObject obj_http = parserPagramsForWebUrl.jsonObject;
                // Type "5981" only shows a login prompt when the user is not logged in; otherwise
                // it does nothing.
                if (obj_http.getString("type").equals("5981")) {
                    if (!Utils.isLogin()) {
                        ViewInject.toast("请登录之后再试");
                    }
                } else if (obj_http.getString("type").equals("5983")) {
                    String docId = obj_http.getString("id");
                    // Opens a chat directed at the link's id, with "0" for the object id, object
                    // type, class and item id.
                    ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                            .setDirectId(docId)
                            .setObjId("0")
                            .setObjType("0")
                            .setYmClass("0")
                            .setYmId("0").build();
                    pageJumpManager.jumpToChatBaseActivity(chatParmarsData);

                } else if (obj_http.getString("type").equals("6156")) {
                    String url_baoxian = FinalConstant.PAIHANGBANG_GUIZE;
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // Shows a popup for the fixed rules URL with an empty parameter map, centred
                    // over the root layout.
                    baoxianPop = new BaoxianPopWindow(this, url_baoxian, map);
                    baoxianPop.showAtLocation(mLinearLayout, Gravity.CENTER,
                            0, 0);

                } else if (obj_http.getString("type").equals("6022")) {
                    //领取代金卷
                    String mId = obj_http.getString("id");
                    // Claiming the voucher requires both login and a bound phone. Missing login
                    // sends the user to log in first, and a missing binding sends them to phone
                    // binding.
                    if (Utils.isLogin()) {
                        if (Utils.isBind()) {
                            daijinjuanLingqu(mId);
                        } else {
                            Utils.jumpBindingPhone(mContext);
                        }
                    } else {
                        Utils.jumpLogin(mContext);
                    }
                } else if(obj_http.getString("type").equals("6310")){
                    finish();
                } else {
                    // Any other type value is handed to WebViewUrlLoading with the whole link.
                    WebViewUrlLoading.getInstance().showWebDetail(mContext, url);
                }
            } catch (Exception e) {
                // A missing key or parse error is printed and the method still returns true.
                e.printStackTrace();
            }
        } else {
            if (url.contains("m.demoapp.example/haoyi/")) {
                // Links under this path load in this same WebView instead of leaving the page.
                view.loadUrl(url);
                return true;
            }
            Uri uri = Uri.parse(url);
            //处理webview拨打电话
            if (url.startsWith("tel:")) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                return true;
            }

           // Every remaining link is handed to the app's URL router and this page is then
           // finished. Whichever check below matches, the method returns true.
           WebUrlTypeUtil.getInstance(this).urlToApp(url, "0", "0", mUrl);
            finish();
            if (url.equals("http://m.demoapp.example/")){
                finish();
                return true;
            }
            if (url.equals("https://h5.youzan.com/v2/goods/35wph6h0q0bia")){
                finish();
                return true;
            }
            if (url.contains("sogou")||url.contains("baidu")){
                finish();
                return true;
            }

        }

        return true;
    }

    /**
     * Sends the current uid and the voucher id. A non-null response shows the server's message and
     * reloads the page; a null response shows a failure toast.
     */
    void daijinjuanLingqu(final String mId) {
        String uid = Utils.getUid();
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("id", mId);
        new DaiJinJuanApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if (serverData != null) {
                    ViewInject.toast((serverData.message));
                    mWebView.reload();
                } else {
                    ViewInject.toast("领取失败");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only for this result code when a "url" extra is present. That URL becomes the new
        // mUrl and is loaded with the stored headers when there are any.
        if (resultCode == 0x0000064 && data.getStringExtra("url") != null) {
            mUrl = data.getStringExtra("url");
            if (singStr != null && singStr.size() != 0) {
                mWebView.loadUrl(mUrl, singStr);
            } else {
                mWebView.loadUrl(mUrl);
            }
            ifRefresh = false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
        // The three branches are exclusive, and ifRefresh wins first. The wake-login branch needs
        // INDEX_URI at an index above 0: "x/chome/index" gives 1 and reloads, while a URL that
        // starts with "/chome/index" gives 0 and falls through to the script call.
        if (ifRefresh) {
            mUrl = getIntent().getStringExtra("url");
            if (singStr != null && singStr.size() != 0) {
                mWebView.loadUrl(mUrl, singStr);
            } else {
                mWebView.loadUrl(mUrl);
            }
            ifRefresh = false;
        } else if (IS_WAKEUP_LOGIN && mUrl.indexOf(WebWebActivity.INDEX_URI) > 0){
            mWebView.reload();
            WebWebActivity.IS_WAKEUP_LOGIN = false;
        } else{
            // evaluateJavascript exists from KitKat on. Older versions run the same guarded call
            // through a "javascript:" URL, which calls onDBNewOpenBack only if the page defines
            // it.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                mWebView.evaluateJavascript("if(window.onDBNewOpenBack){onDBNewOpenBack()}", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }else {
                String javascript = "javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}";
                mWebView.loadUrl(javascript);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handled exactly like the back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the values that the share button passes to creditsListener.
     */
    protected void setShareInfo(String url, String thumbnail, String title,String subtitle){
        shareUrl = url;
        shareThumbnail = thumbnail;
        shareSubtitle = subtitle;
        shareTitle = title;
    }

    public void finishUpActivity(){

        // The size is read once before popping, and the loop pops size - 1 pages. With three pages
        // open it finishes the two newest and leaves the oldest on the stack.
        int size = activityStack.size();
        for (int i = 0; i < size - 1; i++) {
            activityStack.pop().finish();
        }
    }

    //结束指定的activity并移出栈
    public void finishActivity(Activity activity) {
        if(activity!= null){
            // Removing the page before finishing keeps a finishing page off the stack. The later
            // removal in onDestroy then finds nothing and changes nothing.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (activityStack != null) {
            activityStack.remove(this);
        }
        super.onDestroy();
    }

    /**
     * Static, so one listener set by outside code serves every open instance.
     */
    public static CreditsListener creditsListener;

    private static String UserAgent;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("WebWebActivity.java", WebWebActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.module.other.activity.WebWebActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 127);
    }

    static {
        ajc$preClinit();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. At density 2.0, 50 dp gives 100.5, which becomes
        // 100; at density 1.5, 15 dp gives 23.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the three statistics calls in onResume, so every resume is paired with a pause.
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
