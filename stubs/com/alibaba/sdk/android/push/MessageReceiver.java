// Stand-in for Aliyun push's MessageReceiver: no push service here; it passes on only the broadcasts a run sends it
// (the actions and extras below), as the callbacks the project overrides.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    /** A message ("type" "message": title, content) or a notification ("type" "notification": title, summary, extraMap as JSON). */
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    /** A notification opened: title, summary, extraMap (JSON). */
    public static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    /** A notification removed: messageId. */
    public static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String extraMap = intent.getStringExtra("extraMap");
        if (ACTION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, title, intent.getStringExtra("summary"), extraMap);
        } else if (ACTION_REMOVED.equals(intent.getAction())) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            if ("message".equals(intent.getStringExtra("type"))) {
                onMessage(context, new CPushMessage(title, intent.getStringExtra("content")));
            } else {
                onNotification(context, title, intent.getStringExtra("summary"), toMap(extraMap));
            }
        }
    }

    private static Map<String, String> toMap(String json) {
        if (json == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            return null;
        }
        return map;
    }

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationRemoved(Context context, String messageId);
}
