/*
 * Carries out app actions requested with a Context plus parameters from a string map or JSON
 * string: confirming receipt, starting payment, sharing, phoning, claiming vouchers, viewing
 * photos and adding calendar reminders. Many methods build a request object, send it through
 * getCallBack with a BaseCallBackListener, and act only when the server's code is "1" by opening
 * an activity, showing a toast or dialog, or returning a result to the calling Activity. Sharing
 * goes through the Umeng share library: setShare6361 opens a multi-platform board when the type
 * lists several platforms, and otherwise hands off to weiChatShare for a single platform. Two
 * pieces of state are shared across calls: the lazily created singleton and the mOnShareResult
 * listener, which the share success callbacks call directly.
 */
package com.module.community.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.HosImagShowActivity;
import com.module.commonview.chatnet.CookieConfig;
import com.module.commonview.module.api.AgainAddCarApi;
import com.module.commonview.module.api.BBsDetailUserInfoApi;
import com.module.commonview.module.api.CheckPhotoApi;
import com.module.commonview.module.api.DaiJinJuanApi;
import com.module.commonview.module.api.SumitHttpAip;
import com.module.commonview.view.ButtomDialogView;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyShareBoardlistener;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.community.OnShareResult;
import com.module.community.model.bean.CalendarReminderData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.view.CalendarReminderUtils;
import com.module.doctor.controller.api.CheckHospiatlAlbumApi;
import com.module.doctor.model.bean.CaseFinalPic;
import com.module.my.controller.activity.CreditActivity;
import com.module.my.controller.activity.LoginActivity605;
import com.module.my.controller.activity.MyDaijinjuanActivity;
import com.module.my.controller.activity.PostingMessageActivity;
import com.module.my.controller.activity.ShoukuanMessageActivity;
import com.module.my.model.api.JiFenStroeApi;
import com.module.my.model.api.MemberUsersureaddressApi;
import com.module.my.model.bean.UserData;
import com.module.my.view.orderpay.ApplyMoneyBackActivity;
import com.module.my.view.orderpay.OrderMethodActivity594;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.module.shopping.controller.activity.ShoppingCartActivity;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.nordarel.entity.DataUrl;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.util.ActivitySkipUtil;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.util.WriteNoteManager;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.kymjs.aframe.ui.ViewInject;

public class WebViewUrlUtil {

    private String TAG = "WebViewUrlUtil";

    /**
     * Declared volatile so that the double-checked locking in getInstance never lets another
     * thread see a reference to an object that is only partly constructed.
     */
    private static volatile WebViewUrlUtil webViewUrlUtil;

    /**
     * Private so the only way to get an instance is through getInstance, which keeps the shared
     * mOnShareResult listener in one object.
     */
    private WebViewUrlUtil() {

    }

    /**
     * Uses double-checked locking. The first null test skips the lock once the instance exists.
     * The second test, inside the lock, stops two threads that both passed the first test from
     * each creating an instance.
     */
    public static WebViewUrlUtil getInstance() {

        if (webViewUrlUtil == null) {

            synchronized (WebViewUrlUtil.class) {

                if (webViewUrlUtil == null) {

                    webViewUrlUtil = new WebViewUrlUtil();

                }

            }
        }

        return webViewUrlUtil;
    }

