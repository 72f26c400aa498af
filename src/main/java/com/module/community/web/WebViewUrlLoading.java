/*
 * Routes in-page commands from web content to native screens and actions. A command string such as
 * "type:eq:418:and:id:eq:77" is split by parserPagrms into a type code and a key/value map, and
 * showWebDetail switches on that code to build an Intent, open a dialog, call a server API or load
 * a signed URL into the given WebView. A string without a type goes to WebUrlTypeUtil when it
 * starts with "http"; otherwise it is read as JSON carrying a type and a link. Private helpers
 * handle the longer cases, and some API callbacks pass their result URL back into showWebDetail,
 * so one command can trigger another.
 */
package com.module.community.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.module.MainTableActivity;
import com.module.SplashActivity;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.FunctionManager;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.BaikeFourActivity671;
import com.module.commonview.activity.BaikeTwoActivity;
import com.module.commonview.activity.CityWideLocalActivity;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.HosServiceActivity;
import com.module.commonview.activity.InstructionWebActivity;
import com.module.commonview.activity.LookProblemsActivity;
import com.module.commonview.activity.MapHospitalWebActivity;
import com.module.commonview.activity.ProjectDetailActivity638;
import com.module.commonview.activity.QuestionsActivity;
import com.module.commonview.activity.SpeltActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.activity.VideoChatActivity;
import com.module.commonview.activity.VideoChatComplainActivity;
import com.module.commonview.chatnet.CookieConfig;
import com.module.commonview.module.api.AutoSendApi;
import com.module.commonview.module.api.AutoSendApi2;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.api.SkuAddcarApi;
import com.module.commonview.module.api.TaoPushApi;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.ChatParmsBean;
import com.module.commonview.module.bean.ContinueToSend;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.commonview.module.bean.ShareWechat;
import com.module.commonview.module.bean.Type5983Bean;
import com.module.commonview.view.SkuVideoChatDialog;
import com.module.commonview.view.TaoBackAlertDialog;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.controller.activity.SlidePicTitieWebActivity;
import com.module.community.model.api.CreateFaceVideoApi;
import com.module.community.model.api.MatchVideoDoctorsApi;
import com.module.community.model.api.TaoMatchVideoDoctorsApi;
import com.module.community.model.bean.CreateFaceVideoBean;
import com.module.community.model.bean.FaceVdieoBean;
import com.module.community.model.bean.MatchVideoDoctorBean;
import com.module.community.model.bean.TaoMatchVideoDoctorsBean;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.ExtrasBean;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.view.CalendarReminderDialog;
import com.module.doctor.controller.activity.DocQueListWebActivity;
import com.module.doctor.controller.activity.HosCommentActivity;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.controller.activity.TabDocAndHosListActivity;
import com.module.doctor.model.bean.HosShareData;
import com.module.doctor.model.bean.Otherparams6551Data;
import com.module.event.MsgEvent;
import com.module.home.controller.activity.AllProjectActivity;
import com.module.home.controller.activity.BaikeHomeActivity;
import com.module.home.controller.activity.ChannelPartsActivity738;
import com.module.home.controller.activity.H5HomeActivity;
import com.module.home.controller.activity.MainCitySelectActivity560;
import com.module.home.controller.activity.ProjectMoreZTActivity;
import com.module.home.controller.activity.ScanCaptureAct;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.home.controller.activity.SearchBaikeActivity;
import com.module.home.controller.activity.TaoLimitTimeActivity;
import com.module.home.controller.activity.TeMaiActivity;
import com.module.home.controller.activity.WebUrlTitleActivity;
import com.module.home.controller.activity.YueMingYiActivity;
import com.module.home.controller.activity.ZhengXingRijiActivity;
import com.module.home.controller.activity.ZhuanTiWebActivity;
import com.module.home.model.bean.ProjectDetailsListData;
import com.module.my.controller.activity.BBsBaikeH5Activity;
import com.module.my.controller.activity.EssaySkuActivity;
import com.module.my.controller.activity.FeedbackActivity;
import com.module.my.controller.activity.GetCouponsCentreWebActivity;
import com.module.my.controller.activity.LoginActivity605;
import com.module.my.controller.activity.ModifyMyDataActivity;
import com.module.my.controller.activity.MyCollectActivity550;
import com.module.my.controller.activity.MyDaijinjuanActivity;
import com.module.my.controller.activity.MyOrdersActivity;
import com.module.my.controller.activity.NewAddressActivity;
import com.module.my.controller.activity.OnlineKefuWebActivity;
import com.module.my.controller.activity.OpeningMemberActivity;
import com.module.my.controller.activity.PeifuBasicWebActivity;
import com.module.my.controller.activity.PlusVipShareActivity;
import com.module.my.controller.activity.QuestionDetailsActivity;
import com.module.my.controller.activity.SelectSendPostsActivity;
import com.module.my.controller.activity.SignWebActivity;
import com.module.my.controller.activity.TaoCompensateWebActivity;
import com.module.my.controller.activity.TaolistActivity;
import com.module.my.controller.activity.TypeProblemActivity;
import com.module.my.controller.activity.WalletMingxiActivity;
import com.module.my.controller.activity.WriteSuibianLiaoActivity647;
import com.module.my.controller.activity.NordarelWalletActitivy;
import com.module.my.controller.other.ParamsMap;
import com.module.my.model.bean.NoteBookListData;
import com.module.my.model.bean.TaoDataInfo7043;
import com.module.my.model.bean.VipSharejsonData;
import com.module.my.view.orderpay.OrderDetailActivity;
import com.module.other.activity.HomeDiarySXActivity;
import com.module.other.activity.LookRijiActivity;
import com.module.other.activity.ProjectContrastActivity730;
import com.module.other.activity.ShowWebImageActivity;
import com.module.other.activity.TaoLimitNewActivity;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.netWork.netWork.WebSignData;
import com.module.other.other.EmptyUtils;
import com.module.other.other.RequestAndResultCode;
import com.module.shopping.controller.activity.MakeSureOrderActivity;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.quicklyack.constant.FinalConstant;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;
import com.nordarel.util.ActivitySkipUtil;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.util.WriteNoteManager;
import com.nordarel.view.MyToast;
import com.nordarel.view.NoteTipsDialog;
import com.nordarel.view.PushNewDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no per-call fields, so a routing decision depends only on the arguments of one
 * showWebDetail call plus shared app state read through Utils, Cfg and the static members of
 * MainTableActivity.
 */
public class WebViewUrlLoading {

    /**
     * Log tag for most debug lines in the router; changing it affects only log filtering.
     */
    private String TAG = "WebViewUrlLoading";

    /**
     * Declared volatile so that a thread passing the unlocked null check in getInstance sees a
     * fully constructed object published by another thread, not a half-initialised one.
     */
    private static volatile WebViewUrlLoading webViewUrlLoading;

    /**
     * Private so that callers must go through getInstance and share one router.
     */
    private WebViewUrlLoading() {
    }

    /**
     * Double-checked locking: the outer null check skips the class lock once the instance exists,
     * and the inner check, made while holding the lock, stops two threads that both saw null from
     * each creating an instance.
     */
    public static WebViewUrlLoading getInstance() {
        if (webViewUrlLoading == null) {
            synchronized (WebViewUrlLoading.class) {
                if (webViewUrlLoading == null) {
                    webViewUrlLoading = new WebViewUrlLoading();
                }
            }
        }
        return webViewUrlLoading;
    }

    /**
     * Entry point for callers without a WebView. Commands that load into a WebView (531, 6482,
     * 64991) need one; with null, their call throws inside the shared try block of the
     * four-argument overload, the exception is logged and no page loads.
     */
    public void showWebDetail(Context mContext, String url) {

        showWebDetail(mContext, null, url);

    }

    /**
     * Takes the context from the WebView itself, so the view must be non-null; the call
     * dereferences it before any parsing happens, outside the try block that protects routing.
     */
    public void showWebDetail(WebView webView, String url) {

        showWebDetail(webView.getContext(), webView, url);

    }

    /**
     * Passes an empty string rather than null as the extra argument, which changes some cases: 522
     * takes its branch with type 3, 5983 falls back to default chat data, 6753 skips the coupon
     * auto-send calls, and 7164 adds no hospital id.
     */
    public void showWebDetail(Context mContext, WebView webView, String url) {

        showWebDetail(mContext, webView, url, "");

    }

