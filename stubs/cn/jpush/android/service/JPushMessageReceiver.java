// Stand-in for JPush's JPushMessageReceiver: no push service here; the project overrides none of its callbacks, so a broadcast a run sends it is accepted and dropped.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
