/*
 * Shows a bundled local HTML page in a WebView built at runtime and placed inside a layout
 * container, sending links from the page through a BaseWebViewClientMessage callback either back
 * into the same WebView or out to app screens. onCreate resolves the stored city, records a
 * statistics event, requests share data, wires the web client, builds the WebView and loads the
 * page; onResume requests the share data and loads the page again. Share data fetched by
 * initShareData fills fields that the share button, the link routing and the red-packet popup
 * later read. A PopupWindows instance binds the popup's views into activity fields that
 * hongbaoLingqu updates after a successful claim, and a stored "hongbao" flag stops the timed
 * automatic popup.
 */
package com.module.home.controller.activity;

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
import com.module.home.controller.other.NewUserViewClient;
import com.module.other.netWork.netWork.ServerData;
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
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * Activity whose layout comes from setRootView, with the annotated views bound and their clicks
 * delivered to widgetClick by the base activity.
 */
@SuppressLint("NewApi")
public class NewUserActivity extends BaseActivity {
    private final String TAG = "NewUserActivity";


    @BindView(id = R.id.wan_beautiful_web_back, click = true)
    private RelativeLayout back;
    @BindView(id = R.id.wan_beautifu_docname)
    private TextView titleBarTv;
    @BindView(id = R.id.wan_beautifu_linearlayout3, click = true)
    private RelativeLayout contentWeb;

    @BindView(id = R.id.tao_web_share_rly111, click = true)
    private RelativeLayout shareBt;
    @BindView(id = R.id.tao_web_refresh_rly111, click = true)
    private RelativeLayout refreshBt;
    /**
     * Created in initWebview rather than bound from the layout, so it stays null until initWebview
     * runs.
     */
    public WebView docDetWeb;//详细的webview

    private NewUserActivity mContex;
    /**
     * Page loaded on create and again on every resume; it is also handed to the JavaScript bridge
     * and used as the fallback context when routing links to app screens.
     */
    private   String urlStr = "file:///android_asset/newuser.html";

    public JSONObject obj_http;
    private NewUserViewClient zhuanTiWebViewClient;
    //分享参数
    private String mTitle;
    private String shareTitle;
    private String shareImgUrl;//新浪图片
    private String shareWXImgUrl;//微信图片
    public Handler handler = new Handler();
    /**
     * Sent as the id to the share-data API and the statistics event, and compared with "675"
     * (automatic popup) and "2000" (share through the web client).
     */
    private String ztid = "0";
    private String shareUrl = "";
    /**
     * Stays empty until share data arrives, and the share button does nothing while it is empty.
     */
    public String shareContent = "";
    private ShareWechat mWechat;
    String curCity = "全国";
    @BindView(id = R.id.choujiang_iv,click = true)
    private ImageView lingHongbaoIv;
    @BindView(id = R.id.all_ly)
    private LinearLayout allLinely;
    /**
     * Built in onCreate; both the choujiang_iv click and the two-second timer show it, so neither
     * may run before construction.
     */
    private PopupWindows hongbaoPop;
    /**
     * These popup views are assigned only by the PopupWindows constructor, which must therefore
     * run before hongbaoLingqu touches them.
     */
    RelativeLayout hongbaoBgRly;
    RelativeLayout hongbaoColseRly;
    Button hongbaoLingSahreBt;
    Button hongbaoShareBt;
    ImageView hongbaoBgIv;
    LinearLayout hongbaoZjly;

    @BindView(id = R.id.zhuanti_choujiang_rly)
    private RelativeLayout lingHongbaoRly;
    private VideoShareData videoShareData;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private String login = "0";//判断是否登录

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_new_user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        // An empty stored value, or the literal "失败", falls back to "全国"; any other stored city is
        // kept as is.
        curCity= Cfg.loadStr(mContex, "dw_city", "");
        if (curCity.length()>0){
            if (curCity.equals("失败")){
                curCity = "全国";
            }
        }else {
            curCity = "全国";
        }

        // The refresh and share buttons are hidden only when the page address contains that topic
        // path; otherwise both are shown.
        if (urlStr.contains("taozt/id/6025")) {
            refreshBt.setVisibility(View.GONE);
            shareBt.setVisibility(View.GONE);
        } else {
            refreshBt.setVisibility(View.VISIBLE);
            shareBt.setVisibility(View.VISIBLE);
        }

