/*
 * Receives callbacks from the Baidu push SDK. onBind stores the returned user and channel IDs in
 * static fields of Utils and, when a user ID is present, in Cfg storage. onUnbind with error code
 * 0 marks the app as unbound. A clicked notification whose custom content is empty, null or "0"
 * opens the main screen; otherwise updateContent routes on the content's "type" field in the same
 * way as MyMessageReceiver, apart from type "6312". The remaining callbacks only format their
 * arguments, and some of them log the result.
 */
package com.module.other.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.module.MainTableActivity;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.controller.activity.SlidePicTitieWebActivity;
import com.module.home.controller.activity.MessageFragmentActivity1;
import com.module.home.controller.activity.ZhuanTiWebActivity;
import com.module.my.controller.activity.BBsFinalWebActivity;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;

import java.util.List;

/**
 * 接收服务
 */
public class MyPushMessageReceiver extends com.baidu.android.pushservice.PushMessageReceiver {


    public static final String TAG = "MyPushMessageReceiver";

    /**
     * 绑定请求的结果回调。
     *
     * @param context   BroadcastReceiver的执行Context
     * @param errorCode 绑定接口返回值
     * @param appid     应用id
     * @param userId    应用user id
     * @param channelId 应用channel id
     * @param requestId 向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        // responseString is used only for the log line at the end of the method.
        String responseString = "onBind errorCode=" + errorCode
                + " appid=" + appid + " userId=" + userId + " channelId="
                + channelId + " requestId=" + requestId;
        // The static fields are set even when userId is null, so they hold the latest bind result.
        // Saving to Cfg happens only for a non-null userId, and channelId is saved with it without
        // a null check of its own.
        Utils.userId = userId;
        Utils.channelId = channelId;
        if (userId != null) {
            Cfg.saveStr(context, "baidu_uid", userId);
            Cfg.saveStr(context, "baidu_channelId", channelId);
        }
        Log.e(TAG, "推送的字符串===" + responseString);
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, "onMessage ===" + messageString);
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.e(TAG, "onNotificationClicked===" + notifyString);

        // Because equals is called on the literals, a null customContentString reaches the null
        // test without throwing. Empty, null and "0" all count as no custom content. For example,
        // "0" opens MainTableActivity through uptoMain, while {"type":"418","e_id":"7"} goes to
        // updateContent.
        if ("".equals(customContentString)
                || customContentString == null
                || "0".equals(customContentString)) {
            uptoMain(context);
        } else {
            updateContent(context, customContentString);
        }
    }

    /**
     * 接收通知到达的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        Log.d(TAG, "onNotificationArrived === " + notifyString);
    }

    /**
     * setTags() 的回调函数。
     *
     * @param context      上下文
     * @param errorCode    错误码
     * @param sucessTags   设置成功的tag
     * @param failTags     设置失败的tag
     * @param requestId    分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
    }

    /**
     * delTags() 的回调函数。
     *
     * @param context      上下文
     * @param errorCode    错误码
     * @param sucessTags   成功删除的tag
     * @param failTags     删除失败的tag
     * @param requestId    分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.e(TAG, responseString);
    }

    /**
     * listTags() 的回调函数。
     *
     * @param context    上下文
     * @param errorCode  错误码
     * @param tags       当前应用设置的所有tag。
     * @param requestId  分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
    }

    /**
     * 解绑的回调函数。
     *
     * @param context    上下文
     * @param errorCode  错误码。0表示解绑定成功
     * @param requestId  分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;

        // Only error code 0 clears the bind state; any other code leaves it unchanged.
        if (errorCode == 0) {
            // 解绑定成功
            Utils.setBind(context, false);
        }
    }

    /**
     * Routes a clicked notification's JSON on its "type" value, reading e_id, link and u_id only
     * in the branches that use them. For example, {"type":"1","e_id":"12","link":"L"} opens
     * DiariesAndPostsActivity with url "L" and qid "12". A type such as "7", which no branch
     * matches, opens BBsFinalWebActivity with louc "0" and typeroot "1".
     */
    private void updateContent(Context context, String extraMap) {
        Log.e("MyPushMessageReceiver", "===" + extraMap);
        String type = JSONUtil.resolveJson(extraMap, "type");
        if (type.equals("1")) {
            String eId = JSONUtil.resolveJson(extraMap, "e_id");
            String link = JSONUtil.resolveJson(extraMap, "link");
            Intent intent1 = new Intent();
            intent1.putExtra("url", link);
            intent1.putExtra("qid", eId);
            // This branch and the "431" branch start from the receiver context; the others start
            // from the application context. Every branch adds NEW_TASK because neither kind of
            // context is an activity.
            intent1.setClass(context, DiariesAndPostsActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } else if (type.equals("418")) {
            String eId = JSONUtil.resolveJson(extraMap, "e_id");
            Intent intent1 = new Intent();
            intent1.putExtra("id", eId);
            intent1.putExtra("source", "0");
            intent1.putExtra("objid", "0");
            intent1.setClass(context.getApplicationContext()
                    , TaoDetailActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent1);
        } else if (type.equals("999")) {
            String link = JSONUtil.resolveJson(extraMap, "link");
            Intent intent1 = new Intent();
            intent1.putExtra("url", link);
            intent1.putExtra("shareTitle", "0");
            intent1.putExtra("sharePic", "0");
            intent1.setClass(context.getApplicationContext()
                    , SlidePicTitieWebActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent1);
        } else if (type.equals("522")) {
            Intent intent1 = new Intent();
            // "type" is a String here but the int 1 in the 6312 branch, so the main and message
            // screens must read it with the getter that matches the branch that sent it.
            intent1.putExtra("type", "2");
            intent1.setClass(context.getApplicationContext()
                    , MessageFragmentActivity1.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent1);
        } else if ("6312".equals(type)) {
            // The background state is only logged and does not change which activity starts.
            // acquiescencePage and type are put as int extras.
            Log.e(TAG,"background == " + Utils.isBackground(context.getApplicationContext()));
            Intent intent1 = new Intent();
            intent1.setClass(context.getApplicationContext()
                    , MainTableActivity.class);
            intent1.putExtra("acquiescencePage", 0);
            intent1.putExtra("type", 1);
            // This branch sets SINGLE_TOP and CLEAR_TASK in addition to the NEW_TASK that every
            // other branch uses.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.getApplicationContext().startActivity(intent1);
        } else if (type.equals("1000")) {
            String eId = JSONUtil.resolveJson(extraMap, "e_id");
            String link = JSONUtil.resolveJson(extraMap, "link");
            Intent intent1 = new Intent();
            intent1.putExtra("url", link);
            intent1.putExtra("title", "0");
            intent1.putExtra("ztid", eId);
            intent1.setClass(context.getApplicationContext()
                    , ZhuanTiWebActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent1);
        } else if (type.equals("5471")) {
            // 不做处理
        } else if (type.equals("431")) {
            String eId = JSONUtil.resolveJson(extraMap, "e_id");
            final Intent intent1 = new Intent();
            intent1.setClass(context.getApplicationContext()
                    , PersonCenterActivity641.class);
            intent1.putExtra("id", eId);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } else if (type.equals("10000")) {
            String link = JSONUtil.resolveJson(extraMap, "link");
            // Type "10000" hands the link to WebUrlTypeUtil.urlToApp, passing "0" for the other
            // two arguments, and starts nothing itself.
            WebUrlTypeUtil.getInstance(context.getApplicationContext()).urlToApp(link, "0", "0");
        } else {
            // The fallback also reads u_id, which no other branch uses, and passes it on as
            // userid.
            String eId = JSONUtil.resolveJson(extraMap, "e_id");
            String link = JSONUtil.resolveJson(extraMap, "link");
            String uId = JSONUtil.resolveJson(extraMap, "u_id");
            Intent intent1 = new Intent();
            intent1.putExtra("url", link);
            intent1.putExtra("qid", eId);
            intent1.putExtra("louc", "0");
            intent1.putExtra("userid", uId);
            intent1.putExtra("typeroot", "1");
            intent1.setClass(context.getApplicationContext()
                    , BBsFinalWebActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent1);
        }
    }

    /**
     * Opens MainTableActivity in a new task with no extras. It is reached only from
     * onNotificationClicked when the custom content is empty, null or "0".
     */
    private void uptoMain(Context context) {
        Log.e("MyPushMessageReceiver", "BBBBBBBBBBBBBB");
        Intent intent1 = new Intent();
        intent1.setClass(context.getApplicationContext()
                , MainTableActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent1);
    }

}
