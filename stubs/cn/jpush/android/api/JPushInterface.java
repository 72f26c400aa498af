// Stand-in for JPush's JPushInterface: no push service here; registration answers with an id made once and kept for this install.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /** Accepted; there is no push service to report to. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
        Log.d("JPushInterface", "notification opened: " + msgId + " (" + whichPushSdk + ")");
    }
}