        // setWebType must run before initWebview and LodUrl: initWebview installs
        // baseWebViewClientMessage as the WebView's client, and LodUrl calls startLoading on it.
        tongji();
        initShareData();
        setWebType();
        initWebview();
        Log.e(TAG,"urlStr == "+urlStr);
        LodUrl(urlStr);
        hongbaoPop = new PopupWindows(mContex, allLinely);
        // The popup opens by itself only for topic "675" and only while no "hongbao" flag has been
        // saved, which hongbaoLingqu writes after a successful claim.
        if (ztid != null && ztid.equals("675")) {
            if (!(Cfg.loadStr(mContex, "hongbao", "").length() > 0)) {
                //两秒后默认弹出
                CountDownTimer countDownTimer = new CountDownTimer((long) 2 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        hongbaoPop.showAtLocation(allLinely, Gravity.BOTTOM, 0, 0);
                    }
                }.start();
            }
        }
    }


    /**
     * Builds the client that routes links the page opens, and attaches NewUserViewClient as its
     * callback target.
     */
    private void setWebType() {
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContex);
        baseWebViewClientMessage.setTypeOutside(true);
        baseWebViewClientMessage.setWebViewTypeOutside(new WebViewTypeOutside() {
            @Override
            public void typeOutside(WebView view, String url) {
                Log.e(TAG,"url === "+url);
                // Checks run in order and the first match wins: a "type" scheme opens a detail
                // screen, a topic address loads in this WebView, a player address opens the video
                // screen with videoShareData, and anything else goes to urlToApp with the current
                // page address.
                if (url.startsWith("type")) {
                    baseWebViewClientMessage.showWebDetail(url);
                } else if (url.contains("user.app.example/home/taozt/")) {//专题内跳专题

                    // Topic-to-topic links stay inside this activity instead of opening a new
                    // screen.
                    docDetWeb.loadUrl(url);
                } else if (url.contains("player.app.example")) {
                    WebUrlTypeUtil.getInstance(mContex).urlToApp(url, "8",
                            ztid, videoShareData);
                } else {
                    Log.d(TAG, "--------->" + urlStr);
                    WebUrlTypeUtil.getInstance(mContex).urlToApp(url, "8", ztid, urlStr);
                }
            }
        });
        zhuanTiWebViewClient = new NewUserViewClient(mContex);
        baseWebViewClientMessage.setBaseWebViewClientCallback(zhuanTiWebViewClient);
    }

    /**
     * Records a "taozt" statistics event carrying the topic id.
     */
    private void tongji() {
        HashMap<String, String> growParams = new HashMap<>();
        growParams.put("ztid", ztid);
        StatisticalManage.getInstance().growingIO("taozt", growParams);
    }

    /**
     * Resumes the three analytics agents, paired with the calls in onPause, then fetches share
     * data and reloads the page each time the activity returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);
        initShareData();
        LodUrl(urlStr);
    }


    @SuppressLint({"InlinedApi", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void initWebview() {
        docDetWeb = new WebView(mContex);//详情web

        docDetWeb.setHorizontalScrollBarEnabled(false);// 水平不显示
        docDetWeb.setVerticalScrollBarEnabled(false); // 垂直不显示
        docDetWeb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        docDetWeb.setLongClickable(true);
        docDetWeb.setScrollbarFadingEnabled(true);
        docDetWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        docDetWeb.setDrawingCacheEnabled(true);
        // Link handling goes through the routing client built in setWebType.
        docDetWeb.setWebViewClient(baseWebViewClientMessage);

        WebSettings webSetting = docDetWeb.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSaveFormData(true);
        webSetting.setSavePassword(true);

        webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //设置是否支持缩放
        webSetting.setSupportZoom(true);
        // This second setCacheMode call replaces the earlier LOAD_DEFAULT, so pages load without
        // using the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setJavaScriptEnabled(true);//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        // Page scripts reach this bridge object under the name "android".
        docDetWeb.addJavascriptInterface(new JavaScriptCallBack(mContex, docDetWeb, urlStr), "android");
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//允许JavaScript打开窗口
        webSetting.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSetting.supportMultipleWindows();
        webSetting.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        docDetWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            /**
             * 重写alert，用自定义对话框展示多行文字
             */
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                // The line count sizes the dialog text; for example "a\nb\nc" splits into 3, while
                // a trailing newline adds nothing because split drops trailing empty strings.
                String[] split = message.split("\n");
                showDialogExitEdit2("确定", message, result, split.length);

                // Returning true tells the WebView the alert is handled here, so it shows no
                // default alert box.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });
        contentWeb.addView(docDetWeb);

    }

    /**
     * Shows a page alert in a custom layout; btnCancel labels the only button and length is the
     * number of text lines used to set the height.
     */
    void showDialogExitEdit2(String btnCancel, String content, final JsResult result, int length) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContex, R.style.mystyle);
        // Consuming every key, back included, together with setCancelable(false), leaves the
        // button as the only way to close the dialog.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // The JavaScript alert is confirmed at once, so page script carries on while the dialog is
        // still open.
        result.confirm();
        dialog.show();
        // setContentView on the window is done after show(), once the dialog's window exists.
        dialog.getWindow().setContentView(R.layout.dilog_newuser_yizhuce1);
        TextView dialogExitContentTv1 = (TextView) dialog.getWindow().findViewById(R.id.dialog_exit_content_tv);
        dialogExitContentTv1.setText(content);
        // Height is 17 sp per line plus 10 dp padding; a three-line message gets three times the
        // 17 sp line height plus 10 dp.
        dialogExitContentTv1.setHeight(Utils.sp2px(17) * length + Utils.dip2px(mContex, 10));
        Button confirmBtn1Edit = (Button) dialog.getWindow().findViewById(R.id.confirm_btn1_edit);
        confirmBtn1Edit.setText(btnCancel);
        // 0xff1e90ff is an opaque ARGB colour.
        confirmBtn1Edit.setTextColor(0xff1e90ff);
        confirmBtn1Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 分享数据初始化
     */
    void initShareData() {
        // Requests share data for the current topic id; on success it fills the share fields,
        // passes them on to the routing client and builds videoShareData for player links. The
        // callback uses baseWebViewClientMessage, which setWebType assigns right after this call
        // in onCreate.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", ztid);
        new ShareDataApiZt().getCallBack(mContex, stringObjectMap, new BaseCallBackListener<TaoShareData>() {
            @Override
            public void onSuccess(TaoShareData bean) {
                shareUrl = bean.getUrl();
                Log.d(TAG, "shareUrl=========>" + shareUrl);
                shareContent = bean.getContent();
                shareImgUrl = bean.getImg_weibo();
                shareWXImgUrl = bean.getImg_weix();
                shareTitle = bean.getTitle();
                mWechat = bean.getWechat();

                // The routing client receives the same title, image and link so the page can
                // trigger sharing with them.
                baseWebViewClientMessage.setParameter5983(ztid,"1",shareTitle,shareImgUrl,shareUrl,"0",
                        "0");
                // Read by the player-link branch of the routing callback, and stays null until
                // this success callback has run.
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
     * Skips silently when the WebView has not been built yet.
     */
    public void webReload() {
        if (docDetWeb != null) {
            baseWebViewClientMessage.startLoading();
            docDetWeb.reload();
        }
    }

    /**
     * Unlike webReload this has no null check, so it must only be called after initWebview.
     */
    public void LodUrl(String url) {
        baseWebViewClientMessage.startLoading();
        docDetWeb.loadUrl(url);
    }

    /**
     * Handles clicks on the back, refresh, share and red-packet entry views.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.wan_beautiful_web_back:
                finish();
                break;
            case R.id.tao_web_refresh_rly111:
                webReload();
                break;
            case R.id.tao_web_share_rly111:
                // Sharing waits for the share data; before it arrives, or if its content is empty,
                // the tap does nothing.
                if (!TextUtils.isEmpty(shareContent)) {
                    // Topic "2000" hands sharing to the web client instead of opening the share
                    // board.
                    if ("2000".equals(ztid)){
                        if (zhuanTiWebViewClient!=null) {
                            // LinkedHashMap keeps the keys in the order they are put.
                            HashMap<String, String> shareMap = new LinkedHashMap<>();
                            shareMap.put("tencentUrl", shareUrl);
                            shareMap.put("tencentTitle", shareTitle);
                            shareMap.put("shareImgUrl", shareImgUrl);
                            shareMap.put("tencentText", shareContent);
                            zhuanTiWebViewClient.setShare(shareUrl,shareMap);
                        }
                        return;
                    }

                    // Builds the share board with per-platform text: the Sina text appends the
                    // share link, SMS joins title and link, and the Tencent entries use the WeChat
                    // image.
                    BaseShareView baseShareView = new BaseShareView(mContex);
                    baseShareView.setShareContent(shareContent).ShareAction(mWechat);
                    baseShareView.getShareBoardlistener()
                            .setSinaText(shareTitle + "分享自@示例微整形APP" + shareUrl)
                            .setSinaThumb(new UMImage(mContex, shareImgUrl))
                            .setSmsText(shareTitle + "，" + shareUrl)
                            .setTencentUrl(shareUrl).setTencentTitle(shareTitle)
                            .setTencentThumb(new UMImage(mContex, shareWXImgUrl))
                            .setTencentDescription(shareContent)
                            .getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                        @Override
                        public void onShareResultClick(SHARE_MEDIA platform) {
                            // SMS is left out of the success toast.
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
                // The entry view hides while the popup is open; both close handlers in
                // PopupWindows show it again.
                lingHongbaoRly.setVisibility(View.GONE);
                hongbaoPop.showAtLocation(allLinely, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so it can complete share flows that returned to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only request code 13 with result code 10 shows this toast; all other results are left to
        // the share SDK alone.
        if (requestCode == 13 && resultCode == 10) {
            MyToast.makeTextToast1(mContex, "该活动已结束", 1000).show();
        }
    }


    /**
     * Claims the voucher with the fixed id "461". On a "1" code it switches the popup to its won
     * state and saves the "hongbao" flag; any other code only shows a failure toast.
     */
    void hongbaoLingqu( ) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", "461");
        new DaiJinJuanApi().getCallBack(mContex, stringObjectMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData bean) {
                if ("1".equals(bean.code)) {

                    hongbaoLingSahreBt.setVisibility(View.GONE);
                    hongbaoShareBt.setVisibility(View.VISIBLE);
                    hongbaoZjly.setVisibility(View.VISIBLE);
                    hongbaoBgIv.setBackgroundResource(R.drawable.zhongjiang_2x);
                    // This flag is what onCreate checks to skip the automatic popup on later
                    // visits.
                    Cfg.saveStr(mContex, "hongbao", "1");
                } else {
                    ViewInject.toast("领取失败");

                }
            }
        });
    }


    /**
     * Full-screen popup whose constructor also fills the activity's hongbao view fields, so it has
     * to be built before any claim result can update them.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(final Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.pop_qiang_hongbao, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A non-null background lets outside touches and the back key dismiss the popup.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            this.update();
            hongbaoBgIv = (ImageView) view.findViewById(R.id.hongbao_bg_iv);
            hongbaoBgRly = (RelativeLayout) view.findViewById(R.id.hongbao_bg_rly);
            hongbaoColseRly = (RelativeLayout) view.findViewById(R.id.hongbao_close_cha_rly);
            hongbaoLingSahreBt = (Button) view.findViewById(R.id.lingqu_share_bt);
            hongbaoShareBt = (Button) view.findViewById(R.id.lingqu_share_bt_share);
            hongbaoZjly = (LinearLayout) view.findViewById(R.id.hongbao_zhongjia_wen_ly);
            // The close mark and the background both dismiss the popup and bring the entry view
            // back.
            hongbaoColseRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupWindows.this.dismiss();
                    lingHongbaoRly.setVisibility(View.VISIBLE);
                }
            });
            hongbaoBgRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupWindows.this.dismiss();
                    lingHongbaoRly.setVisibility(View.VISIBLE);
                }
            });
            hongbaoLingSahreBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The claim needs a logged-in user with a bound phone; otherwise the user is
                    // sent to login or phone binding and nothing is claimed.
                    if (Utils.isLogin()) {
                        if (!Utils.isBind()){
                            Utils.jumpBindingPhone(mContext);
                        }else {
                            hongbaoLingqu();
                        }
                    } else {
                        Utils.jumpLogin(mContext);
                    }
                }
            });

            hongbaoShareBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares fixed red-packet text and a bundled image; the Tencent link and title
                    // still come from the fetched share data.
                    BaseShareView baseShareView = new BaseShareView(mContex);
                    baseShareView.setShareContent("【示例医美】猴年大吉，抢千元红包").ShareAction();
                    baseShareView.getShareBoardlistener()
                            .setSinaText("一不小心又中奖了！呵呵，我刚刚抢到了@示例微整形APP，网发出的红包！新的一年肯定必有特福（beautiful）〜下载示例微整形APP，试试手气吧~http://m.app.example/app/ym.html" + shareUrl)
                            .setSinaThumb(new UMImage(mContex, R.drawable.hongbao_weibo_share))
                            .setSmsText("一不小心又中奖了！呵呵，我刚刚抢到了示例微整形APP发出的红包！新的一年肯定必有特福（beautiful）〜下载示例微整形APP，试试手气吧~http://m.app.example/app/ym.html")
                            .setTencentUrl(shareUrl).setTencentTitle(shareTitle)
                            .setTencentThumb(new UMImage(mContex, R.drawable.hongbao_weibo_share))
                            .setTencentDescription("一不小心又中奖了！呵呵，我刚刚抢到了示例微整形APP发出的红包！新的一年肯定必有特福（beautiful）〜下载示例微整形APP，试试手气吧~")
                            .setSinaText("一不小心又中奖了！呵呵，我刚刚抢到了示例微整形APP发出的红包！新的一年肯定必有特福（beautiful）〜下载示例微整形APP，试试手气吧~")
                            .getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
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


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);

    }

}
