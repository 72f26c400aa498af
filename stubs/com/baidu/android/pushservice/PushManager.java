// Stand-in for Baidu push's PushManager: no push service here; startWork answers the app's PushMessageReceiver with a bind
// (an id made once and kept for this install), stopWork with an unbind.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences("baidu_push_stand_in", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            prefs.edit().putString("user_id", userId)
                    .putString("channel_id", String.valueOf(UUID.randomUUID().getLeastSignificantBits() & Long.MAX_VALUE)).apply();
        }
        context.sendBroadcast(answer(context, "onBind").putExtra("app_id", apiKey).putExtra("user_id", userId)
                .putExtra("channel_id", prefs.getString("channel_id", null)));
    }

    public static void stopWork(Context context) {
        context.sendBroadcast(answer(context, "onUnbind"));
    }

    private static Intent answer(Context context, String method) {
        return new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra("method", method).putExtra("error", 0).putExtra("request_id", UUID.randomUUID().toString());
    }
}