    //确认收货
    public void confirmGoods(final Context context, HashMap<String, String> hashMap) throws JSONException {

        MemberUsersureaddressApi memberUsersureaddressApi = new MemberUsersureaddressApi();
        memberUsersureaddressApi.addData("address_id", hashMap.get("address_id"));
        memberUsersureaddressApi.addData("id", hashMap.get("id"));
        memberUsersureaddressApi.getCallBack(context, memberUsersureaddressApi.getUsersureaddresstHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // The code field is compared as a string, so any value other than exactly "1"
                // counts as failure and is silently ignored here.
                if ("1".equals(serverData.code)) {
                    if (context instanceof Activity) {
                        Intent intent = new Intent();
                        ((Activity) context).setResult(102, intent);
                        ((Activity) context).onBackPressed();
                    }
                }
            }
        });

    }

    //参加该团，订单尚未支付，现在去支付
    public void showDialogSpell444(final Context context, final HashMap<String, String> jsonData4600) {

        // The dialog is shown before its views are looked up, so findViewById below finds the
        // views inflated from the layout.
        final EditExitDialog editDialog = new EditExitDialog(context, R.style.mystyle, R.layout.dialog_dianhuazixun);

        // Touching outside does not close the dialog, so the user has to pick one of the two
        // buttons.
        editDialog.setCanceledOnTouchOutside(false);

        editDialog.show();

        TextView dialog_exit_content_tv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        dialog_exit_content_tv.setText("您已参加该团，订单尚未支付，现在去支付？");

        Button lijiyuyuBtn = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        lijiyuyuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });

        Button quzhifu = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        quzhifu.setText("去支付");
        quzhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // orderPayment declares UnsupportedEncodingException. Any exception it throws is
                // only printed, and the dialog stays open after this click.
                try {
                    orderPayment(context, jsonData4600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //提现
    public void getUserInfo6120(final Context context) {
        BBsDetailUserInfoApi bBsDetailUserInfoApi = new BBsDetailUserInfoApi();
        Map<String, Object> maps2 = new HashMap<>();
        maps2.put("id", Utils.getUid());

        bBsDetailUserInfoApi.getCallBack(context, maps2, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    String content = serverData.data;

                    // serverData.data is a JSON string that JSONUtil turns into a UserData bean.
                    // The two getters below read from that bean.
                    UserData data = JSONUtil.TransformSingleBean(content, UserData.class);

                    Intent it = new Intent();
                    String alipay = data.getAlipay();
                    String real_name = data.getReal_name();

                    it.putExtra("alipay", alipay);
                    it.putExtra("real_name", real_name);
                    it.setClass(context, ShoukuanMessageActivity.class);

                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(it, 33);
                    } else {
                        context.startActivity(it);
                    }

                } else {
                    Toast.makeText(context, serverData.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    //预定
    public void orderPayment(final Context context, HashMap<String, String> hashMap) throws UnsupportedEncodingException {

        String orderId = hashMap.get("order_id");
        String taoId = hashMap.get("tao_id");
        String taoName = hashMap.get("taoname");
        String discountPrice = hashMap.get("discountprice");
        String serverId = hashMap.get("server_id");
        String orderTime = hashMap.get("order_time");
        String isRepayment = hashMap.get("is_repayment");
        String isRepaymentMimo = hashMap.get("is_repayment_mimo");
        String number = hashMap.get("number");
        String isGroup = hashMap.get("is_group");
        String groupId = hashMap.get("group_id");
        // The title arrives URL-encoded and is decoded as UTF-8 before display. For example
        // "a+b%21" becomes "a b!", because URLDecoder turns '+' into a space and decodes %21 as
        // '!'.
        taoName = URLDecoder.decode(taoName, "utf-8");
        Intent intent = new Intent(context, OrderMethodActivity594.class);
        Bundle bundle = new Bundle();
        bundle.putString("price", discountPrice);
        bundle.putString("tao_title", taoName);
        bundle.putString("server_id", serverId);
        bundle.putString("order_id", orderId);
        bundle.putString("taoid", taoId);
        bundle.putString("order_time", orderTime);
        // type, sku_type and weikuan are fixed for every call ("2", "1" and "0"). Only the
        // remaining fields come from the caller's map.
        bundle.putString("type", "2");
        bundle.putString("sku_type", "1");
        bundle.putString("is_repayment", isRepayment);
        bundle.putString("is_repayment_mimo", isRepaymentMimo);
        bundle.putString("weikuan", "0");

        bundle.putString("number", number);
        bundle.putString("is_group", isGroup);
        bundle.putString("group_id", groupId);

        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }


    //页面分享
    private OnShareResult mOnShareResult;

    public void setOnShareResult(OnShareResult onShareResult) {
        this.mOnShareResult = onShareResult;
    }

    /**
     * Chooses how to share from shareType. A comma-separated list such as "QQ,SMS" opens a bottom
     * board with one entry per platform. A single name such as "QQ" goes straight to weiChatShare.
     * Null or empty passes "" to weiChatShare. mContext must be an Activity, because both paths
     * cast it.
     */
    public void setShare6361(final Context mContext, WebView webView, final String callback_url6361, final HashMap<String, String> hashMapdata6361, final String shareType) {

        if (!EmptyUtils.isEmpty(shareType)) {

            if (shareType.contains(",")) {

                // The board listener holds the text, thumbnail and URL for every platform, so each
                // board entry shares the same page described by the map.
                MyShareBoardlistener myShareBoardlistener = new MyShareBoardlistener((Activity) mContext);

                //腾讯系需要的属性：标题，简介 缩略图 url   QQ空间
                String tencentUrl = hashMapdata6361.get("tencentUrl");
                String tencentTitle = hashMapdata6361.get("tencentTitle");
                String tencentText = hashMapdata6361.get("tencentText");
                String shareImgUrl = hashMapdata6361.get("shareImgUrl");

                // Content for a SINA share: a fixed tag, then the text and URL joined with no
                // separator, then a fixed attribution.
                myShareBoardlistener.setSinaText("#整形#" + tencentText + tencentUrl + "分享自@示例APP")
                        .setTencentTitle(tencentTitle)
                        .setSinaThumb(new UMImage(mContext, shareImgUrl))
                        //设置短信分享内容
                        .setSmsText(tencentText + "，" + tencentUrl)
                        //设置qq分享内容
                        .setTencentUrl(tencentUrl)
                        .setTencentTitle(tencentText)
                        .setTencentThumb(new UMImage(mContext, shareImgUrl))
                        .setTencentDescription(tencentText)
                        .setTencentText(tencentText)
                        .getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                            @Override
                            public void onShareResultClick(SHARE_MEDIA share_media) {

                                // SMS is the only platform without a success toast. The listener
                                // and the callback URL still run for SMS.
                                if (!(share_media.equals(SHARE_MEDIA.SMS))) {
                                    Toast.makeText(mContext, share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
                                }

                                mOnShareResult.onShareResultListener();

                                // Only a non-empty callback URL is posted to. Before the POST the
                                // cookie configuration is set for the user host, so the server can
                                // match the share to the signed-in user. The response body is only
                                // logged.
                                if (!("".equals(callback_url6361))) {
                                    CookieConfig.getInstance().setCookie("https", "user.app.example", "user.app.example");
                                    OkGo.<String>post(callback_url6361)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {

                                                    Log.d(TAG, "s------------>" + s);
                                                }
                                            });
                                }

                            }

                            @Override
                            public void onShareErrorClick(SHARE_MEDIA share_media, Throwable throwable) {

                            }
                        });

                // Splitting "QQ,SMS" gives {"QQ", "SMS"}. The builder gets those names in that
                // order to decide which entries appear on the board.
                String[] shareTypes = shareType.split(",");

                ButtomDialogView.Builder builder = new ButtomDialogView.Builder(mContext)
                        .addShareTypes(shareTypes)
                        .setShareBoardListener(myShareBoardlistener)
                        .setIscancelable(true)
                        .setIsBackCancelable(true);

                ButtomDialogView buttomDialogView = builder.build();
                buttomDialogView.show();


            } else {
                weiChatShare(mContext, webView, callback_url6361, hashMapdata6361, shareType);
            }


        } else {
            weiChatShare(mContext, webView, callback_url6361, hashMapdata6361, "");
        }


    }

    /**
     * Shares one web page to a single platform chosen by shareType, compared without regard to
     * case. If the platform's app is missing, a toast asks the user to install it and no platform
     * is set on the action. A shareType that matches no branch, including "", also leaves the
     * platform unset.
     */
    private void weiChatShare(final Context mContext, WebView webView, final String callback_url6361, HashMap<String, String> hashMapdata6361, final String shareType) {

        final Activity mContext2 = (Activity) mContext;
        MyUMShareListener myUMShareListener = new MyUMShareListener(mContext2);

        // The map keys are the ones setShare6361 reads: tencentUrl is the page link, tencentTitle
        // is both title and description, shareImgUrl is the thumbnail, and tencentText is the
        // message text.
        String webpageUrl = hashMapdata6361.get("tencentUrl");
        UMWeb umWeb = new UMWeb(webpageUrl);
        umWeb.setTitle(hashMapdata6361.get("tencentTitle"));
        String thumbImage = hashMapdata6361.get("shareImgUrl");
        umWeb.setThumb(new UMImage(mContext, thumbImage));
        //网页描述
        umWeb.setDescription(hashMapdata6361.get("tencentTitle"));

        ShareAction shareAction = new ShareAction(mContext2);
        shareAction.withText(hashMapdata6361.get("tencentText"));
        shareAction.withMedia(umWeb);
        // The same myUMShareListener gets the result callback, and its success and error handlers
        // are filled in further down.
        shareAction.setCallback(myUMShareListener);

        if ("Sina".equalsIgnoreCase(shareType)) {
            //只有微博
            boolean isInstall = UMShareAPI.get(mContext).isInstall(mContext2, SHARE_MEDIA.SINA);
            if (isInstall) {
                shareAction.setPlatform(SHARE_MEDIA.SINA);

            } else {
                MyToast.makeTextToast2(mContext, "请先安装新浪微博", 1000).show();
            }

        } else if ("QQ".equalsIgnoreCase(shareType)) {
            //只有QQ
            boolean isQQInstall = UMShareAPI.get(mContext).isInstall(mContext2, SHARE_MEDIA.QQ);
            if (isQQInstall) {
                shareAction.setPlatform(SHARE_MEDIA.QQ);
            } else {
                MyToast.makeTextToast2(mContext, "请先安装QQ", 1000).show();
            }

        } else if ("QQZone".equalsIgnoreCase(shareType)) {
            //只有QQ空间
            boolean isQQInstall = UMShareAPI.get(mContext).isInstall(mContext2, SHARE_MEDIA.QQ);
            if (isQQInstall) {
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
            } else {
                MyToast.makeTextToast2(mContext, "请先安装QQ", 1000).show();
            }


        } else if ("WeChatFav".equalsIgnoreCase(shareType)) {

            //微信收藏
            boolean isInstall = UMShareAPI.get(mContext).isInstall(mContext2, SHARE_MEDIA.WEIXIN);
            if (isInstall) {

                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE);

            } else {
                MyToast.makeTextToast2(mContext, "请先安装微信", 1000).show();
            }

        } else if ("WeChatSession".equalsIgnoreCase(shareType)) {

            //微信会话
            boolean isInstall = UMShareAPI.get(mContext).isInstall(mContext2, SHARE_MEDIA.WEIXIN);
            if (isInstall) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);

            } else {
                MyToast.makeTextToast2(mContext, "请先安装微信", 1000).show();
            }

        } else if ("WeChatTimeline".equalsIgnoreCase(shareType)) {

            //微信朋友圈

            boolean isInstall = UMShareAPI.get(mContext).isInstall(mContext2, SHARE_MEDIA.WEIXIN);
            if (isInstall) {

                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);

            } else {
                MyToast.makeTextToast2(mContext, "请先安装微信", 1000).show();
            }

        } else if ("SMS".equalsIgnoreCase(shareType)) {
            //短信

            shareAction.setPlatform(SHARE_MEDIA.SMS);
        }
        // Runs after every branch, including those that only showed an install toast and the case
        // where no name matched.
        shareAction.share();


        // Attached after share() is called. It works because the listener object was already
        // registered with setCallback and receives its handlers before the share reports back.
        myUMShareListener.setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
            @Override
            public void onShareResultClick(SHARE_MEDIA share_media) {

                MyToast.makeTextToast2(mContext, "分享成功啦", 1000).show();
                mOnShareResult.onShareResultListener();

                if (!("".equals(callback_url6361))) {
                    CookieConfig.getInstance().setCookie("https", "user.app.example", "user.app.example");
                    OkGo.<String>post(callback_url6361)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    Log.d(TAG, "s------------>" + s);
                                }
                            });
                }

            }

            @Override
            public void onShareErrorClick(SHARE_MEDIA share_media, Throwable throwable) {

                MyToast.makeTextToast2(mContext, "分享失败啦", 1000).show();
            }
        });

    }

    //拨打电话

    public void phonePermissions(final Context mContext, final String tel) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Acp.getInstance(mContext).
                    request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.CALL_PHONE)
                            .build(), new AcpListener() {
                @Override
                public void onGranted() {
                    phoneCall(tel, mContext);//拨打电话
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ViewInject.toast("没有电话权限");
                }
            });
        } else {
            //拨打电话
            phoneCall(tel, mContext);
        }
    }

    /**
     * Opens the dialer with the number pre-filled through ACTION_DIAL and a "tel:" URI. For
     * example "10086" becomes "tel:10086". The current hour is read and logged only. If no
     * activity can handle the intent, the exception from startActivity is caught and logged.
     */
    private void phoneCall(String phoneNumber, Context mContext) {

        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int hour = t.hour; // 0-23

        Log.e(TAG, "hour === " + hour);

        ViewInject.toast("正在拨打中·····");

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));

        try {
            mContext.startActivity(intent);
        } catch (Exception e) {

            Log.e(TAG, "e === " + e.toString());
            e.printStackTrace();
        }
    }

    //微信小程序
    public void setShare6352(Context context, HashMap<String, String> shareData6352) {

        UMShareAPI mShareAPI = UMShareAPI.get(context);
        boolean isInstall = mShareAPI.isInstall((Activity) context, SHARE_MEDIA.WEIXIN);
        if (isInstall) {
            UMMin umMin = new UMMin(shareData6352.get("webpageUrl"));
            // 兼容低版本的网页链接
            umMin.setThumb(new UMImage(context, shareData6352.get("thumbImage")));
            // 小程序消息封面图片
            umMin.setTitle(shareData6352.get("title"));
            // 小程序消息title
            umMin.setDescription(shareData6352.get("description"));
            // 小程序消息描述
            umMin.setPath(shareData6352.get("path"));
            //小程序页面路径
            umMin.setUserName(shareData6352.get("userName"));
            // 小程序原始id,在微信平台查询

            MyUMShareListener mMyUMShareListener = new MyUMShareListener((Activity) context);
            new ShareAction((Activity) context)
                    .withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(mMyUMShareListener)
                    .share();
        } else {

            MyToast.makeTextToast2(context, "请先安装微信", 1000).show();
        }

    }

    /**
     * Reports flag to the server and shows which rewards came back, as strings compared to "0".
     * Both non-zero gives a combined toast. Only the integral non-zero gives its own toast and
     * closes the Activity after one second. Only the experience non-zero gives a third toast. Both
     * "0" shows nothing. A null response shows a request-error toast.
     */
    public void sumitHttpCode5451(Context mContext, String flag) {
        SumitHttpAip aip = new SumitHttpAip();
        Map<String, Object> maps = new HashMap<>();
        maps.put("flag", flag);

        aip.getCallBack(mContext, maps, new BaseCallBackListener<JFJY1Data>() {
            @Override
            public void onSuccess(JFJY1Data jfjy1Data) {
                if (jfjy1Data != null) {
                    String integral = jfjy1Data.getIntegral();
                    String experience = jfjy1Data.getExperience();
                    // Example: integral "5" with experience "0" fails this test and takes the next
                    // branch, which closes the screen. integral "5" with experience "3" stays here
                    // and leaves the screen open.
                    if (!integral.equals("0") && !experience.equals("0")) {
                        MyToast.makeTexttext4Toast(mContext, integral, experience, 1000).show();
                    } else if (!integral.equals("0")) {
                        MyToast.makeTexttext2Toast(mContext, integral, 2000).show();

                        // A single-tick timer of 1000 ms used only as a delay: onTick does
                        // nothing, and onFinish finishes the Activity, so the toast appears before
                        // the screen closes.
                        CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                if (mContext instanceof Activity)
                                    ((Activity) mContext).finish();
                            }
                        }.start();

                    } else if (!experience.equals("0")) {
                        MyToast.makeTexttext3Toast(mContext, experience, 1000).show();
                    }
                } else {
                    MyToast.makeTextToast2(mContext, "请求错误", 1000).show();
                }
            }
        });
    }

    //代金券领取
    public void daijinjuanLingqu6022(Context mContext, WebView webView, String id) {
        daijinjuanLingqu6022(mContext, webView, id, "", "");
    }

    /**
     * Claims voucher id. On success, alert "1" shows the message as a toast, and any other value
     * shows the dialog with a link to the voucher list. is_fresher "1" also reloads a non-null
     * webView so the page reflects the claim. A failure shows the server message.
     */
    public void daijinjuanLingqu6022(final Context mContext, final WebView webView, String id, final String is_fresher, final String alert) {

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        DaiJinJuanApi api = new DaiJinJuanApi();
        api.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    if ("1".equals(alert)) {
                        MyToast.makeTextToast2(mContext, serverData.message, 1000).show();
                    } else {
                        showDialogExitEdit1(mContext, serverData.message);
                    }

                    if ("1".equals(is_fresher)) {
                        if (webView != null) {
                            webView.reload();
                        }
                    }
                } else {
                    MyToast.makeTextToast2(mContext, serverData.message, 1000).show();
                }

                // Posted whether the claim succeeded or failed, so every subscriber listening for
                // the string "6022" is told about each attempt.
                EventBus.getDefault().post("6022");
            }
        });
    }

    /**
     * Success dialog for a voucher claim: a visible title, the server message as content, a left
     * button that opens the voucher list with an empty "link" extra, and a right button that only
     * closes the dialog.
     */
    private void showDialogExitEdit1(final Context mContext, String message) {
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        TextView dialog_exit_title_tv = (TextView) editDialog.findViewById(R.id.dialog_exit_title_tv);
        dialog_exit_title_tv.setVisibility(View.VISIBLE);
        dialog_exit_title_tv.setText("领取成功！");

        TextView dialog_exit_content_tv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        dialog_exit_content_tv.setText(message);
        // setHeight takes pixels, so the content area has the same pixel height on every screen
        // density.
        dialog_exit_content_tv.setHeight(50);


        Button lijiyuyuBtn = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        lijiyuyuBtn.setText("查看代金券");
        lijiyuyuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyDaijinjuanActivity.class);
                intent.putExtra("link", "");
                mContext.startActivity(intent);
                editDialog.dismiss();
            }
        });

        Button quedingBtn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        quedingBtn.setText("确认");
        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editDialog.dismiss();
            }
        });

    }

    /**
     * Asks the server for an auto-login link ("act" = "autologin") and opens it in CreditActivity
     * with fixed nav bar and title colours. A null response does nothing. Any exception while
     * parsing data or starting the screen is only printed.
     */
    public void toJifen6499(final Context mContext) {

        Map<String, Object> params = new HashMap<>();
        params.put("act", "autologin");
        JiFenStroeApi jiFenStroeApi = new JiFenStroeApi();
        jiFenStroeApi.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if (serverData != null) {

                    Log.d(TAG, "url===>" + serverData.code + "---" + serverData.data);
                    String content = serverData.data;

                    try {
                        DataUrl dataUrl = JSONUtil.TransformSingleBean(content, DataUrl.class);
                        String url = dataUrl.getUrl();
                        //跳转到积分商城h5
                        Intent intent = new Intent();
                        intent.setClass(mContext, CreditActivity.class);
                        intent.putExtra("navColor", "#fafafa");
                        intent.putExtra("titleColor", "#636a76");
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }


    //分享APP
    public void setShare544(final Context mContext) {

        BaseShareView baseShareView = new BaseShareView((Activity) mContext);

        String sinaText = "小伙伴们，我发现了一款很棒的美容整形APP[太开心]，双眼皮，隆鼻，隆胸十一项整形面面聚到，优惠尺度满意到cry，整形不满意，示例先行赔付哦，安全感满格哒~，想变美的妹纸们不！要！错！过！[偷乐]APP下载地址：http://m.app.example/app/ym.html（分享自@示例APP）";

        String smsText = "我发现了一款很棒的美容整形APP，整形优惠满意到cry，整形不满意，示例先行赔付哦，安全感满格哒，快去看看吧~ APP下载地址：http://m.app.example/app/ym.html";

        String qTitle = "小伙伴们，我发现了一款很棒的美容整形APP，双眼皮，隆鼻，隆胸十一项整形面面聚到，优惠尺度满意到cry，整形不满意，示例先行赔付哦，安全感满格哒~，想变美的妹纸们不！要！错！过！ 点击打开APP下载页";

        String qText = "小伙伴们，我发现了一款很棒的美容整形APP，双眼皮，隆鼻，隆胸十一项整形面面聚到，优惠尺度满意到cry，整形不满意，示例先行赔付哦，安全感满格哒~，想变美的妹纸们不！要！错！过！ 点击打开APP下载页";

        // qText is the board's general content. The SINA, SMS and QQ-family texts set on the board
        // listener below are kept apart from it.
        baseShareView.setShareContent(qText).ShareAction();

        baseShareView.getShareBoardlistener()
                .setSinaText(sinaText)
                .setSinaThumb(new UMImage(mContext, R.drawable.app_share))
                //设置短信分享内容
                .setSmsText(smsText)
                //设置qq分享内容
                .setTencentUrl("http://m.app.example/app/ym.html")
                .setTencentTitle(qTitle)
                .setTencentThumb(new UMImage(mContext, R.drawable.app_share))
                .setTencentDescription(qText)
                .setTencentText(qText)
                .getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
            @Override
            public void onShareResultClick(SHARE_MEDIA share_media) {

                if (!(share_media.equals(SHARE_MEDIA.SMS))) {
                    MyToast.nordarelToast(mContext, "分享成功啦").show();
                }

            }

            @Override
            public void onShareErrorClick(SHARE_MEDIA share_media, Throwable throwable) {

            }
        });

    }

    /**
     * Refund confirmation dialog. The cancel-styled button goes on with the refund: it logs an
     * event and opens ApplyMoneyBackActivity with the order details, using request code 10 from an
     * Activity. The confirm-styled button logs a different event and hands payment_url to
     * WebUrlTypeUtil to route. The close icon only dismisses the dialog.
     */
    public void showDialogExitEdit445(final Context mContext, final String order_id, final String paytype, final String repayment_type, String payment_url) {
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_moneyback);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        ImageView iv_close = editDialog.findViewById(R.id.iv_close);
        iv_close.setVisibility(View.VISIBLE);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });

        Button btn_cancle = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        btn_cancle.setTextColor(Color.parseColor("#999999"));
        btn_cancle.setBackgroundResource(R.drawable.shape_999999);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick drops a rapid second tap, so one tap cannot open the refund
                // screen twice or log the event twice. The confirm button uses the same guard.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                YmStatistics.getInstance().tongjiApp(new EventParamData("order_refund_continue_click", "1"));
                Intent intent = new Intent();
                intent.setClass(mContext, ApplyMoneyBackActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("paytype", paytype);
                intent.putExtra("repayment_type", repayment_type);


                if (mContext instanceof Activity) {
                    ((Activity) mContext).startActivityForResult(intent, 10);
                } else {
                    mContext.startActivity(intent);
                }

                editDialog.dismiss();
            }
        });

        Button btn_confirm = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        btn_confirm.setTextColor(Color.parseColor("#FF527F"));
        btn_confirm.setBackgroundResource(R.drawable.shape_ff527f);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isFastDoubleClick()) {
                    return;
                }

                YmStatistics.getInstance().tongjiApp(new EventParamData("update_order_click", "1"));
                WebUrlTypeUtil.getInstance(mContext).urlToApp(payment_url);
                editDialog.dismiss();
            }
        });

    }

    public void reviewImages(final Context context, HashMap<String, String> hashMap4536) {
        String link = hashMap4536.get("link");
        final String pos536 = hashMap4536.get("key");

        Log.d(TAG, "link:==" + link);

        String[] split = link.split("/");
        String id = split[4];
        String type = split[6];

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("type", type);

        CheckHospiatlAlbumApi checkHospiatlAlbumApi = new CheckHospiatlAlbumApi();
        checkHospiatlAlbumApi.getCallBack(context, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {

                    Intent intent = new Intent();
                    // TransformHosPic turns the album JSON into a list. The list is sent to the
                    // viewer as a Serializable extra, so the list type it returns has to be
                    // serializable.
                    List<CaseFinalPic> result = JSONUtil.TransformHosPic(serverData.data);

                    intent.setClass(context, HosImagShowActivity.class);
                    intent.putExtra("casefinaljson", (Serializable) result);
                    intent.putExtra("pos", pos536);
                    context.startActivity(intent);

                }
            }
        });
    }

    /**
     * Loads photos for id and flag and opens the same viewer as reviewImages, with no start
     * position. The callback gets the raw response string and parses it without checking any
     * status code.
     */
    public void reviewImages1(final Context context, final HashMap<String, String> hashMap1) {
        String id = hashMap1.get("id");
        String flag = hashMap1.get("flag");

        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("flag", flag);

        CheckPhotoApi checkPhotoApi = new CheckPhotoApi();
        checkPhotoApi.getCallBack(context, maps, new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String s) {

                Intent intent = new Intent();
                List<CaseFinalPic> result = JSONUtil.TransformHosPic(s);

                intent.setClass(context, HosImagShowActivity.class);
                intent.putExtra("casefinaljson", (Serializable) result);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Adds the items of order_id to the cart again. Either way the server message is shown, and
     * only a code of "1" also opens the shopping cart.
     */
    public void toRejoinCar(final Context mContext, HashMap<String, String> hashMap2) {
        String order_id = hashMap2.get("order_id");

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);

        AgainAddCarApi againAddCarApi = new AgainAddCarApi();
        againAddCarApi.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {

                if ("1".equals(serverData.code)) {
                    MyToast.nordarelToast(mContext, serverData.message).show();

                    Intent it = new Intent(mContext, ShoppingCartActivity.class);
                    mContext.startActivity(it);

                } else {
                    MyToast.nordarelToast(mContext, serverData.message).show();
                }
            }
        });
    }

    /**
     * Loads the current user's profile, sending the uid as both "uid" and "id". A missing full
     * name or mobile sends the user to complete the profile, with tiaozhuan "7" marking where they
     * came from. A complete profile goes on to WriteNoteManager.ifAlert when a uid is stored, or
     * to login when it is empty and context is an Activity.
     */
    public void getUserData(final Context context) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", Utils.getUid());
        maps.put("id", Utils.getUid());
        BBsDetailUserInfoApi bBsDetailUserInfoApi = new BBsDetailUserInfoApi();
        bBsDetailUserInfoApi.getCallBack(context, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {

                    String content = serverData.data;
                    UserData data = JSONUtil.TransformSingleBean(content, UserData.class);
                    String full_name = data.getFull_name();
                    String mobile = data.getMobile();

                    // 姓名或手机号缺失时先去补全资料
                    if (TextUtils.isEmpty(full_name) || TextUtils.isEmpty(mobile)) {
                        Intent it = new Intent(context, PostingMessageActivity.class);
                        it.putExtra("tiaozhuan", "7");
                        context.startActivity(it);
                    } else {

                        if (!TextUtils.isEmpty(Utils.getUid())) {
                            WriteNoteManager mWriteNoteManager = WriteNoteManager.getInstance(context);

                            mWriteNoteManager.ifAlert(null);

                        } else {
                            if (context instanceof Activity) {
                                ActivitySkipUtil.skipAnotherActivity((Activity) context, LoginActivity605.class, new HashMap<String, Object>());
                            }
                        }
                    }

                } else {
                    MyToast.nordarelToast(context, serverData.message).show();
                }

            }
        });
    }

    /**
     * Adds a calendar reminder described by the JSON string data. The start and end times are
     * converted with Utils.phpToJavaTimeStamp, and the advance time is divided by 60 with integer
     * division before the bean goes to CalendarReminderUtils. For example 600 becomes 10, and 90
     * becomes 1 because the remainder is dropped. A toast reports whether the event was added.
     */
    public void setAlarmClock(Context context, String data) {

        CalendarReminderData calendarReminderData = JSONUtil.TransformSingleBean(data, CalendarReminderData.class);
        long startTime = Utils.phpToJavaTimeStamp(calendarReminderData.getStartTime());
        long endTime = Utils.phpToJavaTimeStamp(calendarReminderData.getEndTime());
        // parseInt throws NumberFormatException when the advance time is not a whole-number
        // string, and nothing here catches it.
        int i = Integer.parseInt(calendarReminderData.getAdvanceTime());
        i = i / 60;
        calendarReminderData.setStartTime(startTime + "");
        calendarReminderData.setEndTime(endTime + "");
        calendarReminderData.setAdvanceTime(i + "");

        boolean b = CalendarReminderUtils.addCalendarEvent(context, calendarReminderData);
        if (b) {
            MyToast.makeTextToast2(context, "添加提醒完成", 1000).show();
        } else {
            MyToast.makeTextToast2(context, "添加提醒失败", 1000).show();
        }
    }
}