    /**
     * Parses the command once, resolves a missing type, then switches on the type code. ohterPrams
     * is an untyped extra whose meaning depends on the case (a running-state flag, an object id, a
     * hospital id, a Type5983Bean or a URL), so each case casts it to the type it expects. All
     * synchronous steps run inside one try block, so a bad cast, a missing value passed to
     * URLDecoder.decode, a failed parseInt or a null WebView ends the call with a log line instead
     * of a crash.
     */
    public void showWebDetail(Context mContext, WebView webView, String url, Object ohterPrams) {
        Log.e(TAG, "url == " + url);
        try {
            Log.e(TAG, "11111111");
            // parserPagrms builds a new WebUrlData on every normal return, so the type and
            // parameter map read next exist even for a string with no ":eq:" pairs; such a string
            // simply has an empty type.
            WebUrlData webUrlData = parserPagrms(url);
            Log.e(TAG, "222222");

            // The cases below read this local reference; it is the same map object parserPagrms
            // filled, so an entry added to it in the empty-type branch is visible to the switch.
            HashMap<String, String> parameter = webUrlData.getParameter();
            Log.e(TAG, "3333");
            Log.e(TAG, "webUrlData.getType() === " + webUrlData.getType());
            // An empty type means the string had no "type:eq:" segment. For example, a plain web
            // link contains no separators, so parserPagrms stores the whole link as one key with
            // an empty value, and this branch hands the untouched link to WebUrlTypeUtil and
            // stops.
            if (TextUtils.isEmpty(webUrlData.getType())) {
                if (url.startsWith("http")) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                    return;
                } else {
                    // A non-http string without a type is treated as a JSON object. Its type field
                    // chooses the case below, and a non-empty link field is put into the local map
                    // under "link", so cases that read "link", such as 0 and 411, find it there.
                    ExtrasBean extrasBean = JSONUtil.TransformSingleBean(url, ExtrasBean.class);
                    webUrlData.setType(extrasBean.getType());
                    String link = extrasBean.getLink();
                    if (!TextUtils.isEmpty(link)) {
                        HashMap<String, String> parameterData = new HashMap<>();
                        parameter.put("link", link);
                        webUrlData.setParameter(parameterData);
                    }
                }
            }

            // A switch on a String compares with equals, so codes must match exactly, with no
            // spaces or leading zeros. A null type throws NullPointerException at this point and
            // is logged by the outer catch; codes that are not listed fall to default.
            switch (webUrlData.getType()) {
                case "411"://查看大图
                    // Opens the image viewer on the single image given by "link", starting at
                    // position 0; 5443 does the same with the "img" parameter.
                    Intent showInent = new Intent(mContext, ShowWebImageActivity.class);
                    showInent.putExtra("url", parameter.get("link"));
                    showInent.putExtra("position", 0);
                    mContext.startActivity(showInent);
                    break;
                case "0":
                    // Code 0 carries a full link in its parameters and delegates that link, not
                    // the command string, to WebUrlTypeUtil.
                    String link0 = parameter.get("link");
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(link0);
                    break;
                case "10"://写笔记
                    // A uid of "0" is treated as logged out. An Activity context is sent to the
                    // login screen, while any other context does nothing, because ActivitySkipUtil
                    // takes an Activity. A logged-in user gets the note prompt with no preset
                    // data.
                    if ("0".equals(Utils.getUid())) {
                        if (mContext instanceof Activity) {
                            ActivitySkipUtil.skipAnotherActivity((Activity) mContext, LoginActivity605.class);
                        }
                    } else {
                        WriteNoteManager.getInstance(mContext).ifAlert(null);
                    }
                    break;
                case "11"://关闭当前页面
                    // Codes 11, 13 and 14 all just close the current screen; finish does nothing
                    // when the context is not an Activity.
                    finish(mContext);

                    break;
                case "12"://反馈问题页面
                    Intent fanKuiIntent = new Intent(mContext, TypeProblemActivity.class);
                    mContext.startActivity(fanKuiIntent);
                    break;
                case "541":
                    Intent mapIntent = new Intent();
                    // The hospital id is passed through unchanged; when the key is absent the
                    // extra is null and the map page receives no id.
                    String hosid = parameter.get("hosid");
                    mapIntent.setClass(mContext, MapHospitalWebActivity.class);
                    mapIntent.putExtra("hosid", hosid);
                    mContext.startActivity(mapIntent);
                    break;
                case "13"://关闭当前页面
                    finish(mContext);
                    break;
                case "14"://关闭当前页面
                    finish(mContext);

                    break;
                case "15":
                    Intent helpSuccessDialog = new Intent(mContext, InstructionWebActivity.class);
                    // Codes 15 and 16 open the same instruction page and differ only in the type
                    // extra ("4" and "3").
                    helpSuccessDialog.putExtra("type", "4");
                    mContext.startActivity(helpSuccessDialog);

                    break;
                case "16":
                    Intent personMessage = new Intent(mContext, InstructionWebActivity.class);
                    personMessage.putExtra("type", "3");
                    mContext.startActivity(personMessage);

                    break;
                case "431": //跳转到个人主页
                    Intent personCenterIntent = new Intent();
                    personCenterIntent.putExtra("id", parameter.get("id"));
                    personCenterIntent.setClass(mContext, PersonCenterActivity641.class);
                    mContext.startActivity(personCenterIntent);

                    break;
                case "432":
                    WebViewUrlUtil.getInstance().getUserData(mContext);
                    break;
                case "441": //订单详情页面
                    // Both values may be null when missing; they are forwarded as read, and the
                    // order page receives them under the same names.
                    String order_id = parameter.get("order_id");
                    String flag = parameter.get("flag");

                    Intent orderDetailIntent = new Intent(mContext, OrderDetailActivity.class);
                    orderDetailIntent.putExtra("order_id", order_id);
                    orderDetailIntent.putExtra("flag", flag);
                    mContext.startActivity(orderDetailIntent);
                    break;
                case "444": //订单支付页面
                    String is_alert = parameter.get("is_alert");
                    // is_alert "1" first shows a dialog built from the whole parameter map; any
                    // other value, including a missing key, goes straight to orderPayment with the
                    // same map.
                    if ("1".equals(is_alert)) {
                        WebViewUrlUtil.getInstance().showDialogSpell444(mContext, parameter);
                    } else {

                        WebViewUrlUtil.getInstance().orderPayment(mContext, parameter);
                    }

                    break;
                case "446":
                    Intent wkOrderIntent = new Intent();
                    wkOrderIntent.setClass(mContext, TaoCompensateWebActivity.class);
                    mContext.startActivity(wkOrderIntent);
                    break;
                case "447": //切换底部tab
                    String tabbarindex = parameter.get("tabbarindex");
                    // tabbarindex must parse as an int and the static mainBottomBar must already
                    // exist; either failure is caught and nothing opens. The tab is selected
                    // before MainTableActivity is started, and the current screen is then finished
                    // so it leaves the back stack.
                    MainTableActivity.mainBottomBar.setCheckedPos(Integer.parseInt(tabbarindex));


                    mContext.startActivity(new Intent(mContext, MainTableActivity.class));
                    finish(mContext);

                    break;
                case "445":
                    // All four values are read even when absent (null) and passed unchanged to
                    // showDialogExitEdit445.
                    String order_id445 = parameter.get("order_id");
                    String paytype445 = parameter.get("paytype");
                    String repayment_type = parameter.get("repayment_type");
                    String paymentUrl = parameter.get("paymentUrl");

                    WebViewUrlUtil.getInstance().showDialogExitEdit445(mContext, order_id445, paytype445, repayment_type, paymentUrl);
                    break;
                case "543": //意见反馈跳转
                    Intent feedback = new Intent();
                    feedback.setClass(mContext, FeedbackActivity.class);
                    mContext.startActivity(feedback);

                    break;
                case "448":
                    Intent peifuIntent = new Intent(mContext, PeifuBasicWebActivity.class);
                    mContext.startActivity(peifuIntent);

                    break;
                case "511": //跳转至医院详情
                    String hosid511 = parameter.get("hosid");

                    Intent hosDetailIntetn = new Intent();
                    hosDetailIntetn.putExtra("hosid", hosid511);
                    hosDetailIntetn.setClass(mContext, HosDetailActivity.class);
                    mContext.startActivity(hosDetailIntetn);

                    break;
                case "516":
                    String id516 = parameter.get("id");
                    String link516 = parameter.get("link");
                    // Builds an absolute page URL from the site base, FinalConstant.VER and the
                    // relative link, with no separator added, so link516 is expected to begin with
                    // "/": a link "/post/9/" becomes base + VER + "/post/9/". 5426, 5801, 5902,
                    // 5903 and 5921 build their URLs the same way.
                    String newUrl = "https://m.app.example/" + FinalConstant.VER + link516;

                    Intent diariesIntetn = new Intent();
                    diariesIntetn.setClass(mContext, DiariesAndPostsActivity.class);
                    diariesIntetn.putExtra("qid", id516);
                    diariesIntetn.putExtra("url", newUrl);
                    mContext.startActivity(diariesIntetn);
                    break;
                case "522"://（登录、未登录处理）
                    // Only a logged-in, phone-bound user is routed; otherwise this case does
                    // nothing further. ohterPrams "1", logged as app running, selects the saved
                    // "message_index" tab on the existing bottom bar, or tab 3 when none was
                    // saved. Any other String, or null, starts MainTableActivity with type 3
                    // instead. Every path asks for acquiescencePage 4.
                    if (Utils.isLoginAndBind(mContext)) {

                        if (ohterPrams != null) {
                            // The cast requires a String extra; any other object type throws
                            // ClassCastException, which the outer catch logs, and no screen opens.
                            if ("1".equals((String) ohterPrams)) {
                                Log.e(TAG, "AppRunning ====");
                                int my_index = Cfg.loadInt(mContext, "message_index", -1);
                                if (my_index != -1) {
                                    MainTableActivity.mainBottomBar.setCheckedPos(my_index);
                                } else {
                                    MainTableActivity.mainBottomBar.setCheckedPos(3);
                                }

                                Intent myIntent = new Intent(mContext, MainTableActivity.class);
                                myIntent.putExtra("acquiescencePage", 4);
                                mContext.startActivity(myIntent);
                            } else {
                                Log.e(TAG, "NotAppRunning ====");
                                Intent myIntent = new Intent(mContext, MainTableActivity.class);
                                myIntent.putExtra("type", 3);
                                myIntent.putExtra("acquiescencePage", 4);
                                mContext.startActivity(myIntent);
                            }
                        } else {
                            Log.e(TAG, "NotAppRunning ohterPrams====null");
                            Intent myIntent = new Intent(mContext, MainTableActivity.class);
                            myIntent.putExtra("type", 3);
                            myIntent.putExtra("acquiescencePage", 4);
                            mContext.startActivity(myIntent);
                        }


                    }

                    break;
                case "532":
                    Intent complimentaryIntent = new Intent();
                    // The link is forwarded as "url" without prefixing, so it must already be an
                    // address HosServiceActivity can load.
                    String scoreurl = parameter.get("link");
                    complimentaryIntent.putExtra("url", scoreurl);
                    complimentaryIntent.setClass(mContext, HosServiceActivity.class);
                    mContext.startActivity(complimentaryIntent);

                    break;
                case "534":
                    String link534 = parameter.get("link");
                    // The extra argument is the object id for the statistics call made before the
                    // comment page opens, so callers of 534 must pass a String; through the
                    // three-argument overloads it is an empty string.
                    String objid534 = (String) ohterPrams;
                    Utils.tongjiApp(mContext, "hospital_comment", "hospital", objid534, "13");

                    Intent hosCommentIntent = new Intent();
                    hosCommentIntent.putExtra("url", link534);
                    hosCommentIntent.setClass(mContext, HosCommentActivity.class);
                    mContext.startActivity(hosCommentIntent);

                    break;
                case "531":
                    /**获取link*/
                    String link531 = parameter.get("link");

                    Log.e(TAG, "link531 == " + link531);

                    // Unlike 516, a "/" is inserted after VER here, so link531 is expected to have
                    // no leading slash.
                    String httpStr = "https://m.app.example/" + FinalConstant.VER + "/" + link531;

                    // 从第4段起按 key/value 成对取出签名参数
                    String[] split531 = link531.split("/");
                    HashMap<String, Object> signMap531 = new HashMap<>();
                    // Worked example: link531 "a/b/c/id/5/page/2" splits into seven pieces; i=3
                    // stores id→5 and i=5 stores page→2. A trailing key with no value after it
                    // fails the (i + 1) check and is dropped. The resulting map is what LodUrl
                    // signs.
                    for (int i = 3; i < split531.length; i = i + 2) {
                        if ((i + 1) < split531.length) {
                            signMap531.put(split531[i], split531[i + 1]);
                        }
                    }

                    // Loads into the WebView that was passed in, so code 531 needs a non-null
                    // WebView.
                    LodUrl(webView, httpStr, signMap531);
                    break;
                case "535": //拨打电话
                    String tel535 = parameter.get("tel");

                    MyToast.makeTextToast2(mContext, "正在拨打中·····", 1000);
                    // The toast is shown before the permission flow starts; the permission check
                    // and the dialing are both left to phonePermissions.
                    WebViewUrlUtil.getInstance().phonePermissions(mContext, tel535);

                    break;
                case "536": //查看大图
                    // Sets the merchant cookie first and then hands the whole parameter map to
                    // reviewImages, so the cookie is in place before that call runs.
                    CookieConfig.getInstance().setCookie("https", "merchant.app.example", "merchant.app.example");
                    WebViewUrlUtil.getInstance().reviewImages(mContext, parameter);

                    break;
                case "418": //去淘整形页面
                    String id418 = parameter.get("id");

                    Intent taoIntent = new Intent(mContext, TaoDetailActivity.class);
                    // source "10" and objid "0" are fixed for every 418 command; only the id comes
                    // from the command.
                    taoIntent.putExtra("id", id418);
                    taoIntent.putExtra("source", "10");
                    taoIntent.putExtra("objid", "0");
                    mContext.startActivity(taoIntent);

                    break;
                case "544": //分享跳转
                    WebViewUrlUtil.getInstance().setShare544(mContext);

                    break;
                case "999":
                    Intent custom999 = new Intent();
                    String custom999Link = parameter.get("link");
                    custom999.putExtra("url", custom999Link);
                    // shareTitle and sharePic are passed as "0" rather than real values, so the
                    // slide page gets no share data from this command.
                    custom999.putExtra("shareTitle", "0");
                    custom999.putExtra("sharePic", "0");
                    custom999.setClass(mContext, SlidePicTitieWebActivity.class);
                    mContext.startActivity(custom999);

                    break;
                case "1000":
                    Intent custom1000 = new Intent();
                    String link = parameter.get("link");
                    // title is optional and URL-decoded, and id is forwarded as ztid. A title
                    // containing a "%" not followed by two hex digits makes URLDecoder throw
                    // IllegalArgumentException, which ends the call in the outer catch.
                    if (parameter.containsKey("title")) {
                        String encode1000 = parameter.get("title");
                        String decode = URLDecoder.decode(encode1000, "utf-8");
                        custom1000.putExtra("title", decode);
                    }

                    if (parameter.containsKey("id")) {
                        String ztid = parameter.get("id");
                        custom1000.putExtra("ztid", ztid);
                    }


                    custom1000.putExtra("url", link);
                    custom1000.setClass(mContext, ZhuanTiWebActivity.class);
                    mContext.startActivity(custom1000);
                    break;
                case "5411":
                    Intent mipmap5411 = new Intent();
                    mipmap5411.putExtra("type", "5");
                    mipmap5411.setClass(mContext, InstructionWebActivity.class);
                    mContext.startActivity(mipmap5411);

                    break;
                case "5413":
                    Intent mipmap5413 = new Intent();
                    String howEditMipmap = parameter.get("link");
                    // 5413 reuses the link value as the instruction type, whereas 5411, 5415 and
                    // 5445 fix it to "5", "7" and "8".
                    mipmap5413.putExtra("type", howEditMipmap);
                    mipmap5413.setClass(mContext, InstructionWebActivity.class);
                    mContext.startActivity(mipmap5413);

                    break;
                case "5415":
                    Intent mipmap5415 = new Intent();
                    mipmap5415.putExtra("type", "7");
                    mipmap5415.setClass(mContext, InstructionWebActivity.class);
                    mContext.startActivity(mipmap5415);

                    break;
                case "5421":
                    String hos_id5421 = parameter.get("hosid");
                    String hos_name5421 = parameter.get("hosname");
                    // hosname must be present, since decoding null throws and no note flow starts;
                    // hosid may be absent and is stored as null.
                    hos_name5421 = URLDecoder.decode(hos_name5421, "utf-8");

                    // Only the hospital id and name are filled; every other field is an empty
                    // string, so the note flow receives nothing but the hospital.
                    NoteBookListData bookData5421 = new NoteBookListData();
                    bookData5421.setTitle("");
                    bookData5421.setImg("");
                    bookData5421.setSharetime("");
                    bookData5421.setIs_new("");
                    bookData5421.setT_id("");
                    bookData5421.set_id("");
                    bookData5421.setServer_id("");
                    bookData5421.setPrice("");
                    bookData5421.setDoc_id("");
                    bookData5421.setDocname("");
                    bookData5421.setHos_id(hos_id5421);
                    bookData5421.setHosname(hos_name5421);
                    bookData5421.setSubtitle("");
                    bookData5421.setPage("");

                    // Logged-in, bound users get the note prompt with this seed; everyone else is
                    // sent to phone binding.
                    if (Utils.isLoginAndBind(mContext)) {
                        WriteNoteManager.getInstance(mContext).ifAlert(bookData5421);
                    } else {
                        Utils.jumpBindingPhone(mContext);
                    }

                    break;
                case "5426": //跳转至问题详情
                    String link5426 = parameter.get("link");
                    String id5426 = parameter.get("id");

                    String httpStr5426 = "https://m.app.example/" + FinalConstant.VER + link5426;

                    Intent questionIntent = new Intent();
                    questionIntent.setClass(mContext, DiariesAndPostsActivity.class);
                    questionIntent.putExtra("url", httpStr5426);
                    questionIntent.putExtra("qid", id5426);
                    mContext.startActivity(questionIntent);
                    break;
                case "5443": //跳转图片
                    Intent im = new Intent();
                    String img5443 = parameter.get("img");
                    im.putExtra("url", img5443);
                    im.putExtra("position", 0);
                    im.setClass(mContext, ShowWebImageActivity.class);
                    mContext.startActivity(im);

                    break;
                case "5445": //使用说明
                    Intent id5445 = new Intent();
                    id5445.putExtra("type", "8");
                    id5445.setClass(mContext, InstructionWebActivity.class);
                    mContext.startActivity(id5445);

                    break;
                case "5451":
                    String flag5451 = parameter.get("flag");

                    // Uses isLogin rather than isLoginAndBind, so a logged-in user without a bound
                    // phone can still submit the code. A logged-out user on an Activity goes to
                    // login with an empty extras map; from other contexts nothing happens.
                    if (Utils.isLogin()) {
                        WebViewUrlUtil.getInstance().sumitHttpCode5451(mContext, flag5451);
                    } else {
                        if (mContext instanceof Activity) {
                            ActivitySkipUtil.skipAnotherActivity((Activity) mContext, LoginActivity605.class, new HashMap<String, Object>());
                        }
                    }
                    break;
                case "5801":
                    String link5802 = parameter.get("link");
                    String newlink5802 = "https://m.app.example/" + FinalConstant.VER + link5802;

                    Intent tabDocAndHosListActivity = new Intent();
                    tabDocAndHosListActivity.setClass(mContext, DocQueListWebActivity.class);
                    tabDocAndHosListActivity.putExtra("type", "2");
                    tabDocAndHosListActivity.putExtra("link", newlink5802);
                    mContext.startActivity(tabDocAndHosListActivity);


                    break;
                case "5461": //术前照片标准
                    String link5461 = parameter.get("link");
                    Intent baikeIntent = new Intent();
                    baikeIntent.setClass(mContext, WebUrlTitleActivity.class);
                    baikeIntent.putExtra("link", link5461);
                    // Codes 5461 to 5465 differ only in the fixed page title; each opens the given
                    // link in WebUrlTitleActivity.
                    baikeIntent.putExtra("title", "面部整形术前照片标准");
                    mContext.startActivity(baikeIntent);


                    break;
                case "5462": //术前照片标准
                    String link5462 = parameter.get("link");
                    Intent baike5462 = new Intent();
                    baike5462.setClass(mContext, WebUrlTitleActivity.class);
                    baike5462.putExtra("link", link5462);
                    baike5462.putExtra("title", "身体整形术前照片标准");
                    mContext.startActivity(baike5462);

                    break;
                case "5463": //术前照片标准
                    String link5463 = parameter.get("link");
                    Intent baike5463 = new Intent();
                    baike5463.setClass(mContext, WebUrlTitleActivity.class);
                    baike5463.putExtra("link", link5463);
                    baike5463.putExtra("title", "皮肤整形术前照片标准");
                    mContext.startActivity(baike5463);


                    break;
                case "5464": //术前照片标准
                    String link5464 = parameter.get("link");
                    Intent baike5464 = new Intent();
                    baike5464.setClass(mContext, WebUrlTitleActivity.class);
                    baike5464.putExtra("link", link5464);
                    baike5464.putExtra("title", "毛发整形术前照片标准");
                    mContext.startActivity(baike5464);

                    break;
                case "5465": //术前照片标准
                    String link5465 = parameter.get("link");
                    Intent baike5465 = new Intent();
                    baike5465.setClass(mContext, WebUrlTitleActivity.class);
                    baike5465.putExtra("link", link5465);
                    baike5465.putExtra("title", "牙齿整形术前照片标准");
                    mContext.startActivity(baike5465);

                    break;
                case "5466":
                    // hosname, docname and title are decoded, so all three must be present or the
                    // outer catch ends the call; tao_id, hosid, docid, price and server_id are
                    // forwarded as read and may be null.
                    String tao_id5466 = parameter.get("tao_id");

                    String hosname5466 = parameter.get("hosname");
                    hosname5466 = URLDecoder.decode(hosname5466, "utf-8");

                    String hosid5466 = parameter.get("hosid");

                    String docName5466 = parameter.get("docname");
                    docName5466 = URLDecoder.decode(docName5466, "utf-8");

                    String docId5466 = parameter.get("docid");

                    String price5466 = parameter.get("price");

                    String server_id5466 = parameter.get("server_id");

                    String encode5466 = parameter.get("title");
                    String title5466 = URLDecoder.decode(encode5466, "utf-8");

                    NoteBookListData bookData5466 = new NoteBookListData();
                    bookData5466.setTitle(title5466);
                    bookData5466.setImg("");
                    bookData5466.setSharetime("");
                    bookData5466.setIs_new("");
                    bookData5466.setT_id("");
                    bookData5466.set_id(tao_id5466);
                    bookData5466.setServer_id(server_id5466);
                    bookData5466.setPrice(price5466);
                    bookData5466.setDoc_id(docId5466);
                    bookData5466.setDocname(docName5466);
                    bookData5466.setHos_id(hosid5466);
                    bookData5466.setHosname(hosname5466);

                    bookData5466.setSubtitle("");
                    bookData5466.setPage("");

                    if (Utils.isLoginAndBind(mContext)) {

                        // The dialog is shown only to logged-in, bound users; the "2" mode
                        // argument and the null last argument are fixed for this code.
                        NoteTipsDialog noteTipsDialog = new NoteTipsDialog(mContext, bookData5466, "2", null);
                        noteTipsDialog.show();
                    }
                    break;
                case "5903": //跳转百科详情
                    String link5903 = parameter.get("link");
                    String httpUrl5903 = "https://m.app.example/" + FinalConstant.VER + link5903;

                    // name, sharetitle, sharecontent and sharepic are all decoded, so each must be
                    // present; shareurl, id, parentId and page_index are forwarded raw and may be
                    // null.
                    String name5903 = parameter.get("name");
                    name5903 = URLDecoder.decode(name5903, "utf-8");

                    String parentId5903 = parameter.get("parentId");
                    String id5903 = parameter.get("id");
                    String page_index = parameter.get("page_index");

                    String shareurl5903 = parameter.get("shareurl");
                    String sharetitle5903 = parameter.get("sharetitle");
                    sharetitle5903 = URLDecoder.decode(sharetitle5903, "utf-8");

                    String sharecontent5903 = parameter.get("sharecontent");
                    sharecontent5903 = URLDecoder.decode(sharecontent5903, "utf-8");

                    String sharepic5903 = parameter.get("sharepic");
                    sharepic5903 = URLDecoder.decode(sharepic5903, "utf-8");

                    Intent baikeFourIntent = new Intent(mContext, BaikeFourActivity671.class);
                    baikeFourIntent.putExtra("name", name5903);
                    baikeFourIntent.putExtra("url", httpUrl5903);
                    baikeFourIntent.putExtra("id", id5903);
                    baikeFourIntent.putExtra("parentId", parentId5903);
                    baikeFourIntent.putExtra("shareurl", shareurl5903);
                    baikeFourIntent.putExtra("sharetitle", sharetitle5903);
                    baikeFourIntent.putExtra("sharecontent", sharecontent5903);
                    baikeFourIntent.putExtra("sharepic", sharepic5903);
                    baikeFourIntent.putExtra("page_index", page_index);
                    mContext.startActivity(baikeFourIntent);

                    break;
                case "5902": //百科1级
                    String link5902 = parameter.get("link");
                    // Builds the same absolute URL as 5903 but passes only that URL and the
                    // decoded name to the level-one page.
                    String httpUrl5902 = "https://m.app.example/" + FinalConstant.VER + link5902;

                    String name5902 = parameter.get("name");
                    name5902 = URLDecoder.decode(name5902, "utf-8");

                    Intent baikeActivity5902 = new Intent();
                    baikeActivity5902.putExtra("url", httpUrl5902);
                    baikeActivity5902.putExtra("name", name5902);
                    baikeActivity5902.setClass(mContext, BaikeTwoActivity.class);
                    mContext.startActivity(baikeActivity5902);

                    break;
                case "5921":
                    Intent sl = new Intent();
                    String link5921 = parameter.get("link");
                    String url5921 = "https://m.app.example/" + FinalConstant.VER + link5921;
                    sl.setClass(mContext, BBsBaikeH5Activity.class);
                    sl.putExtra("url", url5921);
                    // The page title is a fixed string; only the link comes from the command.
                    sl.putExtra("name", "代金劵使用说明");
                    mContext.startActivity(sl);

                    break;
                case "5961": //搜索百科
                    Intent baiKeSearchIntent = new Intent();
                    baiKeSearchIntent.setClass(mContext, SearchBaikeActivity.class);
                    mContext.startActivity(baiKeSearchIntent);

                    break;

                case "5983": //跳转聊天
                    String id5983 = parameter.get("id");

                    // A non-empty id is required, and an empty id starts nothing. When
                    // Utils.noLoginChat allows chatting without an account, chat5983 runs at once;
                    // otherwise the user must be logged in and bound.
                    if (!TextUtils.isEmpty(id5983)) {
                        if (Utils.noLoginChat()) {
                            chat5983(mContext, ohterPrams, parameter, id5983);
                        } else {
                            if (Utils.isLoginAndBind(mContext)) {
                                chat5983(mContext, ohterPrams, parameter, id5983);
                            }
                        }
                    } else if (!TextUtils.isEmpty(id5983)) {
                        Type5983Bean type5983Bean = (Type5983Bean) ohterPrams;
                        ChatParmarsData build = new ChatParmarsData.ChatParmarsBuilder()
                                .setDirectId(id5983)
                                .setObjId(type5983Bean.getObjId())
                                .setObjType(type5983Bean.getObjType5983())
                                .setTitle(type5983Bean.getTitle5983())
                                .setImg(type5983Bean.getImg5983())
                                .setUrl(type5983Bean.getUrl())
                                .setYmClass(type5983Bean.getmYmClass())
                                .setYmId(type5983Bean.getmYmId())
                                .build();

                        new PageJumpManager(mContext).jumpToChatBaseActivity(build);
                    }


                    break;
                case "5992": //跳转到分类列表
                    String channel_title5992 = parameter.get("channel_title");
                    // channel_title is decoded before the branch, so it must be present even for
                    // isAll "1"; the three level ids default to empty strings when their keys are
                    // absent.
                    channel_title5992 = URLDecoder.decode(channel_title5992, "utf-8");

                    String one_id5992 = "";
                    String two_id5992 = "";
                    String three_id5992 = "";

                    String isAll5992 = parameter.get("isAll");
                    String level5992 = parameter.get("level");
                    String homeSource5992 = parameter.get("homeSource");

                    if (parameter.containsKey("one_id")) {
                        one_id5992 = parameter.get("one_id");
                    }

                    if (parameter.containsKey("two_id")) {
                        two_id5992 = parameter.get("two_id");
                    }

                    if (parameter.containsKey("three_id")) {
                        three_id5992 = parameter.get("three_id");
                    }

                    // isAll "1" opens the all-projects page with only home_source; any other value
                    // lets level choose the channel page.
                    if ("1".equals(isAll5992)) {

                        Intent allProject = new Intent(mContext, AllProjectActivity.class);
                        allProject.putExtra("home_source", homeSource5992);
                        mContext.startActivity(allProject);


                    } else {
                        // Levels 4, 3 and 2 start ChannelPartsActivity738 with identical extras.
                        // Any other level starts nothing, and a missing level makes the switch
                        // throw, which the outer catch logs.
                        switch (level5992) {
                            case "4":
                                Intent intent4 = new Intent(mContext, ChannelPartsActivity738.class);
                                intent4.putExtra("one_id", one_id5992);
                                intent4.putExtra("two_id", two_id5992);
                                intent4.putExtra("three_id", three_id5992);
                                intent4.putExtra("title", channel_title5992);
                                intent4.putExtra("home_source", homeSource5992);
                                mContext.startActivity(intent4);

                                break;
                            case "3":
                                Intent intent3 = new Intent(mContext, ChannelPartsActivity738.class);
                                intent3.putExtra("one_id", one_id5992);
                                intent3.putExtra("two_id", two_id5992);
                                intent3.putExtra("three_id", three_id5992);
                                intent3.putExtra("title", channel_title5992);
                                intent3.putExtra("home_source", homeSource5992);
                                mContext.startActivity(intent3);

                                break;
                            case "2":
                                Intent intent2 = new Intent(mContext, ChannelPartsActivity738.class);
                                intent2.putExtra("one_id", one_id5992);
                                intent2.putExtra("two_id", two_id5992);
                                intent2.putExtra("three_id", three_id5992);
                                intent2.putExtra("title", channel_title5992);
                                intent2.putExtra("home_source", homeSource5992);
                                mContext.startActivity(intent2);

                                break;
                        }
                    }

                    break;
                case "6001":
                    Intent yuemingyi6001 = new Intent();
                    yuemingyi6001.setClass(mContext, YueMingYiActivity.class);
                    mContext.startActivity(yuemingyi6001);

                    break;
                case "6002":
                    Intent tethmai6002 = new Intent();
                    tethmai6002.setClass(mContext, TeMaiActivity.class);
                    mContext.startActivity(tethmai6002);

                    break;
                case "6003":/**淘整形限时抢*/
                    Intent taoXinxianshiqiangtao = new Intent();
                    taoXinxianshiqiangtao.setClass(mContext, TaoLimitNewActivity.class);
                    // Opens TaoLimitNewActivity with type "2"; 6008 opens TaoLimitTimeActivity
                    // with the same type value.
                    taoXinxianshiqiangtao.putExtra("type", "2");
                    mContext.startActivity(taoXinxianshiqiangtao);
                    break;
                case "6004":
                    Intent baikeDetailIntent = new Intent();
                    baikeDetailIntent.setClass(mContext, BaikeHomeActivity.class);
                    mContext.startActivity(baikeDetailIntent);

                    break;
                case "6006":
                    String labelID6061 = "";
                    String laberName6061 = "";
                    Intent labIntent6061 = new Intent(mContext, TabDocAndHosListActivity.class);

                    if (parameter.containsKey("labelID")) {
                        labelID6061 = parameter.get("labelID");
                    }

                    if (parameter.containsKey("labelName")) {
                        laberName6061 = parameter.get("labelName");
                    }

                    // The screen filter is attached only when both labelID and labelName are
                    // non-empty, and the name is URL-decoded into ProjectDetailsListData. 6006
                    // then starts the list with type "1", 6231 with type "0", and 6230 applies the
                    // same filter rule to HomeDiarySXActivity.
                    if (!TextUtils.isEmpty(labelID6061) && !TextUtils.isEmpty(laberName6061)) {
                        ProjectDetailsListData detailsListData5982 = new ProjectDetailsListData(labelID6061, URLDecoder.decode(laberName6061, "utf-8"));
                        labIntent6061.putExtra("screen", detailsListData5982);
                    }

                    labIntent6061.putExtra("type", "1");
                    mContext.startActivity(labIntent6061);

                    break;
                case "6008":
                    Intent taoXinxian1 = new Intent();
                    taoXinxian1.setClass(mContext, TaoLimitTimeActivity.class);
                    taoXinxian1.putExtra("type", "2");
                    mContext.startActivity(taoXinxian1);
                    break;
                case "6009":

                    Intent rijiIntent6009 = new Intent();
                    rijiIntent6009.setClass(mContext, LookRijiActivity.class);
                    mContext.startActivity(rijiIntent6009);


                    break;
                case "6014": //跳转到术后日记
                    String objId6014 = parameter.get("id");
                    String sharetime6014 = parameter.get("sharetime");
                    String before_max_day = parameter.get("before_max_day");

                    // Opens the diary page with cateid "1090" and mostly empty fields; only
                    // noteid, sharetime and beforemaxday come from the command, and
                    // consumer_certificate is fixed at "0".
                    Intent diayInten6014 = new Intent(mContext, ProjectDetailActivity638.class);
                    diayInten6014.putExtra("cateid", "1090");
                    diayInten6014.putExtra("userid", "");
                    diayInten6014.putExtra("hosid", "");
                    diayInten6014.putExtra("hosname", "");
                    diayInten6014.putExtra("fee", "");
                    diayInten6014.putExtra("taoid", "");
                    diayInten6014.putExtra("server_id", "");
                    diayInten6014.putExtra("sharetime", sharetime6014);
                    diayInten6014.putExtra("type", "3");
                    diayInten6014.putExtra("noteid", objId6014);
                    diayInten6014.putExtra("notetitle", "");
                    diayInten6014.putExtra("addtype", "2");
                    diayInten6014.putExtra("beforemaxday", before_max_day);
                    diayInten6014.putExtra("consumer_certificate", "0");
                    // From an Activity the page starts with request code 111, so that Activity's
                    // onActivityResult receives the outcome; a non-Activity context cannot get a
                    // result and starts it plainly. 6135 (888), 6311 (1) and 6492 (100) follow the
                    // same pattern.
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).startActivityForResult(diayInten6014, 111);
                    } else {
                        mContext.startActivity(diayInten6014);
                    }


