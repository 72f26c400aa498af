/*
 * Logs each JPush broadcast by its action: the registration ID, the custom message text or the
 * notification extras. Only an opened notification leads to further work. Its extra string is
 * forwarded to OpenClickActivity in a new task, together with a flag recording whether the named
 * app is already running. Any other action is only logged.
 */
package com.module.other.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.module.OpenClickActivity;
import com.nordarel.util.Utils;

/**
 * 接收自定义消息广播
 */

public class JiGuangPushReceiver extends BroadcastReceiver {
    public static final String TAG = "JiGuangPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());
        // Each action string is compared with the literal first, so a null action falls through to
        // the final else branch instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "收到了通知");
            Log.d(TAG, "extra===" + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Log.d(TAG, "extra===" + extra);
            Intent intent_ = new Intent(context,OpenClickActivity.class);
            intent_.putExtra("extra",extra);
            // The flag records whether the "com.nordarel.xinxuan" app was already running: "1" if it
            // was, "0" if it was not.
            if(Utils.isAppRunning(context,"com.nordarel.xinxuan")){
                intent_.putExtra("flag","1");
            }else{
                intent_.putExtra("flag","0");
            }
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an Activity,
            // and starting an activity from it without this flag throws.
            intent_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent_);
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

}
