/*
 * Runs a background thread for the life of the service that broadcasts the MY_SIGNINFORM action
 * once a minute, and registers a SignInformReceiver for that same action. onCreate registers the
 * receiver and then starts the thread, and onDestroy stops the thread and unregisters the
 * receiver. isRunning lets callers check whether the service is already started by scanning the
 * running-services list.
 */
package com.nordarel.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.module.commonview.broadcast.SignInformReceiver;

import java.util.List;

public class NotificationService extends Service {
    /**
     * Pause between broadcasts in milliseconds: 60*1000 = 60000, one minute.
     */
    private static final int CHECK_TICK = 60*1000;// 60s
    private NotifyThread m_notifyThread = null;// 监听线程
    private SignInformReceiver mSignInformReceiver;
    private static String TAG = "NotificationService";

    @Override
    public void onCreate() {
        super.onCreate();
        //注册广播接收者SignInformReceiver (before the thread starts: its first broadcast goes out at once)
        IntentFilter intentFilter = new IntentFilter("com.example.mybroadcast.MY_SIGNINFORM");
        mSignInformReceiver = new SignInformReceiver();
        registerReceiver(mSignInformReceiver, intentFilter);
        m_notifyThread = new NotifyThread();
        m_notifyThread.start();
        Log.e(TAG, " onCreate...");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, START_REDELIVER_INTENT);
    }

    private class NotifyThread extends Thread {
        private boolean m_bStop = false;

        public synchronized void stopThread() {
            m_bStop = true;
        }

        @Override
        public void run() {
            // The stop flag is checked only when the thread wakes, so after stopThread the thread
            // can live up to one more CHECK_TICK before it ends.
            while (!m_bStop) {
                //定时发送签到提醒广播
                Intent intentStartService = new Intent();
                intentStartService.setAction("com.example.mybroadcast.MY_SIGNINFORM");
                NotificationService.this.sendBroadcast(intentStartService);
                Log.e(TAG, " sendBroadcast............");
                // An interrupt only cuts the current sleep short; the loop goes on and sends the
                // next broadcast right away.
                try {
                    sleep(CHECK_TICK);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 判断服务是否在运行
     *
     */
    public static boolean isRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(activityManager !=null){
            // Only the first 50 running services are searched, and the match is by the exact class
            // name string, which has to follow this class if it is renamed or moved.
            List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(50);
            // 枚举服务
            if (runningServiceInfos.isEmpty()) {
                return false;
            }
            for (int i = 0; i < runningServiceInfos.size(); i++) {
                if (runningServiceInfos.get(i).service.getClassName().equals("com.nordarel.service.NotificationService")) {
                    return true;
                }
            }
        }
        // Also reached when the activity manager is unavailable.
        return false;
    }
    @Override
    public void onDestroy() {
        // Both steps are null-checked, so onDestroy still completes if onCreate did not set them.
        if (m_notifyThread != null) {
            m_notifyThread.stopThread();
        }
        if (mSignInformReceiver != null) {
            unregisterReceiver(mSignInformReceiver);
        }
        super.onDestroy();
    }
}