                    break;
                case "6015": //查看大图
                    WebViewUrlUtil.getInstance().reviewImages1(mContext, parameter);

                    break;
                case "6020":
                    Intent todPost6019 = new Intent();
                    todPost6019.setClass(mContext, ZhengXingRijiActivity.class);
                    mContext.startActivity(todPost6019);
                    break;
                case "6022": //领取代金券
                    // Only for logged-in, bound users. Both calls receive the WebView, which is
                    // null when the two-argument overloads were used.
                    if (Utils.isLoginAndBind(mContext)) {
                        String is_fresher = "";
                        String alert = "";
                        String id6022 = parameter.get("id");
                        if (parameter.containsKey("is_fresher")) {
                            is_fresher = parameter.get("is_fresher");
                        }

                        if (parameter.containsKey("alert")) {
                            alert = parameter.get("alert");
                        }
                        // The five-argument call is chosen only when both is_fresher and alert are
                        // present and non-empty; if either is missing or empty, the three-argument
                        // call is used.
                        if (!TextUtils.isEmpty(is_fresher) && !TextUtils.isEmpty(alert)) {
                            WebViewUrlUtil.getInstance().daijinjuanLingqu6022(mContext, webView, id6022, is_fresher, alert);
                        } else {
                            WebViewUrlUtil.getInstance().daijinjuanLingqu6022(mContext, webView, id6022);
                        }
                    }

