/*
 * Shows a topic web page in a WebView created in code, with a title bar, refresh and share
 * buttons, and a red-packet promotion popup. onCreate reads the url, title and ztid extras. It
 * then builds the link-routing client in setWebType and creates the WebView in initWebview, which
 * needs that client. Next it loads a signed request through LodUrl and asks the server for share
 * data. That request fills the share fields asynchronously, and setShare reads them later. For one
 * topic id a PopupWindows popup opens after a two-second timer unless a saved flag records an
 * earlier claim; its claim button leads to login, phone binding or the claim request, which
 * updates the popup's views through fields shared with the activity.
 */
package com.module.other.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.api.DaiJinJuanApi;
import com.module.commonview.module.api.ShareDataApiZt;
import com.module.commonview.module.bean.TaoShareData;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.commonview.view.webclient.WebViewTypeOutside;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.netWork.netWork.WebSignData;
import com.module.other.other.CashWebViewClient;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class CashWebViewActivity extends BaseActivity {

    private final String TAG = "CashWebViewActivity";
    /**
     * Fields marked with BindView are bound to layout views by the base activity, and those with
     * click = true send their taps to widgetClick.
     */
    @BindView(id = R.id.all_ly)
    private LinearLayout allLinely;
    @BindView(id = R.id.wan_beautifu_docname)
    private TextView titleBarTv;
    @BindView(click = true, id = R.id.wan_beautiful_web_back)
    private RelativeLayout back;
    @BindView(click = true, id = R.id.wan_beautifu_linearlayout3)
    private RelativeLayout contentWeb;
    @BindView(click = true, id = R.id.tao_web_refresh_rly111)
    private RelativeLayout refreshBt;
    @BindView(click = true, id = R.id.tao_web_share_rly111)
    private RelativeLayout shareBt;
    @BindView(id = R.id.zhuanti_choujiang_rly)
    private RelativeLayout lingHongbaoRly;
    public Handler handler = new Handler();
    public JSONObject obj_http;
    public String shareTitle;
    public String shareImgUrl;
    public String shareWXImgUrl;
    @BindView(click = true, id = R.id.choujiang_iv)
    private ImageView lingHongbaoIv;
    /**
     * Holds the saved located city, or "全国" when none is usable; it goes into both share-data
     * requests.
     */
    String curCity = "全国";
    /**
     * Title extra from the intent; the value "0" makes onReceivedTitle show the page's own title
     * instead.
     */
    private String mTitle;
    private String urlStr;
    private WebView docDetWeb;
    private String url;
    private String ztid = "";
    private CashWebViewActivity mContext;
    private boolean installWeiXin;
    private boolean installQQ;
    private boolean installSina;
    private String uid;
    private String login = "0";
    /**
     * Stays empty until the share-data request succeeds, and widgetClick ignores the share button
     * while it is empty.
     */
    public String shareContent = "";
    private String shareContext = "一不小心又中奖了！呵呵，我刚刚抢到了花漾APP发出的红包！新的一年肯定必有特福（beautiful）〜下载花漾APP，试试手气吧~";
    public String shareUrl = "";
    private BaseWebViewClientMessage baseWebViewClientMessage;
    /**
     * Built once in onCreate and reused by the timer, the red-packet icon and the close handlers.
     */
    private PopupWindows hongbaoPop;
    private CountDownTimer timer;
    private PageJumpManager pageJumpManager;
    /**
     * 红包弹窗UI的控件
     */
    ImageView hongbaoBgIv;
    /**
     * These popup views are assigned only inside the PopupWindows constructor, so code that
     * touches them, such as hongbaoLingqu, depends on the popup having been built in onCreate
     * first.
     */
    RelativeLayout hongbaoBgRly;
    RelativeLayout hongbaoColseRly;
    Button hongbaoLingSahreBt;
    Button hongbaoShareBt;
    LinearLayout hongbaoZjly;
    private String userAgent;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_cash_web_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        pageJumpManager = new PageJumpManager(mContext);
        uid = Utils.getUid();
        UMShareAPI mShareAPI = UMShareAPI.get(mContext);
        installWeiXin = mShareAPI.isInstall(mContext, SHARE_MEDIA.WEIXIN);
        installQQ = mShareAPI.isInstall(mContext, SHARE_MEDIA.QQ);
        installSina = mShareAPI.isInstall(mContext, SHARE_MEDIA.SINA);
        curCity = Cfg.loadStr(mContext, "dw_city", "");

        // An empty saved city and the stored value "失败" both fall back to "全国", so the share
        // requests always carry a city.
        if (curCity.length() > 0) {
            if (curCity.equals("失败")) {
                curCity = "全国";
            }
        } else {
            curCity = "全国";
        }
        Intent intent = getIntent();
        url = intent.getStringExtra("url");

        // Makes sure the url ends with a slash, so ".../taozt/12" becomes ".../taozt/12/"; a url
        // already ending in "/" is left as it is.
        if (!"/".equals(url.substring(url.length() - 1, url.length()))) {
            url = url + "/";

        }

        mTitle = intent.getStringExtra("title");
        ztid = intent.getStringExtra("ztid");

        // urlStr is the url that is actually loaded; onResume copies url into it again before
        // every reload.
        urlStr = url;
        // setWebType must run before initWebview, because initWebview installs
        // baseWebViewClientMessage as the WebView's client.
        setWebType();
        initWebview();
        LodUrl(urlStr);
        initShareData();

        hongbaoPop = new PopupWindows(mContext, allLinely);
        // Auto-opens the popup only for ztid "675" and only while the "hongbao" preference is
        // empty; hongbaoLingqu sets that preference after a successful claim, so later visits skip
        // the popup.
        if (ztid != null && ztid.equals("675")) {
            if (Cfg.loadStr(mContext, "hongbao", "").length() <= 0) {
                // A 2000 ms countdown with 1000 ms ticks; onTick does nothing, and onFinish shows
                // the popup about two seconds after the activity is created.
                timer = new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        hongbaoPop.showAtLocation(allLinely, Gravity.BOTTOM, 0, 0);
                    }
                };
                timer.start();

            }
        }

    }

    private void setWebType() {
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContext);
        baseWebViewClientMessage.setParameter5983(ztid, "1", shareTitle, shareWXImgUrl, "0", "0");
        baseWebViewClientMessage.setTypeOutside(true);
        baseWebViewClientMessage.setWebViewTypeOutside(new WebViewTypeOutside() {
            @Override
            public void typeOutside(WebView view, String url) {
                // Routes links the client passes out: a "type" prefix opens an in-app page through
                // showWebDetail, the app's own topic pages over http or https stay in this
                // WebView, and any other url goes to WebUrlTypeUtil together with ztid and the
                // starting urlStr.
                if (url.startsWith("type")) {
                    //跳转app页面
                    baseWebViewClientMessage.showWebDetail(url);
                } else {
                    if (url.startsWith("http://user.app.example/home/taozt/")) {
                        //自己的wap
                        docDetWeb.loadUrl(url);
                    } else {
                        if (url.startsWith("https://user.app.example/home/taozt/")) {
                            //自己的wap的https请求
                            docDetWeb.loadUrl(url);
                        } else {
                            //外链
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "8", ztid, urlStr);
                        }

                    }
                }
            }
        });
        baseWebViewClientMessage.setBaseWebViewClientCallback(new CashWebViewClient(mContext));

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);
        urlStr = url;

        // onResume also runs when the user returns from the login or binding screens that the
        // popup opens, so a logged-in user gets the page and share data fetched again with the
        // current login state.
        if (Utils.isLogin()) {
            initShareData();
            LodUrl(urlStr);
        }

    }

    @SuppressLint("InlinedApi")
    public void initWebview() {
        docDetWeb = new WebView(mContext);
        docDetWeb.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        docDetWeb.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        docDetWeb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts the WebView on an empty HTML document until LodUrl issues the real request.
        docDetWeb.loadData("", "text/html", "UTF-8");
        docDetWeb.setLongClickable(true);
        docDetWeb.setScrollbarFadingEnabled(true);
        docDetWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        docDetWeb.setDrawingCacheEnabled(true);
        docDetWeb.setWebViewClient(baseWebViewClientMessage);
        docDetWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The message is split on newlines only to count its lines, and that count sets
                // the custom dialog's text height; returning true stops the WebView from showing
                // its own alert.
                String[] strings = message.split("\n");

                showDialogExitEdit2("确定", message, result, strings.length);//使用自定义的alertdialog
                return true;
            }

            // Chooses between the page title and the intent title each time the page reports a
            // title; any value other than "0" always wins.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 设置标题
                if ("0".equals(mTitle)) {
                    titleBarTv.setText(title);
                } else {
                    titleBarTv.setText(mTitle);
                }

            }
        });
        WebSettings webSettings = docDetWeb.getSettings();
        // setCacheMode is called again further down with LOAD_NO_CACHE, and the later call is the
        // one that stays in effect.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置 缓存模式
        webSettings.setDomStorageEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.supportMultipleWindows();//多窗口
        webSettings.setNeedInitialFocus(true);
        // Mixed-content mode exists only from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Appends a fixed suffix to the default user agent, and every later request from this
        // WebView sends it.
        userAgent = webSettings.getUserAgentString() + "/app.example";
        webSettings.setUserAgentString(userAgent);
        // contentWeb is a bound layout view, so this must run after the base activity has bound
        // the views in onCreate.
        contentWeb.addView(docDetWeb);
    }

    public void LodUrl(String url) {
        // startLoading is called before each load. SignUtils turns the url into the address and
        // HTTP headers that are actually requested, so plain loadUrl calls elsewhere send no such
        // headers.
        baseWebViewClientMessage.startLoading();
        WebSignData addressAndHead = SignUtils.getAddressAndHead(url);
        docDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
    }

    /**
     * Replaces the JavaScript alert with a custom dialog: sign is the button text, str is the
     * message and line is the number of text lines used to size the content.
     */
    void showDialogExitEdit2(String sign, String str, final JsResult result, int line) {
        // 创建提示对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.mystyle);
        // Consuming every key, including back, together with setCancelable(false), means the
        // button is the only way to close the dialog.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        builder.setCancelable(false);
        final AlertDialog isExit = builder.create();
        // The alert is confirmed before the dialog appears, so the page's script carries on at
        // once instead of waiting for the tap.
        result.confirm();
        isExit.show();
        isExit.getWindow().setContentView(R.layout.dilog_newuser_yizhuce1);
        TextView tv = (TextView) isExit.getWindow().findViewById(R.id.dialog_exit_content_tv);
        tv.setText(str);
        // The text height is one 17sp line per message line plus 10dp; for example, a three-line
        // message gets 3 × sp2px(17) + dip2px(10) pixels.
        int size = Utils.sp2px(17);
        int px = Utils.dip2px(mContext, 10);
        tv.setHeight(size * line + px);
        Button btnCancel = (Button) isExit.getWindow().findViewById(R.id.confirm_btn1_edit);
        btnCancel.setText(sign);
        btnCancel.setTextColor(0xff1e90ff);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExit.dismiss();
            }
        });
    }


    void initShareData() {
        uid = Utils.getUid();
        String shareurl = "0".equals(uid) ? "https://user.app.example/share/ztshare/id/"
                + ztid
                + "/city/"
                + curCity + "/" + Utils.getTokenStr() : "https://user.app.example/share/ztshare/id/"
                + ztid
                + "/uid/" + uid
                + "/city/"
                + curCity + "/" + Utils.getTokenStr();
        // The request sends id and city every time and adds uid only for a logged-in user.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("id", ztid);
        if (Utils.isLogin()) {
            maps.put("uid", uid);
        }
        maps.put("city", curCity);
        // Runs asynchronously; onSuccess overwrites the five share fields, and nothing handles a
        // failed request, so the earlier values stay in place.
        new ShareDataApiZt().getCallBack(mContext, maps, new BaseCallBackListener<TaoShareData>() {
            @Override
            public void onSuccess(TaoShareData shareData) {
                shareUrl = shareData.getUrl();
                shareContent = shareData.getContent();
                shareImgUrl = shareData.getImg_weibo();
                shareWXImgUrl = shareData.getImg_weix();
                shareTitle = shareData.getTitle();
            }
        });
    }

    public void webReload() {
        // docDetWeb exists only after initWebview, so the null check keeps a refresh tap harmless
        // before that point.
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.wan_beautiful_web_back://返回
                finish();
                break;
            case R.id.tao_web_refresh_rly111://刷新
                webReload();
                break;
            case R.id.tao_web_share_rly111://分享
                // Sharing is possible only after a share-data request has succeeded and filled
                // shareContent.
                if (shareContent != null && shareContent.length() > 0) {
                    setShare();
                }
                break;
            case R.id.choujiang_iv://领取红包
                // Hides the floating red-packet icon while the popup is open; the popup's close
                // handlers make it visible again.
                lingHongbaoRly.setVisibility(View.GONE);
                hongbaoPop.showAtLocation(allLinely, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    public void setShare() {

        BaseShareView baseShareView = new BaseShareView(mContext);
        baseShareView.setShareContent(shareContent).ShareAction();
        // Builds a separate text for each platform: Sina gets the tag, content, url and suffix
        // with the weibo image, SMS gets the title, a comma and the url, and the Tencent targets
        // use the WeChat image, falling back to the weibo image when it is empty.
        baseShareView.getShareBoardlistener()
                .setSinaText("#整形#" + shareContent + shareUrl + "分享自@花漾APP")
                .setSinaThumb(new UMImage(mContext, shareImgUrl))
                .setSmsText(shareTitle + "，" + shareUrl)
                .setTencentUrl(shareUrl)
                .setTencentTitle(shareTitle)
                .setTencentThumb(new UMImage(mContext, TextUtils.isEmpty(shareWXImgUrl) ? shareImgUrl : shareWXImgUrl))
                .setTencentDescription(shareContent)
                .setTencentText(shareContent)
                .getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
            @Override
            public void onShareResultClick(SHARE_MEDIA platform) {
                // The success toast is shown for every platform except SMS; share errors are
                // ignored.
                if (!platform.equals(SHARE_MEDIA.SMS)) {
                    Toast.makeText(mContext, " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK, so its callbacks run once the user comes back
        // from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from trying to show the popup after the activity has
        // been destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void setShare2() {
        BaseShareView baseShareView = new BaseShareView(mContext);
        // Shares the fixed red-packet text in shareContext with a bundled image instead of the
        // downloaded images; shareUrl, shareTitle and shareContent still come from the share-data
        // request.
        baseShareView.setShareContent("【花漾医美】猴年大吉，抢千元红包")
                .ShareAction();
        baseShareView.getShareBoardlistener()
                .setSinaText(shareContext + shareUrl)
                .setSinaThumb(new UMImage(mContext, R.drawable.hongbao_weibo_share))
                .setSmsText(shareContext)
                .setTencentUrl(shareUrl)
                .setTencentTitle(shareTitle)
                .setTencentThumb(new UMImage(mContext, R.drawable.hongbao_weibo_share))
                .setTencentDescription(shareContent)
                .setTencentText(shareContext + shareUrl)
                .getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
            @Override
            public void onShareResultClick(SHARE_MEDIA platform) {
                if (!platform.equals(SHARE_MEDIA.SMS)) {
                    Toast.makeText(mContext, " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {

            }
        });

    }

    void hongbaoLingqu() {
        final Map<String, Object> maps = new HashMap<String, Object>();
        // Sends the current uid with the fixed id "461", not the page's ztid.
        maps.put("uid", uid);
        maps.put("id", "461");
        new DaiJinJuanApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Code "1" switches the popup to its won state: the claim button is hidden, the
                // share button and winning text are shown, the background is swapped, and the flag
                // that stops the popup from auto-opening is saved; any other code shows the
                // server's message as a toast.
                if ("1".equals(serverData.code)) {
                    hongbaoLingSahreBt.setVisibility(View.GONE);
                    hongbaoShareBt.setVisibility(View.VISIBLE);
                    hongbaoZjly.setVisibility(View.VISIBLE);
                    hongbaoBgIv.setBackgroundResource(R.drawable.zhongjiang_2x);
                    Cfg.saveStr(mContext, "hongbao", "1");
                } else {
                    ViewInject.toast(serverData.message);
                }

            }
        });
    }

    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context context, View parent) {

            View view = View.inflate(context, R.layout.pop_qiang_hongbao, null);
            // 加载动画文件
            Animation shake = AnimationUtils.loadAnimation(context, R.anim.fade_ins);
            // 给试图设置动画效果

            view.startAnimation(shake);
            // The popup fills the whole screen, so its background layout catches taps outside the
            // card.
            this.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
            this.setHeight(LinearLayout.LayoutParams.FILL_PARENT);
            // A background drawable is set so that the outside-touch and focus settings can
            // dismiss the window.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);

            this.setContentView(view);

            this.update();
            // Assigns the activity's popup fields, which is what lets hongbaoLingqu update this
            // popup later.
            hongbaoBgIv = (ImageView) view.findViewById(R.id.hongbao_bg_iv);
            hongbaoBgRly = (RelativeLayout) view.findViewById(R.id.hongbao_bg_rly);
            hongbaoColseRly = (RelativeLayout) view.findViewById(R.id.hongbao_close_cha_rly);
            hongbaoLingSahreBt = (Button) view.findViewById(R.id.lingqu_share_bt);
            hongbaoShareBt = (Button) view.findViewById(R.id.lingqu_share_bt_share);
            hongbaoZjly = (LinearLayout) view.findViewById(R.id.hongbao_zhongjia_wen_ly);
            // The close button and the background share one behaviour: dismiss the popup and bring
            // back the floating icon, so it can be reopened.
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
            hongbaoLingSahreBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Refreshes uid first, then requires login and then phone binding before
                    // claiming; otherwise it opens the matching screen, and the claim has to be
                    // tapped again after returning.
                    uid = Utils.getUid();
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

            hongbaoShareBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setShare2();
                }
            });
        }
    }

}
