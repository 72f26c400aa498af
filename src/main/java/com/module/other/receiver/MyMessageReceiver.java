/*
 * Receives callbacks from the Alibaba push SDK. Arrived notifications, pass-through messages and
 * removals are only logged. When the user opens a notification, its extra JSON string goes to
 * updateContent, which reads the "type" field and opens the matching screen. Each branch builds a
 * fresh Intent with FLAG_ACTIVITY_NEW_TASK because the start comes from a receiver rather than an
 * activity. The routing matches that of MyPushMessageReceiver, except that type "6312" opens the
 * message screen here instead of the main screen.
 */
package com.module.other.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.controller.activity.SlidePicTitieWebActivity;
import com.module.home.controller.activity.MessageFragmentActivity1;
import com.module.home.controller.activity.ZhuanTiWebActivity;
import com.module.my.controller.activity.BBsFinalWebActivity;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;

import java.util.Map;

/**
 * 消息接收服务
 */
public class MyMessageReceiver extends MessageReceiver {


    // TAG用来过滤Log
    public static final String TAG = "MyMessageReceiver";


    public static final String REC_TAG = "receiver";


    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // A null extraMap is handled and logged as a notification without custom parameters;
        // otherwise each entry is logged on its own line.
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.e(TAG, "@Get diy param : "
                        + "Key=" + entry.getKey() + " , "
                        + "Value=" + entry.getValue());
            }
        } else {
            Log.e(TAG, "@收到通知 && 自定义消息为空");
        }
        //notification
        Log.e(TAG, "收到一条推送通知 ： " + title);
    }


    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // The try wraps the title read so that any exception from the message object is logged
        // instead of being thrown out of the callback.
        try {
            Log.e(TAG, "收到一条推送消息 ： " + cPushMessage.getTitle());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }


    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e(TAG, "onNotificationOpened ： " + "  : " + title + " : " + summary + " : " + extraMap);
        // Despite its name, extraMap is the raw JSON string here, and it is passed unchanged to
        // the routing.
        updateContent(context, extraMap);
    }


    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.e(TAG, "onNotificationRemoved ： " + messageId);
    }

    /**
     * Routes on the "type" value. For example, type "418" with e_id "55" opens TaoDetailActivity
     * with id "55" and with source and objid both "0". A type that no branch matches falls to the
     * last else and opens BBsFinalWebActivity with link, e_id and u_id. Type "5471" is matched
     * only so that it opens nothing instead of reaching that fallback.
     */
    private void updateContent(Context context, String extraMap) {
        Log.e("Recevier", "===" + extraMap);
        String type = JSONUtil.resolveJson(extraMap, "type");
        if (type.equals("1")) {
            String eId = JSONUtil.resolveJson(extraMap, "e_id");
            String link = JSONUtil.resolveJson(extraMap, "link");
            Intent intent1 = new Intent();
            intent1.putExtra("url", link);
            intent1.putExtra("qid", eId);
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
            // Here "type" is put as the String "2", while the 6312 branch puts the int 1 under the
            // same key. The receiving screen therefore only sees each value when it reads it with
            // the matching getter.
            intent1.putExtra("type", "2");
            intent1.setClass(context.getApplicationContext()
                    , MessageFragmentActivity1.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent1);
        }else if ("6312".equals(type)) {
            // isBackground is only logged, and the same activity is started whether or not the app
            // is in the background.
            Log.e(TAG,"background == " + Utils.isBackground(context.getApplicationContext()));
            Intent intent1 = new Intent();
            intent1.setClass(context.getApplicationContext()
                    , MessageFragmentActivity1.class);
            intent1.putExtra("acquiescencePage", 0);
            intent1.putExtra("type", 1);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
            // This branch and type "1" start from the receiver context itself rather than the
            // application context; both still need NEW_TASK.
            final Intent intent1 = new Intent();
            intent1.setClass(context.getApplicationContext()
                    , PersonCenterActivity641.class);
            intent1.putExtra("id", eId);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } else if (type.equals("10000")) {
            String link = JSONUtil.resolveJson(extraMap, "link");
            // For type "10000", interpreting the link is left to WebUrlTypeUtil.urlToApp, with "0"
            // passed for its other two arguments.
            WebUrlTypeUtil.getInstance(context.getApplicationContext()).urlToApp(link, "0", "0");
        } else {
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

}