                    break;
                case "6074":
                    // Opens the live list page from FinalConstant1.BASE_VER_URL with a fixed
                    // title, ignoring all command parameters.
                    WebUtil.getInstance().startWebActivity(mContext, FinalConstant1.BASE_VER_URL + "/live/list/", "直播列表");

                    break;
                case "6091": //跳转淘整形主页面
                    // Selects the saved "tao_index" tab, or tab 1 when none was saved, on the
                    // static bottom bar before returning to MainTableActivity and closing this
                    // screen. 6522 and 6724 do the same with "my_index" and fallbacks 4 and 2.
                    int tao_index = Cfg.loadInt(mContext, "tao_index", -1);
                    if (tao_index != -1) {
                        MainTableActivity.mainBottomBar.setCheckedPos(tao_index);
                    } else {
                        MainTableActivity.mainBottomBar.setCheckedPos(1);
                    }

                    Intent m6071 = new Intent();
                    m6071.setClass(mContext, MainTableActivity.class);
                    mContext.startActivity(m6071);
                    finish(mContext);

                    break;
                case "6092": //首页全部专题
                    Intent zhuaTi6092 = new Intent();
                    zhuaTi6092.setClass(mContext, ProjectMoreZTActivity.class);
                    mContext.startActivity(zhuaTi6092);
                    break;
                case "6101":
                    String htp6101 = parameter.get("link");
                    String encode6101 = parameter.get("title");
                    encode6101 = URLDecoder.decode(encode6101, "utf-8");

                    Intent help6101 = new Intent();
                    // The user id is appended as path segments: link "/help/" with uid "42"
                    // becomes "/help/uid/42/", so link must end with "/". title must be present
                    // because it is decoded first.
                    String url6101 = htp6101 + "uid/" + Utils.getUid() + "/";
                    help6101.setClass(mContext, WebUrlTitleActivity.class);
                    help6101.putExtra("link", url6101);
                    help6101.putExtra("title", encode6101);
                    mContext.startActivity(help6101);

                    break;
                case "6103":
                    Intent enentBus6103 = new Intent();
                    // cateid "0" opens the post selector without a preset category; type6821Handle
                    // uses the same value when postType is missing.
                    enentBus6103.putExtra("cateid", "0");
                    enentBus6103.setClass(mContext, SelectSendPostsActivity.class);
                    mContext.startActivity(enentBus6103);

                    break;
                case "6120": // 获取用户信息
                    WebViewUrlUtil.getInstance().getUserInfo6120(mContext);
                    break;
                case "6135": // 跳转个人信息完善页面
                    Intent personIntent6135 = new Intent();
                    String flag6135 = parameter.get("flag");
                    personIntent6135.putExtra("type", "1");
                    personIntent6135.putExtra("flag", flag6135);
                    personIntent6135.setClass(mContext, ModifyMyDataActivity.class);
                    // From an Activity, request code 888 returns the edit result to it; flag is
                    // forwarded raw.
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).startActivityForResult(personIntent6135, 888);
                    } else {
                        mContext.startActivity(personIntent6135);
                    }
                    break;
                case "6152": //跳转到在线客服页面
                    // title must be present since it is decoded; link is forwarded raw to the
                    // customer-service page.
                    String title152 = parameter.get("title");
                    title152 = URLDecoder.decode(title152, "utf-8");

                    String linkClient152 = parameter.get("link");
                    Intent clientIntent = new Intent();
                    clientIntent.setClass(mContext, OnlineKefuWebActivity.class);
                    clientIntent.putExtra("link", linkClient152);
                    clientIntent.putExtra("title", title152);
                    mContext.startActivity(clientIntent);
                    break;
                case "6180": //我的订单
                    Intent myOrderIntent6155 = new Intent();
                    myOrderIntent6155.setClass(mContext, MyOrdersActivity.class);
                    // Opens the order list with type "1"; 6702 instead chooses the order tab
                    // through an integer item extra.
                    myOrderIntent6155.putExtra("type", "1");
                    mContext.startActivity(myOrderIntent6155);

                    break;
                case "6230":
                    Intent taoXinxian6230 = new Intent(mContext, HomeDiarySXActivity.class);
                    String labelID6230 = "";
                    String laberName6230 = "";


                    if (parameter.containsKey("labelID")) {
                        labelID6230 = parameter.get("labelID");
                    }

                    if (parameter.containsKey("labelName")) {
                        laberName6230 = parameter.get("labelName");
                    }

                    // Same label rule as 6006: the filter is attached only when both values are
                    // non-empty, and the label name is decoded.
                    if (!TextUtils.isEmpty(labelID6230) && !TextUtils.isEmpty(laberName6230)) {
                        ProjectDetailsListData detailsListData = new ProjectDetailsListData(labelID6230, URLDecoder.decode(laberName6230, "utf-8"));
                        taoXinxian6230.putExtra("screen", detailsListData);
                    }

                    mContext.startActivity(taoXinxian6230);

                    break;
                case "6231":
                    Intent labIntent6231 = new Intent(mContext, TabDocAndHosListActivity.class);
                    String labelID6231 = "";
                    String laberName6231 = "";

                    if (parameter.containsKey("labelID")) {
                        labelID6231 = parameter.get("labelID");
                    }

                    if (parameter.containsKey("labelName")) {
                        laberName6231 = parameter.get("labelName");
                    }

                    if (!TextUtils.isEmpty(labelID6231) && !TextUtils.isEmpty(laberName6231)) {
                        ProjectDetailsListData detailsListData1 = new ProjectDetailsListData(labelID6231, URLDecoder.decode(laberName6231, "utf-8"));
                        labIntent6231.putExtra("screen", detailsListData1);
                    }

                    labIntent6231.putExtra("type", "0");
                    mContext.startActivity(labIntent6231);
                    break;
                case "6232":
                    Intent wideShopIntent = new Intent();
                    wideShopIntent.setClass(mContext, WebUrlTitleActivity.class);
                    // Passes a relative path with isRsa "1", so WebUrlTitleActivity builds the
                    // full address itself; slidingFinish is "0". 6354 uses the same pattern.
                    wideShopIntent.putExtra("link", "/tao/coopextra/");
                    wideShopIntent.putExtra("title", "低价超市");
                    wideShopIntent.putExtra("isRsa", "1");
                    wideShopIntent.putExtra("slidingFinish", "0");
                    mContext.startActivity(wideShopIntent);
                    break;
                case "6310":
                    // Prefers onBackPressed so the Activity's own back handling runs; a
                    // non-Activity context falls back to finish, which then does nothing.
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).onBackPressed();
                    } else {
                        finish(mContext);
                    }


                    break;
                case "6311": //图片选择参数
                    Intent selectorIntent6311 = new Intent(mContext, ImagesSelectorActivity.class);
                    // Caps the selection at 9 images, sets selector_min_image_size to 50000, shows
                    // the camera entry and starts with no preselected list; request code 1 returns
                    // the choice to the calling Activity.
                    selectorIntent6311.putExtra("selector_max_image_number", 9);
                    selectorIntent6311.putExtra("selector_min_image_size", 50000);
                    selectorIntent6311.putExtra("selector_show_camera", true);
                    selectorIntent6311.putStringArrayListExtra("selector_initial_selected_list", null);
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).startActivityForResult(selectorIntent6311, 1);
                    } else {
                        mContext.startActivity(selectorIntent6311);
                    }
                    break;
                case "6312":
                    Log.e(TAG, "6312 == ");
                    // Same login gate and running check as 522, but the running path asks for
                    // acquiescencePage 0. When the extra is not "1", SplashActivity receives the
                    // whole command string as "params"; when the extra is null it receives only
                    // "6312".
                    if (Utils.isLoginAndBind(mContext)) {
                        if (ohterPrams != null) {
                            if ("1".equals((String) ohterPrams)) {

                                Log.e(TAG, "AppRunning ====");
                                int my_index = Cfg.loadInt(mContext, "message_index", -1);
                                if (my_index != -1) {
                                    MainTableActivity.mainBottomBar.setCheckedPos(my_index);
                                } else {
                                    MainTableActivity.mainBottomBar.setCheckedPos(3);
                                }

                                Intent myIntent = new Intent(mContext, MainTableActivity.class);
                                myIntent.putExtra("acquiescencePage", 0);
                                mContext.startActivity(myIntent);
                            } else {
                                Log.e(TAG, "NotAppRunning ====");

                                Intent myIntent = new Intent(mContext, SplashActivity.class);
                                myIntent.putExtra("params", url);
                                mContext.startActivity(myIntent);
                            }
                        } else {
                            Log.e(TAG, "NotAppRunning ohterPrams====null");

                            Intent myIntent = new Intent(mContext, SplashActivity.class);
                            myIntent.putExtra("params", "6312");
                            mContext.startActivity(myIntent);
                        }


                    }
                    break;
                case "6342":
                    String question_id6342 = parameter.get("question_id");
                    // The question page URL is fixed; only question_id comes from the command, and
                    // it travels as a separate extra.
                    String url6342 = "https://m.app.example/" + FinalConstant.VER + "/taoask/info/";
                    Intent questionDetails6342 = new Intent(mContext, QuestionDetailsActivity.class);
                    questionDetails6342.putExtra("url", url6342);
                    questionDetails6342.putExtra("questionId", question_id6342);
                    mContext.startActivity(questionDetails6342);
                    break;
                case "6344":
                    String img6344 = parameter.get("img");
                    String tao_id6344 = parameter.get("tao_id");
                    // title must be present because it is decoded inline; img, tao_id and both
                    // prices are forwarded raw.
                    String title6344 = URLDecoder.decode(parameter.get("title"), "utf-8");
                    String price6344 = parameter.get("price");
                    String price_x6344 = parameter.get("price_x");
                    Intent questions6344 = new Intent(mContext, QuestionsActivity.class);
                    questions6344.putExtra("taoid", tao_id6344);
                    questions6344.putExtra("img", img6344);
                    questions6344.putExtra("title", title6344);
                    // price goes out as priceDiscount and price_x as price, so the two names swap
                    // meaning here.
                    questions6344.putExtra("priceDiscount", price6344);
                    questions6344.putExtra("price", price_x6344);
                    mContext.startActivity(questions6344);
                    break;
                case "6351":

                    String coupons_id6351 = parameter.get("coupons_id");
                    Intent daiJinQuanInten = new Intent(mContext, TaolistActivity.class);
                    daiJinQuanInten.putExtra("coupons_id", coupons_id6351);
                    mContext.startActivity(daiJinQuanInten);

                    break;
                case "6352": //分享
                    String encode6352 = parameter.get("title");
                    // title and description must be present for decoding; webpageUrl, path,
                    // thumbImage and userName go raw into the map given to setShare6352.
                    encode6352 = URLDecoder.decode(encode6352, "utf-8");

                    String description6352 = parameter.get("description");
                    description6352 = URLDecoder.decode(description6352, "utf-8");

                    String webpageUrl6352 = parameter.get("webpageUrl");
                    String path6352 = parameter.get("path");
                    String thumbImage6352 = parameter.get("thumbImage");
                    String userName6352 = parameter.get("userName");

                    HashMap<String, String> miniMap6352 = new HashMap<>();
                    miniMap6352.put("title", encode6352);
                    miniMap6352.put("description", description6352);
                    miniMap6352.put("webpageUrl", webpageUrl6352);
                    miniMap6352.put("path", path6352);
                    miniMap6352.put("thumbImage", thumbImage6352);
                    miniMap6352.put("userName", userName6352);

                    WebViewUrlUtil.getInstance().setShare6352(mContext, miniMap6352);
                    break;
                case "6354": //拼团规则
                    Intent groupRuleIntent = new Intent();
                    groupRuleIntent.setClass(mContext, WebUrlTitleActivity.class);
                    groupRuleIntent.putExtra("link", "/tao/grouprule/");
                    groupRuleIntent.putExtra("title", "拼团规则");
                    groupRuleIntent.putExtra("isRsa", "1");
                    mContext.startActivity(groupRuleIntent);
                    break;
                case "6355": //拼团
                    String group_id6355 = parameter.get("group_id");
                    Intent spelltent = new Intent(mContext, SpeltActivity.class);
                    spelltent.putExtra("group_id", group_id6355);
                    spelltent.putExtra("type", "1");
                    mContext.startActivity(spelltent);
                    break;
                case "6361": //分享
                    String share_imgurl = "";
                    String encode6361 = "";
                    String share_content6361 = "";
                    String link6361 = parameter.get("link");

                    // callback_url is read into the object-id argument of setShare6361, so the
                    // share helper receives it in that position.
                    String objID6361 = parameter.get("callback_url");
                    if (parameter.containsKey("title")) {
                        encode6361 = parameter.get("title");
                        // Escapes each "%" not followed by two hex digits as "%25" so URLDecoder
                        // does not throw on it: "50% off" becomes "50%25 off", which decodes back
                        // to "50% off", while a valid escape such as "%E4" is left alone. content
                        // and shareimg get the same treatment below.
                        encode6361 = encode6361.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        encode6361 = URLDecoder.decode(encode6361, "utf-8");
                    }

                    if (parameter.containsKey("content")) {
                        share_content6361 = parameter.get("content");
                        share_content6361 = share_content6361.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        share_content6361 = URLDecoder.decode(share_content6361, "utf-8");
                    }

                    if (parameter.containsKey("shareimg")) {
                        share_imgurl = parameter.get("shareimg");
                        share_imgurl = share_imgurl.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        share_imgurl = URLDecoder.decode(share_imgurl, "utf-8");
                    }

                    String sharetype = "";
                    if (parameter.containsKey("sharetype")) {
                        sharetype = parameter.get("sharetype");

                    }

                    // LinkedHashMap keeps insertion order, so tencentUrl is always the first key;
                    // title, content and image are added only when non-empty, so missing values
                    // are omitted rather than sent empty.
                    HashMap<String, String> httpMap = new LinkedHashMap<>();
                    httpMap.put("tencentUrl", link6361);
                    if (!TextUtils.isEmpty(encode6361)) {
                        httpMap.put("tencentTitle", encode6361);
                    }
                    if (!TextUtils.isEmpty(share_content6361)) {
                        httpMap.put("tencentText", share_content6361);
                    }
                    if (!TextUtils.isEmpty(share_imgurl)) {
                        httpMap.put("shareImgUrl", share_imgurl);
                    }

                    WebViewUrlUtil.getInstance().setShare6361(mContext, webView, objID6361, httpMap, sharetype);
                    break;
                case "6061": //直播回放
                    String relateid6462 = parameter.get("relateid");

                    String flag6462 = parameter.get("flag");
                    String hjliveno = Cfg.loadStr(mContext, "hj_token", "");

                    // Code 6061 requires login; a logged-out user on an Activity is sent to login,
                    // and other contexts do nothing.
                    if (Utils.isLogin()) {

                        if (!TextUtils.isEmpty(hjliveno)) {

                            Bundle bundle6462 = new Bundle();
                            bundle6462.putInt("type", Integer.parseInt(flag6462));
                            bundle6462.putString("sn", "");
                            bundle6462.putString("liveId", relateid6462);
                            bundle6462.putString("replayId", relateid6462);
                            bundle6462.putString("background", "");
                            bundle6462.putString("channel", "");
                            bundle6462.putString("usign", "");

                        }


                    } else {
                        if (mContext instanceof Activity) {
                            ActivitySkipUtil.skipAnotherActivity((Activity) mContext, LoginActivity605.class, new HashMap<String, Object>());
                        }
                    }
                    break;
                case "6492": //切换收货地址
                    String flag6492 = parameter.get("flag");
                    String address_id6492 = parameter.get("address_id");

                    Intent addRessIntent6492 = new Intent(mContext, NewAddressActivity.class);
                    addRessIntent6492.putExtra("flag", flag6492);
                    addRessIntent6492.putExtra("address_id", address_id6492);
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).startActivityForResult(addRessIntent6492, 100);
                    } else {
                        mContext.startActivity(addRessIntent6492);
                    }


                    break;
                case "6494": //跳转到我的优惠卷
                    Intent yhj6491 = new Intent(mContext, MyDaijinjuanActivity.class);
                    yhj6491.putExtra("link", "");
                    mContext.startActivity(yhj6491);
                    break;
                case "6493":// 确认收货
                    WebViewUrlUtil.getInstance().confirmGoods(mContext, parameter);

                    break;
                case "6460": //跳转钱包首页
                    mContext.startActivity(new Intent(mContext.getApplicationContext(), NordarelWalletActitivy.class));

                    break;
                case "6495": //钱包明细
                    String flag6496 = parameter.get("flag");
                    String source6496 = parameter.get("source");
                    Intent mingxi6496 = new Intent(mContext, WalletMingxiActivity.class);
                    // WalletMingxiActivity is reused for several pages; jump_type "5" with this
                    // title selects the wallet detail view, while 6498 uses "4".
                    mingxi6496.putExtra("jump_type", "5");
                    mingxi6496.putExtra("title", "钱包明细");
                    mingxi6496.putExtra("flag", flag6496);
                    mingxi6496.putExtra("source", source6496);
                    mContext.startActivity(mingxi6496);

                    break;
                case "6496":
                    Log.e("huiyuanxufei", "33333");
                    String flag64961 = parameter.get("flag");
                    Intent openvip = new Intent(mContext, OpeningMemberActivity.class);
                    openvip.putExtra("flag", flag64961);
                    mContext.startActivity(openvip);
                    break;
                case "6497":
                    String kind = parameter.get("kind");
                    // kind is wrapped in a one-item list; the three level ids are fixed to "0"
                    // with the same all-projects title, and medthod is "0".
                    ArrayList<String> askList = new ArrayList<>();
                    askList.add(kind);

                    Intent askIntent = new Intent(mContext, ProjectDetailActivity638.class);
                    askIntent.putExtra("oneid", "0");
                    askIntent.putExtra("onetitle", " 全部项目");

                    askIntent.putExtra("twoid", "0");
                    askIntent.putExtra("twotitle", " 全部项目");

                    askIntent.putExtra("threeid", "0");
                    askIntent.putExtra("threetitle", " 全部项目");

                    askIntent.putExtra("medthod", "0");
                    askIntent.putStringArrayListExtra("kindStr", askList);
                    mContext.startActivity(askIntent);
                    break;
                case "6482":
                    String link6482 = parameter.get("link");
                    String url6482 = "https://m.app.example/" + FinalConstant.VER + link6482;

                    // The signed flag is taken from the fifth piece after splitting on "/":
                    // "/tao/addr/x/2/" splits into "", "tao", "addr", "x", "2", so flag is "2". A
                    // link with fewer pieces throws and the outer catch logs it. Like 531, this
                    // needs a non-null WebView.
                    String[] split6482 = link6482.split("/");
                    HashMap<String, Object> signMap6482 = new HashMap<>();
                    signMap6482.put("flag", split6482[4]);

                    WebSignData addressAndHead6482 = SignUtils.getAddressAndHead(url6482, signMap6482);
                    webView.loadUrl(addressAndHead6482.getUrl(), addressAndHead6482.getHttpHeaders());

                    break;
                case "64991":
                    String link649981 = parameter.get("link");
                    String link64991 = "https://m.app.example/" + FinalConstant.VER + link649981;

                    // 64991 repeats the 6482 steps with its own link: the same fifth-piece flag,
                    // signing and load into the given WebView.
                    String[] split64951 = link649981.split("/");
                    HashMap<String, Object> signMap64991 = new HashMap<>();
                    signMap64991.put("flag", split64951[4]);

                    WebSignData addressAndHead64991 = SignUtils.getAddressAndHead(link64991, signMap64991);
                    webView.loadUrl(addressAndHead64991.getUrl(), addressAndHead64991.getHttpHeaders());

                    break;
                case "6491": //优惠券中心
                    String link649951 = parameter.get("link");
                    // A link containing the collection-centre path opens the native coupon centre
                    // with a fixed relative link; any other link is appended to the site host,
                    // without the version segment, and opened as a web page.
                    if (link649951.contains("/coupons/collectioncenter/")) {
                        Intent getDaijinqun649951 = new Intent(mContext, GetCouponsCentreWebActivity.class);
                        getDaijinqun649951.putExtra("link", "coupons/collectioncenter/");
                        mContext.startActivity(getDaijinqun649951);
                    } else {
                        String link64951 = "https://m.app.example" + link649951;
                        WebUtil.getInstance().startWebActivity(mContext, link64951);
                    }
                    break;
                case "64995": //分享页面
                    String encodeshare = parameter.get("sharejson");
                    // sharejson must be present; it is decoded, parsed into VipSharejsonData and
                    // passed whole as the "data" extra.
                    String sharejson6499951 = URLDecoder.decode(encodeshare, "utf-8");

                    VipSharejsonData vipSharejsonData6499951 = JSONUtil.TransformSingleBean(sharejson6499951, VipSharejsonData.class);

                    Intent shareInten6499951 = new Intent(mContext, PlusVipShareActivity.class);
                    shareInten6499951.putExtra("data", vipSharejsonData6499951);
                    mContext.startActivity(shareInten6499951);
                    break;
                case "6498": //领券中心
                    Intent lqzx64996 = new Intent(mContext, WalletMingxiActivity.class);
                    lqzx64996.putExtra("jump_type", "4");
                    lqzx64996.putExtra("title", "领券中心");
                    mContext.startActivity(lqzx64996);
                    break;
                case "6499":
                    WebViewUrlUtil.getInstance().toJifen6499(mContext);

                    break;
                case "6522":
                    int my_index6522 = Cfg.loadInt(mContext, "my_index", -1);
                    if (my_index6522 != -1) {
                        MainTableActivity.mainBottomBar.setCheckedPos(my_index6522);
                    } else {
                        MainTableActivity.mainBottomBar.setCheckedPos(4);
                    }

                    Intent mainIntent100 = new Intent(mContext, MainTableActivity.class);
                    mContext.startActivity(mainIntent100);

                    break;
                case "6521": //搜索
                    String searchkey66002 = parameter.get("searchkey");
                    // searchkey must be present because it is decoded; the "id" parameter travels
                    // as hospital_id, and type "5" selects the hospital search mode.
                    searchkey66002 = URLDecoder.decode(searchkey66002, "utf-8");

                    String uid66002 = parameter.get("id");

                    Intent searchIntent66002 = new Intent(mContext, SearchAllActivity668.class);
                    searchIntent66002.putExtra("keys", searchkey66002);
                    searchIntent66002.putExtra("hospital_id", uid66002);
                    searchIntent66002.putExtra("type", "5");
                    mContext.startActivity(searchIntent66002);
                    break;
                case "6523": //分享
                    String encode6522 = parameter.get("sharedata");
                    // sharedata is decoded outside the inner try, so a missing value goes to the
                    // outer handler; parsing and share setup sit in their own try so that their
                    // failures are logged here instead.
                    String sharedata6522 = URLDecoder.decode(encode6522, "utf-8");

                    Log.e(TAG, "decode==" + sharedata6522);


                    try {
                        HosShareData hosShareData = JSONUtil.TransformSingleBean(sharedata6522, HosShareData.class);

                        String doc_name = hosShareData.getDoc_name();
                        String hos_name = hosShareData.getHos_name();
                        String address = hosShareData.getAddress();
                        String shareUrl = hosShareData.getUrl();
                        String hosHeadImg = hosShareData.getImg();

                        ShareWechat wechat = hosShareData.getWechat();

                        // Casting mContext to Activity means this case works only from an Activity
                        // context; any other context throws ClassCastException, which the inner
                        // catch logs.
                        BaseShareView baseShareView6522 = new BaseShareView((Activity) mContext);
                        // The share board reuses the hospital data for each channel: the Sina text
                        // joins hospital name, address and URL; the SMS text joins hospital name,
                        // doctor name and URL; and the Tencent fields take the URL, hospital name,
                        // image and address.
                        baseShareView6522.setShareContent("111")
                                .ShareAction(wechat);

                        // 新浪分享内容
                        baseShareView6522.getShareBoardlistener()
                                .setSinaText(hos_name + "," + address + "," + shareUrl + "@ExampleApp")
                                .setSinaThumb(new UMImage(mContext, hosHeadImg))
                                // 短信分享
                                .setSmsText(hos_name + "，" + doc_name + "，" + shareUrl)
                                // 腾讯分享内容
                                .setTencentUrl(shareUrl)
                                .setTencentTitle(hos_name)
                                .setTencentThumb(new UMImage(mContext, hosHeadImg))
                                .setTencentDescription(address)
                                .setTencentText(address)
                                // 分享结果回调
                                .getUmShareListener()
                                .setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                                    @Override
                                    public void onShareResultClick(SHARE_MEDIA platform) {
                                        // Shows the success toast for every platform except SMS;
                                        // share errors are ignored.
                                        if (!platform.equals(SHARE_MEDIA.SMS)) {
                                            Toast.makeText(mContext, " 分享成功啦", Toast.LENGTH_SHORT)
                                                    .show();
                                        }

                                    }

                                    @Override
                                    public void onShareErrorClick(SHARE_MEDIA platform,
                                                                  Throwable t) {

                                    }
                                });

                    } catch (Exception e) {
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }

                    break;
                case "6571":
                    WebViewUrlUtil.getInstance().toRejoinCar(mContext, parameter);
                    break;
                case "6651":
                    Intent typeProblem = new Intent(mContext, TypeProblemActivity.class);
                    mContext.startActivity(typeProblem);
                    break;
                case "6671":
                    if (Utils.isLoginAndBind(mContext)) {
                        // When notifications are off, the push-permission prompt and a statistics
                        // event replace everything else in this case; the break skips both the
                        // push callback and the calendar reminder.
                        if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
                            PushNewDialog pushNewDialog = new PushNewDialog(mContext);
                            pushNewDialog.show();

                            EventParamData eventParamData = new EventParamData("new_show_alert", "1", "0", "1");
                            YmStatistics.getInstance().tongjiApp(eventParamData);
                            break;
                        }

                        String pushtime6685 = parameter.get("pushtime");
                        String id6685 = parameter.get("id");
                        String ztid6685 = parameter.get("ztid");
                        String isLogin6685 = parameter.get("isLogin");
                        String isCallback = parameter.get("isCallback");

                        String title6685 = parameter.get("title");
                        String link6685 = parameter.get("link");

                        HashMap<String, Object> taoPushMap6685 = new HashMap<>();
                        // Only isCallback "1" reports the push details to TaoPushApi; the response
                        // is only logged.
                        if ("1".equals(isCallback)) {
                            taoPushMap6685.put("pushtime", pushtime6685);
                            taoPushMap6685.put("ztid", ztid6685);
                            taoPushMap6685.put("id", id6685);
                            taoPushMap6685.put("isLogin", isLogin6685);
                            taoPushMap6685.put("title", title6685);
                            taoPushMap6685.put("link", link6685);

                            new TaoPushApi().getCallBack(mContext, taoPushMap6685, new BaseCallBackListener<ServerData>() {
                                @Override
                                public void onSuccess(ServerData serverData) {
                                    if ("1".equals(serverData.code)) {
                                        Log.e(TAG, "TaoPushApi");
                                    }
                                }
                            });
                        }

                        String calendar6685 = parameter.get("calendar");

                        // A non-empty calendar value is decoded and offered through a reminder
                        // dialog; without it the case ends after the optional callback.
                        if (!TextUtils.isEmpty(calendar6685)) {
                            final String calendarss = URLDecoder.decode(calendar6685, "utf-8");
                            Log.e(TAG, "calendarss == " + calendarss);

                            final CalendarReminderDialog nordaRelDialog = new CalendarReminderDialog(mContext);
                            nordaRelDialog.show();
                            nordaRelDialog.setBtnClickListener(new CalendarReminderDialog.BtnClickListener() {
                                @Override
                                public void rightBtnClick(View view) {
                                    int permission_read = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR);
                                    int permission_write = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR);

                                    // checkSelfPermission returns 0
                                    // (PackageManager.PERMISSION_GRANTED) when granted. If either
                                    // calendar permission is missing, both are requested and the
                                    // alarm is set only on grant; on denial a failure toast
                                    // appears. The dialog is dismissed on every outcome, including
                                    // the direct path when both were already granted.
                                    if (permission_read != 0 || permission_write != 0) {// 授权没通过
                                        Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                                                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).build(),
                                                new AcpListener() {
                                                    @Override
                                                    public void onGranted() {
                                                        WebViewUrlUtil.getInstance().setAlarmClock(mContext, calendarss);
                                                        nordaRelDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions) {
                                                        MyToast.makeTextToast2(mContext, "添加提醒失败", 1000).show();
                                                        nordaRelDialog.dismiss();
                                                    }
                                                });
                                    } else {//授权已通过
                                        WebViewUrlUtil.getInstance().setAlarmClock(mContext, calendarss);
                                        nordaRelDialog.dismiss();
                                    }
                                }
                            });
                        }
                    }
                    break;
                case "6701":
                    // Opens the favourites page only for logged-in, bound users; otherwise this
                    // case does nothing further.
                    if (Utils.isLoginAndBind(mContext)) {
                        Intent collect = new Intent(mContext, MyCollectActivity550.class);
                        mContext.startActivity(collect);
                    }

                    break;
                case "6702":
                    if (Utils.isLoginAndBind(mContext)) {
                        Intent order = new Intent(mContext, MyOrdersActivity.class);
                        // flag, when present and non-empty, becomes the integer "item" extra; a
                        // non-numeric flag throws, and the order page does not open.
                        if (parameter.containsKey("flag") && !TextUtils.isEmpty(parameter.get("flag"))) {
                            String flag6702 = parameter.get("flag");
                            int anInt = Integer.parseInt(flag6702);
                            order.putExtra("item", anInt);
                        }

                        mContext.startActivity(order);
                    }
                    break;
                case "6721":
                    Intent loginInten = new Intent(mContext, SignWebActivity.class);
                    // A non-empty parameter map is wrapped in a serializable ParamsMap under
                    // "params"; an empty map starts the page with no extras.
                    if (parameter.size() > 0) {
                        ParamsMap paramsMap6721 = new ParamsMap();
                        paramsMap6721.setMap(parameter);

                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("params", paramsMap6721);
                        loginInten.putExtras(bundle1);
                    }
                    mContext.startActivity(loginInten);
                    break;
                case "6722": //完善个人信息
                    if (Utils.isLoginAndBind(mContext)) {
                        Intent personal6741 = new Intent();
                        personal6741.putExtra("type", "1");
                        personal6741.putExtra("flag", "1");
                        personal6741.setClass(mContext, ModifyMyDataActivity.class);
                        mContext.startActivity(personal6741);
                    }

                    break;
                case "6723":
                    if (Utils.isLoginAndBind(mContext)) {
                        Intent diary6723 = new Intent();
                        diary6723.putExtra("flag", "1");
                        diary6723.setClass(mContext, HomeDiarySXActivity.class);
                        mContext.startActivity(diary6723);
                    }

                    break;
                case "6724":
                    Intent main6724 = new Intent();
                    int my_index6724 = Cfg.loadInt(mContext, "my_index", -1);
                    if (my_index6724 != -1) {
                        MainTableActivity.mainBottomBar.setCheckedPos(my_index6724);
                    } else {
                        MainTableActivity.mainBottomBar.setCheckedPos(2);
                    }
                    main6724.setClass(mContext, MainTableActivity.class);
                    mContext.startActivity(main6724);
                    break;
                case "6741":
                    // Returns early on a rapid second tap, so a double tap opens the project page
                    // once. Each id below is forwarded only when its key is present, and one_id,
                    // two_id and three_id are renamed to oneid, twoid and threeid.
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    Intent project6741 = new Intent();
                    if (parameter.containsKey("medthod")) {
                        project6741.putExtra("medthod", parameter.get("medthod"));
                    }
                    if (parameter.containsKey("one_id")) {
                        project6741.putExtra("oneid", parameter.get("one_id"));
                    }
                    if (parameter.containsKey("two_id")) {
                        project6741.putExtra("twoid", parameter.get("two_id"));
                    }
                    if (parameter.containsKey("three_id")) {
                        project6741.putExtra("threeid", parameter.get("three_id"));
                    }
                    project6741.setClass(mContext, ProjectDetailActivity638.class);
                    mContext.startActivity(project6741);
                    break;
                case "6821":
                    type6821Handle(mContext, parameter);
                    break;
                case "6751": /*** 通用跳转（控制页面隐藏）/原生跳转共存*/
                    String link6751 = parameter.get("link");

                    // Links containing the chat host string need a logged-in, bound user;
                    // otherwise the call returns without opening anything.
                    if (link6751.contains("im.app.example")) {
                        if (!Utils.isLoginAndBind(mContext)) {
                            return;
                        }
                    }

                    // Defaults when a flag is absent: isHide "0" shows the title, isRefresh "1"
                    // shows refresh, isRemoveUpper "0" keeps the current screen, and
                    // enableSafeArea "0" hides the top bar.
                    String isHide6751 = "0";
                    if (parameter.containsKey("isHide")) {
                        isHide6751 = parameter.get("isHide");
                    }

                    String isRefresh6751 = "1";
                    if (parameter.containsKey("isRefresh")) {
                        isRefresh6751 = parameter.get("isRefresh");
                    }

                    String isRemoveUpper = "0";
                    if (parameter.containsKey("isRemoveUpper")) {
                        isRemoveUpper = parameter.get("isRemoveUpper");
                    }

                    String enableSafeArea = "0";
                    if (parameter.containsKey("enableSafeArea")) {
                        enableSafeArea = parameter.get("enableSafeArea");
                    }

                    Log.e(TAG, "link6751 == " + link6751);
                    Log.e(TAG, "isHide6751 == " + isHide6751);
                    Log.e(TAG, "isRefresh6751 == " + isRefresh6751);
                    Log.e(TAG, "isRemoveUpper6751 == " + isRemoveUpper);

                    // Example: a command with only isHide "1" opens the link with no title, with
                    // refresh, without the top bar, and keeps the calling screen; adding
                    // isRemoveUpper "1" would also finish the caller after the new page starts.
                    WebData webData = new WebData(link6751);
                    webData.setShowTitle("0".equals(isHide6751) ? true : false);
                    webData.setShowRefresh("1".equals(isRefresh6751) ? true : false);

                    webData.setShowTopbar("1".equals(enableSafeArea) ? true : false);

                    WebUtil.getInstance().startWebActivity(mContext, webData);
                    if ("1".equals(isRemoveUpper)) {
                        finish(mContext);
                    }
                    break;
                case "6753": //关注/取消关注
                    if (Utils.isLoginAndBind(mContext)) {
                        String obj_type6841 = "";
                        String obj_id6841 = "";
                        HashMap<String, Object> map6841 = new HashMap<>();
                        // Only keys that are present go into the request, renamed obj_type→type
                        // and obj_id→objid; a command with neither sends an empty map.
                        if (parameter.containsKey("obj_type")) {
                            obj_type6841 = parameter.get("obj_type");
                            map6841.put("type", obj_type6841);
                        }

                        if (parameter.containsKey("obj_id")) {
                            obj_id6841 = parameter.get("obj_id");
                            map6841.put("objid", obj_id6841);
                        }

                        new FocusAndCancelApi().getCallBack(mContext, map6841, new BaseCallBackListener<ServerData>() {
                            @Override
                            public void onSuccess(ServerData serverData) {
                                // Only code "1" is handled. is_following 0, 1 or 2 sets the follow
                                // button text through the page's changeText function and reloads
                                // the WebView; any other value leaves the page unchanged, and the
                                // server message is toasted at the end.
                                if ("1".equals(serverData.code)) {
                                    try {
                                        FocusAndCancelData focusAndCancelData = JSONUtil.TransformSingleBean(serverData.data, FocusAndCancelData.class);
                                        String is_following = focusAndCancelData.getIs_following();
                                        switch (is_following) {
                                            case "0":
                                                webView.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        webView.loadUrl("javascript:changeText(\"关注\")");
                                                    }
                                                });
                                                webView.reload();
                                                break;
                                            case "1":
                                                webView.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        webView.loadUrl("javascript:changeText(\"已关注\")");
                                                    }
                                                });
                                                webView.reload();

                                                //关注成功触发自动发券
                                                if (TextUtils.isEmpty((String) ohterPrams)) {
                                                    // For states 1 and 2 the extra argument must be a
                                                    // String hospital id; when it is empty, returning
                                                    // here leaves onSuccess early, which also skips the
                                                    // toast below.
                                                    return;
                                                }

                                                // AutoSendApi gets hos_id with pos "9"; AutoSendApi2
                                                // gets obj_type "9" with the same id as both obj_id
                                                // and hos_id. Both results are only logged. State 2
                                                // repeats these two calls.
                                                HashMap<String, Object> params = new HashMap<String, Object>();
                                                params.put("hos_id", ohterPrams);
                                                params.put("pos", "9");
                                                new AutoSendApi().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
                                                    @Override
                                                    public void onSuccess(ServerData serverData) {
                                                        if ("1".equals(serverData.code)) {
                                                            Log.e(TAG, serverData.message);
                                                        }
                                                    }
                                                });

                                                HashMap<String, Object> params2 = new HashMap<String, Object>();
                                                params2.put("obj_type", "9");
                                                params2.put("obj_id", ohterPrams);

                                                params2.put("hos_id", ohterPrams);
                                                new AutoSendApi2().getCallBack(mContext, params2, new BaseCallBackListener<ServerData>() {
                                                    @Override
                                                    public void onSuccess(ServerData serverData) {
                                                        if ("1".equals(serverData.code)) {
                                                            Log.e(TAG, "AutoSendApi2 ==" + serverData.message);
                                                        }
                                                    }
                                                });

                                                break;
                                            case "2":
                                                webView.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        webView.loadUrl("javascript:changeText(\"互相关注\")");
                                                    }
                                                });
                                                webView.reload();

                                                //关注成功触发自动发券
                                                if (TextUtils.isEmpty((String) ohterPrams)) {
                                                    return;
                                                }

                                                HashMap<String, Object> params1 = new HashMap<String, Object>();
                                                params1.put("hos_id", ohterPrams);
                                                params1.put("pos", "9");
                                                new AutoSendApi().getCallBack(mContext, params1, new BaseCallBackListener<ServerData>() {
                                                    @Override
                                                    public void onSuccess(ServerData serverData) {
                                                        if ("1".equals(serverData.code)) {
                                                            Log.e(TAG, serverData.message);
                                                        }
                                                    }
                                                });

                                                HashMap<String, Object> params3 = new HashMap<String, Object>();
                                                params3.put("obj_type", "9");
                                                params3.put("obj_id", ohterPrams);

                                                params3.put("hos_id", ohterPrams);
                                                new AutoSendApi2().getCallBack(mContext, params3, new BaseCallBackListener<ServerData>() {
                                                    @Override
                                                    public void onSuccess(ServerData serverData) {
                                                        if ("1".equals(serverData.code)) {
                                                            Log.e(TAG, "AutoSendApi2 ==" + serverData.message);
                                                        }
                                                    }
                                                });
                                                break;
                                        }
                                        MyToast.makeTextToast2(mContext, serverData.message, 1000).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }

                    break;
                case "6841":
                    // Opens the local page only when diary_id and title are both present and
                    // non-empty; otherwise this case does nothing.
                    if (parameter.containsKey("diary_id")) {
                        String diary_id6841 = parameter.get("diary_id");
                        String title6841 = parameter.get("title");
                        if (!EmptyUtils.isEmpty(diary_id6841) && !EmptyUtils.isEmpty(title6841)) {
                            Intent cityWide6841 = new Intent(mContext, CityWideLocalActivity.class);
                            cityWide6841.putExtra("title", title6841);
                            cityWide6841.putExtra("id", diary_id6841);
                            mContext.startActivity(cityWide6841);
                        }
                    }
                    break;
                case "6881":
                    /**城市选择*/
                    Intent allPostIntent6881 = new Intent(mContext, MainCitySelectActivity560.class);
                    // From H5HomeActivity the selector is started through MainTableActivity's
                    // static context with request code 1004, so the result arrives there; other
                    // Activities receive it under WEB_VIEW_REQUEST_CODE, and non-Activity contexts
                    // start nothing.
                    if (mContext instanceof H5HomeActivity) {
                        MainTableActivity.mContext.startActivityForResult(allPostIntent6881, 1004);
                    } else if (mContext instanceof Activity) {
                        ((Activity) mContext).startActivityForResult(allPostIntent6881, RequestAndResultCode.WEB_VIEW_REQUEST_CODE);
                    }

                    break;
                case "6882": //搜索
                    Intent taoSearch = new Intent(mContext, SearchAllActivity668.class);
                    String searchWord = "";

                    // searchWord prefills the keys, and directSearch "1" adds results=true;
                    // without searchWord, keys is empty and directSearch is ignored.
                    if (parameter.containsKey("searchWord")) {
                        searchWord = parameter.get("searchWord");
                        taoSearch.putExtra("keys", searchWord);

                        if (parameter.containsKey("directSearch")) {
                            if ("1".equals(parameter.get("directSearch"))) {
                                taoSearch.putExtra("results", true);
                            }
                        }

                    } else {
                        taoSearch.putExtra("keys", "");
                    }

                    if (parameter.containsKey("searchType")) {
                        String searchType = parameter.get("searchType");
                        if (!EmptyUtils.isEmpty(searchType)) {
                            // Maps searchType to a tab position: 8→0, 4→1, 5→2, 1→3, 3→4, 7→5,
                            // 2→6. A missing searchType defaults to position 1; an empty or
                            // unlisted one adds no position extra.
                            switch (searchType) {
                                case "1":
                                    taoSearch.putExtra("position", 3);
                                    break;
                                case "2":
                                    taoSearch.putExtra("position", 6);
                                    break;
                                case "3":
                                    taoSearch.putExtra("position", 4);
                                    break;
                                case "4":
                                    taoSearch.putExtra("position", 1);
                                    break;
                                case "5":
                                    taoSearch.putExtra("position", 2);
                                    break;
                                case "7":
                                    taoSearch.putExtra("position", 5);
                                    break;
                                case "8":
                                    taoSearch.putExtra("position", 0);
                                    break;
                            }
                        }
                    } else {
                        taoSearch.putExtra("position", 1);
                    }
                    mContext.startActivity(taoSearch);
                    break;
                case "7041": //跳转对比
                    Intent tao7043 = new Intent(mContext, ProjectContrastActivity730.class);
                    String sku_id7043 = parameter.get("tao_id");//淘id
                    String index = parameter.get("index");//索引顺序
                    String tao_source = parameter.get("tao_source");//标记列表

                    tao7043.putExtra("sku_id", sku_id7043);
                    tao7043.putExtra("index", index);
                    tao7043.putExtra("tao_source", tao_source);

                    mContext.startActivity(tao7043);
                    break;
                case "7042":
                    // Opens nothing; posts event code 10005 carrying the tao id on the default
                    // EventBus, and any registered subscriber receives it.
                    EventBus.getDefault().post(new MsgEvent<String>(10005, parameter.get("tao_id")));

                    break;
                case "7043":
                    // tao_data must be present and decode to TaoDataInfo7043. buy_for_cart is
                    // fixed at "0", bargain_order_id is added only when non-empty, and group_id
                    // and is_group come straight from the command, possibly null. The bundle
                    // travels as a single "data" extra.
                    TaoDataInfo7043 taoDataInfo7043 = JSONUtil.TransformSingleBean(URLDecoder.decode(parameter.get("tao_data"), "utf-8"), TaoDataInfo7043.class);
                    Intent makeSureOrderIntent7043 = new Intent(mContext, MakeSureOrderActivity.class);

                    Bundle bundle1 = new Bundle();

                    bundle1.putString("tao_id", taoDataInfo7043.getTao_id());
                    bundle1.putString("number", taoDataInfo7043.getNumber());
                    bundle1.putString("source", taoDataInfo7043.getSource());
                    bundle1.putString("objid", taoDataInfo7043.getObjid());
                    bundle1.putString("buy_for_cart", "0");
                    String bargain_order_id7043 = taoDataInfo7043.getBargain_order_id();

                    if (!TextUtils.isEmpty(bargain_order_id7043)) {
                        bundle1.putString("bargain_order_id", bargain_order_id7043);
                    }

                    String mGroupId7043 = parameter.get("group_id");
                    String mIs_group7043 = parameter.get("is_group");

                    bundle1.putString("group_id", mGroupId7043);
                    bundle1.putString("is_group", mIs_group7043);

                    makeSureOrderIntent7043.putExtra("data", bundle1);
                    mContext.startActivity(makeSureOrderIntent7043);

                    break;
                case "7161":
                    String is_tao_filter7161 = "0";
                    if (parameter.containsKey("is_tao_filter")) {
                        is_tao_filter7161 = parameter.get("is_tao_filter");
                    }

                    // The dialog width value is 0.5 for is_tao_filter "1" and 0.68 otherwise, and
                    // link defaults to FinalConstant.VIDEOFILTER. With request_params, the decoded
                    // JSON map travels in a FaceVdieoBean; without it the dialog gets null.
                    float width7161 = 0.8f;
                    if (parameter.containsKey("request_params")) {
                        String request_params7161 = parameter.get("request_params");
                        request_params7161 = URLDecoder.decode(request_params7161, "utf-8");

                        Map<String, Object> map7161 = JSONUtil.getMapForJson(request_params7161);

                        Log.e(TAG, "mapForJson ==" + map7161.toString());
                        FaceVdieoBean faceVdieoBean = new FaceVdieoBean();
                        faceVdieoBean.setParams(map7161);

                        String linkstr = FinalConstant.VIDEOFILTER;
                        if (parameter.containsKey("link")) {
                            linkstr = parameter.get("link");
                        }

                        if ("1".equals(is_tao_filter7161)) {
                            width7161 = 0.5f;
                        } else {
                            width7161 = 0.68f;
                        }
                        SkuVideoChatDialog videoChatDialog744 = new SkuVideoChatDialog(mContext, linkstr, width7161, faceVdieoBean);
                        videoChatDialog744.show();

                    } else {

                        String linkstr = FinalConstant.VIDEOFILTER;
                        if (parameter.containsKey("link")) {
                            linkstr = parameter.get("link");
                        }


                        if ("1".equals(is_tao_filter7161)) {
                            width7161 = 0.5f;
                        } else {
                            width7161 = 0.68f;
                        }
                        SkuVideoChatDialog videoChatDialog744 = new SkuVideoChatDialog(mContext, linkstr, width7161, null);
                        videoChatDialog744.show();
                    }

                    break;
                case "7162": /**代聊入口*/
                    handle7162(mContext, parameter);
                    break;
                case "7163": /***校验当前tao_id是否命中活动*/
                    handle7163(mContext, parameter);
                    break;
                case "7164": /**录制视频*/
                    handle7164(mContext, parameter, ohterPrams);
                    break;
                case "7165": /***进入命中活动医生信息页面*/

                    String hit_hospital_account_id7165 = "";//命中医院ID
                    if (parameter.containsKey("hit_hospital_account_id")) {
                        hit_hospital_account_id7165 = parameter.get("hit_hospital_account_id");
                    }

                    // The extra argument here is read as a URL string, the value handle7162 can
                    // supply. With any non-null extra, the dialog opens only when
                    // hit_hospital_account_id is non-empty; with no extra at all it opens with
                    // null data. 0.45 is this dialog's width value.
                    if (ohterPrams != null) {
                        String hitDoctorsUrl = (String) ohterPrams;
                        if (!TextUtils.isEmpty(hit_hospital_account_id7165)) {
                            FaceVdieoBean faceVdieoBean = new FaceVdieoBean(hitDoctorsUrl, hit_hospital_account_id7165);
                            SkuVideoChatDialog videoChatDialog7165 = new SkuVideoChatDialog(mContext, FinalConstant.HITDOCTORSINFO, 0.45f, faceVdieoBean);
                            videoChatDialog7165.show();
                        }
                    } else {
                        SkuVideoChatDialog videoChatDialog7165 = new SkuVideoChatDialog(mContext, FinalConstant.HITDOCTORSINFO, 0.45f, null);
                        videoChatDialog7165.show();
                    }


                    break;
                case "7166": /**Toast 提示*/
                    if (parameter.containsKey("message")) {
                        String encode7166 = parameter.get("message");
                        // The message is decoded before showing, so a stray "%" in it throws and
                        // no toast appears; without a message key nothing is shown.
                        String message7166 = URLDecoder.decode(encode7166, "utf-8");
                        MyToast.makeTextToast2(mContext, message7166, 0).show();
                    }
                    break;
                case "7201": //跳转投诉
                    if (parameter.containsKey("channel_id")) {

                        String channel_id = parameter.get("channel_id");

                        // channel_id is decoded before being passed on; without the key this case
                        // opens nothing.
                        String decode = URLDecoder.decode(channel_id, "utf-8");

                        Intent videoComplain = new Intent(mContext, VideoChatComplainActivity.class);
                        videoComplain.putExtra("channel_id", decode);
                        mContext.startActivity(videoComplain);


                    }

                    break;
                case "7241":/**代聊CHAT弹框*/
                    handle7241(mContext, parameter);
                    break;
                case "7261":
                    Intent intent7261 = new Intent(mContext, SearchAllActivity668.class);
                    intent7261.putExtra("position", 1);
                    intent7261.putExtra("results", true);
                    // urlParams is forwarded raw, undecoded, together with position 1 and
                    // results=true so the search opens on its results.
                    String urlParams7261 = parameter.get("urlParams");
                    intent7261.putExtra("urlParams", urlParams7261);
                    mContext.startActivity(intent7261);
                    break;
                case "7301"://进入扫一扫页面
                    mContext.startActivity(new Intent(mContext, ScanCaptureAct.class));
                    break;
                case "7341": //加入购物车
                    // otherparams must be present; it is decoded and parsed as JSON, and its
                    // referrer field is sent under the key referer. The server message is shown
                    // whatever result code comes back.
                    Map mapForJson7341 = JSONUtil.getMapForJson(URLDecoder.decode(parameter.get("otherparams"), "utf-8"));

                    HashMap<String, Object> stringMap = new HashMap<>();
                    stringMap.put("tao_id", mapForJson7341.get("tao_id"));
                    stringMap.put("referer", mapForJson7341.get("referrer"));

                    new SkuAddcarApi().getCallBack(mContext, stringMap, new BaseCallBackListener<ServerData>() {
                        @Override
                        public void onSuccess(ServerData serverData) {
                            new FunctionManager(mContext).showShort(serverData.message);
                        }
                    });

                    break;
                case "6551":
                    // otherparams must be present; its decoded JSON supplies tao_id and diary_id
                    // for the problems page.
                    String otherparams6551 = parameter.get("otherparams");
                    String decode6551 = URLDecoder.decode(otherparams6551, "utf-8");

                    Otherparams6551Data otherparamsbean = JSONUtil.TransformSingleBean(decode6551, Otherparams6551Data.class);
                    Intent lookProblems6551 = new Intent(mContext, LookProblemsActivity.class);
                    lookProblems6551.putExtra("taoid", otherparamsbean.getTao_id());
                    lookProblems6551.putExtra("diary_id", otherparamsbean.getDiary_id());
                    mContext.startActivity(lookProblems6551);
                    break;
                default:
                    // Unknown codes act only when the original string is a web link; anything else
                    // is ignored.
                    if (url.startsWith("http")) {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any synchronous failure in parsing or routing lands here and is only logged, so a
            // malformed command does nothing visible.
            Log.e(TAG, "e == " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Collects the optional dialog settings with defaults: empty link and sizes, "0" for isLogin,
     * loginClosed and scrollEnabled, and a null map. request_params is parsed as JSON directly,
     * without URL decoding, unlike 7161, 7163 and 7164.
     */
    private void handle7241(Context context, HashMap<String, String> parameter) {
        String link7241 = "";
        if (parameter.containsKey("link")) {
            link7241 = parameter.get("link");
        }
        Map<String, Object> mapForJson7241 = null;
        if (parameter.containsKey("request_params")) {
            mapForJson7241 = JSONUtil.getMapForJson(parameter.get("request_params"));
        }
        String isLogin = "0";
        if (parameter.containsKey("isLogin")) {
            isLogin = parameter.get("isLogin");
        }
        String contentHeight = "";
        if (parameter.containsKey("contentHeight")) {
            contentHeight = parameter.get("contentHeight");
        }
        String contentWidth = "";
        if (parameter.containsKey("contentWidth")) {
            contentWidth = parameter.get("contentWidth");
        }

        String loginClosed = "0";
        if (parameter.containsKey("loginClosed")) {
            loginClosed = parameter.get("loginClosed");
        }

        String scrollEnabled = "0";
        if (parameter.containsKey("scrollEnabled")) {
            scrollEnabled = parameter.get("scrollEnabled");
        }

        showTaoBackDialog(context, link7241, mapForJson7241, contentHeight, contentWidth, isLogin, loginClosed, scrollEnabled);
    }

    /**
     * An empty link shows nothing. A non-empty request map selects the dialog constructor that
     * takes it; a missing or empty map uses the one without it.
     */
    private void showTaoBackDialog(Context context, String link, Map<String, Object> map, String contentHeight,
                                   String contentWidth, String isLogin, String loginClosed, String scrollEnabled) {
        if (EmptyUtils.isEmpty(link)) {
            return;
        }
        if (!EmptyUtils.isEmpty(map)) {
            new TaoBackAlertDialog(context, link, map, contentHeight, contentWidth, isLogin, loginClosed, scrollEnabled).show();
        } else {
            new TaoBackAlertDialog(context, link, contentHeight, contentWidth, isLogin, loginClosed, scrollEnabled).show();
        }
    }

    /***
     * 录制
     */
    private void handle7164(final Context mContext, HashMap<String, String> parameter, Object ohterPrams) throws UnsupportedEncodingException {
        // Does nothing without request_params. The decoded JSON map is sent to CreateFaceVideoApi,
        // and the screen opens from the asynchronous callback, after showWebDetail has already
        // returned.
        if (parameter.containsKey("request_params")) {
            String request_params7164 = parameter.get("request_params");
            request_params7164 = URLDecoder.decode(request_params7164, "utf-8");

            Map<String, Object> stringMap = JSONUtil.getMapForJson(request_params7164);
            // A non-empty String extra is added as hit_hospital_account_id, overwriting any value
            // for that key from request_params; a non-String extra throws ClassCastException.
            if (ohterPrams != null) {
                String hit_hospital_account_id = (String) ohterPrams;
                if (!TextUtils.isEmpty(hit_hospital_account_id)) {
                    stringMap.put("hit_hospital_account_id", hit_hospital_account_id);
                }
            }

            new CreateFaceVideoApi().getCallBack(mContext, stringMap, new BaseCallBackListener<ServerData>() {
                @Override
                public void onSuccess(ServerData serverData) {
                    // Code "1" with a parsed bean starts the video chat screen carrying it as
                    // need_value; any other code shows the server message.
                    if ("1".equals(serverData.code)) {
                        CreateFaceVideoBean createFaceVideoBean = JSONUtil.TransformSingleBean(serverData.data, CreateFaceVideoBean.class);

                        if (createFaceVideoBean != null) {
                            Intent videoChatIntent = new Intent(mContext, VideoChatActivity.class);
                            videoChatIntent.putExtra("need_value", createFaceVideoBean);
                            mContext.startActivity(videoChatIntent);
                        }
                    } else {
                        MyToast.makeTextToast2(mContext, serverData.message, 0).show();
                    }
                }
            });
        }
    }

    /***
     * 命中活动
     */
    private void handle7163(Context mContext, HashMap<String, String> parameter) throws UnsupportedEncodingException {
        // Runs only when request_params is present. On code "1", a miss (is_hit_doctors not "1")
        // shows show_message when non-empty; hit or miss, a non-empty jump_url is fed back into
        // showWebDetail without a WebView, so it must be a command or web link this router
        // handles.
        if (parameter.containsKey("request_params")) {
            String request_params7163 = parameter.get("request_params");
            request_params7163 = URLDecoder.decode(request_params7163, "utf-8");

            Map<String, Object> stringMap = JSONUtil.getMapForJson(request_params7163);

            new TaoMatchVideoDoctorsApi().getCallBack(mContext, stringMap, new BaseCallBackListener<ServerData>() {
                @Override
                public void onSuccess(ServerData serverData) {
                    if ("1".equals(serverData.code)) {
                        TaoMatchVideoDoctorsBean taoMatchVideoDoctorsBean = JSONUtil.TransformSingleBean(serverData.data, TaoMatchVideoDoctorsBean.class);

                        String is_hit_doctors = taoMatchVideoDoctorsBean.getIs_hit_doctors();
                        String show_message = taoMatchVideoDoctorsBean.getShow_message();
                        String jump_url = taoMatchVideoDoctorsBean.getJump_url();

                        if (!"1".equals(is_hit_doctors)) {//未命中
                            if (!TextUtils.isEmpty(show_message)) {
                                MyToast.makeTextToast2(mContext, show_message, 0).show();
                            }
                        }

                        if (!TextUtils.isEmpty(jump_url)) {
                            WebViewUrlLoading.getInstance().showWebDetail(mContext, jump_url);
                        }
                    } else {
                        MyToast.makeTextToast2(mContext, serverData.message, 0).show();
                    }
                }
            });
        }
    }

    /***
     * 代聊
     */
    private void handle7162(Context mContext, HashMap<String, String> parameter) throws UnsupportedEncodingException {
        // Runs only when filter_params is present. On a miss, chat_url is routed and show_message
        // toasted; on a hit, hit_doctors_info_url is routed with face_video_url as the extra
        // argument, which the target case reads from ohterPrams.
        if (parameter.containsKey("filter_params")) {
            String filter_params7162 = parameter.get("filter_params");
            filter_params7162 = URLDecoder.decode(filter_params7162, "utf-8");

            Map<String, Object> stringMap = JSONUtil.getMapForJson(filter_params7162);
            new MatchVideoDoctorsApi().getCallBack(mContext, stringMap, new BaseCallBackListener<ServerData>() {
                @Override
                public void onSuccess(ServerData serverData) {
                    if ("1".equals(serverData.code)) {
                        MatchVideoDoctorBean videoDoctorsBean = JSONUtil.TransformSingleBean(serverData.data, MatchVideoDoctorBean.class);

                        String is_hit_doctors = videoDoctorsBean.getIs_hit_doctors();
                        String chat_url = videoDoctorsBean.getChat_url();
                        String face_video_url = videoDoctorsBean.getFace_video_url();
                        String hit_doctors_info_url = videoDoctorsBean.getHit_doctors_info_url();
                        String show_message = videoDoctorsBean.getShow_message();
                        if (!"1".equals(is_hit_doctors)) {//没有命中
                            WebViewUrlLoading.getInstance().showWebDetail(mContext, chat_url);
                            if (!TextUtils.isEmpty(show_message)) {
                                MyToast.makeTextToast2(mContext, show_message, 0).show();
                            }

                        } else {//命中
                            WebViewUrlLoading.getInstance().showWebDetail(mContext, null, hit_doctors_info_url, face_video_url);
                        }

                    } else {
                        MyToast.makeTextToast2(mContext, serverData.message, 0).show();
                    }
                }
            });

        }
    }

    /**
     * postType chooses the posting flow: 0 opens TypeProblemActivity; 1 the note prompt; 2 the
     * free-post page and then finishes the current screen; 3 and 4 the post selector with that
     * cateid; 11 passes unicode-decoded data to EssaySkuActivity. Values 1 and 2 require a
     * logged-in, bound user. Unknown values start nothing, and a missing postType opens the
     * selector with cateid "0".
     */
    private void type6821Handle(final Context context, HashMap<String, String> parameter) {
        if (parameter.containsKey("postType")) {
            // Built up front but started only for postType 3 and 4.
            Intent toFillInTucao = new Intent(context, SelectSendPostsActivity.class);
            switch (parameter.get("postType")) {

                case "0":
                    Intent posck0 = new Intent(context, TypeProblemActivity.class);
                    context.startActivity(posck0);
                    break;
                case "1":
                    if (Utils.isLoginAndBind(context)) {
                        WriteNoteManager.getInstance(context).ifAlert(null);
                    }
                    break;
                case "2":
                    if (Utils.isLoginAndBind(context)) {
                        Intent tochuo2 = new Intent(context, WriteSuibianLiaoActivity647.class);
                        tochuo2.putExtra("source", "SelectSendPostsActivity");
                        if (parameter.containsKey("itemId")) {
                            String itemId6821 = parameter.get("itemId");
                            tochuo2.putExtra("itemId", itemId6821);
                            // itemId is sent twice, as itemId and as cateid, so the free-post page
                            // gets it under both names.
                            tochuo2.putExtra("cateid", itemId6821);
                        }

                        if (parameter.containsKey("itemName")) {
                            String itemName6821 = parameter.get("itemName");
                            tochuo2.putExtra("itemName", itemName6821);
                        }

                        if (parameter.containsKey("urlParames")) {
                            String urlParames = parameter.get("urlParames");
                            tochuo2.putExtra("urlParames", urlParames);
                        }
                        context.startActivity(tochuo2);
                        finish(context);
                    }
                    break;
                case "3":
                    toFillInTucao.putExtra("cateid", "3");
                    context.startActivity(toFillInTucao);
                    break;

                case "4":
                    toFillInTucao.putExtra("cateid", "4");
                    context.startActivity(toFillInTucao);
                    break;
                case "11":
                    String data11 = parameter.get("data");
                    // data is decoded from unicode escapes by Utils.unicodeDecode, not
                    // URL-decoded, before going to EssaySkuActivity.
                    String json11 = Utils.unicodeDecode(data11);

                    Intent essayLog11 = new Intent(context, EssaySkuActivity.class);
                    essayLog11.putExtra("data", json11);
                    context.startActivity(essayLog11);
                    break;
            }
        } else {
            Intent tochuo = new Intent(context, SelectSendPostsActivity.class);
            tochuo.putExtra("cateid", "0");
            context.startActivity(tochuo);
        }
    }

    /**
     * Picks chat parameters from one of three sources, in order: the URL-encoded chatData JSON, a
     * Type5983Bean passed as the extra argument, or bare defaults with object id and type "0".
     * Each path ends in PageJumpManager.jumpToChatBaseActivity with id5983 as the direct id.
     */
    private void chat5983(Context mContext, Object ohterPrams, HashMap<String, String> parameter, String id5983) throws UnsupportedEncodingException {
        if (parameter.containsKey("chatData")) {
            String chatData = parameter.get("chatData");
            chatData = URLDecoder.decode(chatData, "utf-8");
            ChatParmsBean chatParmsBean = JSONUtil.TransformSingleBean(chatData, ChatParmsBean.class);

            // ymaq_class and obj_type are ints in the bean and become strings through + "" for the
            // builder, so 0 is sent as "0".
            int ymaq_class = chatParmsBean.getYmaq_class();
            String ymaqId5983 = chatParmsBean.getYmaq_id();
            int objtype5983 = chatParmsBean.getObj_type();
            String objid5983 = chatParmsBean.getObj_id();
            String zhuanti_title = chatParmsBean.getZt_title();
            String ZhuantiId = chatParmsBean.getZt_id();
            ChatParmsBean.GuijiBean guiji = chatParmsBean.getGuiji();

            // With guiji, the product card fields and optional continueToSend data are included;
            // without it, only ids and topic fields are sent.
            if (guiji != null) {

                String imgChat5983 = guiji.getImage();
                String member_price5983 = guiji.getMember_price();
                String price5983 = guiji.getPrice();
                String titlechat5983 = guiji.getTitle();
                String urlChat5983 = guiji.getUrl();
                String continueToSend = "";
                String contentSend = "";
                String quick_reply = "";


                // continueToSend is decoded JSON whose classid, content and quick_reply fill the
                // builder; without it the three stay empty strings.
                if (parameter.containsKey("continueToSend")) {
                    String stringParame = parameter.get("continueToSend");
                    stringParame = URLDecoder.decode(stringParame, "utf-8");

                    ContinueToSend bean = JSONUtil.TransformSingleBean(stringParame, ContinueToSend.class);


                    continueToSend = bean.getClassid();
                    contentSend = bean.getContent();
                    quick_reply = bean.getQuick_reply();

                }

                ChatParmarsData build = new ChatParmarsData.ChatParmarsBuilder()
                        .setDirectId(id5983)
                        .setObjId(objid5983)
                        .setObjType(objtype5983 + "")
                        .setTitle(titlechat5983)
                        .setImg(imgChat5983)
                        .setUrl(urlChat5983)
                        .setMemberPrice(member_price5983)
                        .setPrice(price5983)
                        .setYmClass(ymaq_class + "")
                        .setYmId(ymaqId5983)
                        .setZt_id(ZhuantiId)
                        .setZt_title(zhuanti_title)
                        .setClassid(continueToSend)
                        .setContent(contentSend)
                        .setQuick_reply(quick_reply)
                        .build();

                new PageJumpManager(mContext).jumpToChatBaseActivity(build);
            } else {
                ChatParmarsData build = new ChatParmarsData.ChatParmarsBuilder()
                        .setDirectId(id5983)
                        .setObjId(objid5983)
                        .setObjType(objtype5983 + "")
                        .setYmClass(ymaq_class + "")
                        .setYmId(ymaqId5983)
                        .setZt_id(ZhuantiId)
                        .setZt_title(zhuanti_title)
                        .build();

                new PageJumpManager(mContext).jumpToChatBaseActivity(build);
            }
        } else if (ohterPrams != null && !"".equals(ohterPrams)) {
            Type5983Bean type5983Bean = (Type5983Bean) ohterPrams;

            ChatParmarsData build = new ChatParmarsData.ChatParmarsBuilder()
                    .setDirectId(id5983)
                    .setObjId(type5983Bean.getObjId())
                    .setObjType(type5983Bean.getObjType5983())
                    .setTitle(type5983Bean.getTitle5983())
                    .setImg(type5983Bean.getImg5983())
                    .setUrl(type5983Bean.getUrl())
                    .setYmClass(type5983Bean.getmYmClass())
                    .setYmId(type5983Bean.getmYmId())
                    .build();

            new PageJumpManager(mContext).jumpToChatBaseActivity(build);
        } else {
            ChatParmarsData build = new ChatParmarsData.ChatParmarsBuilder()
                    .setDirectId(id5983)
                    .setObjId("0")
                    .setObjType("0")
                    .build();

            new PageJumpManager(mContext).jumpToChatBaseActivity(build);
        }
    }

    /**
     * Splits on ":and:" into segments and each segment on ":eq:" into key and value. Example:
     * "type:eq:418:and:id:eq:77" yields type "418" and {id=77}. A non-type segment with no value,
     * or with more than one ":eq:", maps its key to "". A repeated key keeps its last value, and a
     * repeated type keeps the last one. A string without separators becomes one key with an empty
     * type.
     */
    public WebUrlData parserPagrms(String url) {
        WebUrlData webUrlData = null;
        String type = "";
        HashMap<String, String> parameterData = new HashMap<String, String>();

        String[] split = url.split(":and:");

        for (int i = 0; i < split.length; i++) {
            String prams = split[i];
            String[] split2 = prams.split(":eq:");

            if (split2.length > 0) {
                if ("type".equals(split2[0])) {
                    type = split2[1];
                } else {
                    if (split2.length == 2) {
                        parameterData.put(split2[0], split2[1]);
                    } else {
                        parameterData.put(split2[0], "");
                    }
                }
            }
        }

        webUrlData = new WebUrlData(type, parameterData);
        return webUrlData;
    }

    /**
     * Signs httpStr with signMap through SignUtils and loads the signed address with the returned
     * headers, so signing happens on every load; webView must be non-null.
     */
    public void LodUrl(WebView webView, String httpStr, HashMap<String, Object> signMap) {

        WebSignData webSignData = SignUtils.getAddressAndHead(httpStr, signMap);

        Log.d(TAG, "url:==" + webSignData.getUrl());
        webView.loadUrl(webSignData.getUrl(), webSignData.getHttpHeaders());
    }

    /**
     * Closes the screen only when the context is an Activity; for any other context the call has
     * no effect.
     */
    private void finish(Context mContext) {
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }
}
