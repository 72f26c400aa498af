/*
 * Shows a once-a-day sign-in reminder notification when a broadcast arrives. Each onReceive
 * rebuilds the prompt list from string resources. It then calls checkNotify, which reads the
 * stored last date, the is_sign value and the sign_flag preference. If every condition holds
 * during hour 11, it saves the new date and is_sign before posting a randomly chosen prompt.
 * notifyShow builds the notification and picks the tap action by asking isMainActivityTop whether
 * SignWebActivity is already on top.
 */
package com.module.commonview.broadcast;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.module.MyApplication;
import com.module.my.controller.activity.SignWebActivity;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class SignInformReceiver extends BroadcastReceiver {
    private String TAG = "SignInformReceiver";
    private NotificationManager mM_notificationMgr1;
    /**
     * Fixed id, so a new reminder replaces any earlier one still shown instead of adding a second
     * notification.
     */
    private static final int PUNCH_CARD_ID = 1;
    /**
     * Set only on API 26 and above, where the same id names both the created channel and the
     * builder's channel.
     */
    private String mChannelID;
    /**
     * Filled by setSignIns on every broadcast; checkNotify picks one entry by random index.
     */
    private String[] signIns;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive=========");
        // Order matters: checkNotify indexes signIns, which stays null until setSignIns runs.
        setSignIns();
        checkNotify();
    }

    private void setSignIns() {
        Resources resources = MyApplication.getContext().getResources();
        // Eleven prompts, all read through the application context rather than the receiver's
        // context; several get characters from code points appended, some followed by a tilde.
        signIns = new String[]{resources.getString(R.string.sign_prompt1), resources.getString(R.string.sign_prompt2) + newString(0x1F604) + "~", resources.getString(R.string.sign_prompt3),
                resources.getString(R.string.sign_prompt4), resources.getString(R.string.sign_prompt5) + newString(0x2600), resources.getString(R.string.sign_prompt6),
                resources.getString(R.string.sign_prompt7) + newString(0x1F436) + "~", resources.getString(R.string.sign_prompt8) + newString(0x2600) + newString(0x2600) + newString(0x2600),
                resources.getString(R.string.sign_prompt9), resources.getString(R.string.sign_prompt10) + newString(0x1F609), resources.getString(R.string.sign_prompt11) + newString(0x1F601)};
    }

    private String newString(int code) {
        // Character.toChars gives two chars (a surrogate pair) for a code point above 0xFFFF and
        // one char otherwise, so the result always holds exactly one code point.
        return new String(Character.toChars(code));
    }


    public void checkNotify() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR); //获取年
        int month = c.get(Calendar.MONTH) + 1; //获取月份，0表示1月份
        int day = c.get(Calendar.DAY_OF_MONTH); //获取当前天数
        int hour = c.get(Calendar.HOUR_OF_DAY);//获取当前小时
        c.get(Calendar.DAY_OF_YEAR);
        c.get(Calendar.DAY_OF_MONTH);
        // Joined without separators, so month 3 and day 7 append "37" after the year; the value is
        // only compared for equality with the stored current_date.
        String dates = year + "" + month + day;
        String currentDate = Cfg.loadStr(MyApplication.getContext(), "current_date", "");
        String isSign = Cfg.loadStr(MyApplication.getContext(), "is_sign", "0");
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("sign", Context.MODE_PRIVATE);
        String signFlag = sharedPreferences.getString("sign_flag", "0");
        Log.e(TAG, "dates == " + dates);
        Log.e(TAG, "currentDate == " + currentDate);
        Log.e(TAG, "signFlag == " + signFlag);
        Log.e(TAG, "hour == " + hour);
        Log.e(TAG, "isSign == " + isSign);
        // All four must hold: a date different from the stored one (or none stored yet), sign_flag
        // equal to "1", the local hour equal to 11 (any time from 11:00 to 11:59), and is_sign
        // still "0". A broadcast at 10:59 or 12:00 does nothing.
        if ((!dates.equals(currentDate) || "".equals(currentDate)) && "1".equals(signFlag) && hour == 11 && "0".equals(isSign)) {
            // Both values are saved before posting, so a second broadcast in the same hour fails
            // the is_sign check and posts nothing.
            Cfg.saveStr(MyApplication.getContext(), "current_date", dates);
            Cfg.saveStr(MyApplication.getContext(), "is_sign", "1");
            // With eleven prompts, nextInt(11) returns 0 to 10, so each prompt has the same
            // chance.
            notifyShow(signIns[new Random().nextInt(signIns.length)]);
            Log.e(TAG, "notifyShow" + hour);
        }
    }

    public void notifyShow(String name) {
        Log.e(TAG, "新消息！");
        mM_notificationMgr1 = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling createNotificationChannel again with an existing id does not add a second
            // channel, so repeating this on every notification is allowed.
            mChannelID = "1";
            String channelName = "channel_name";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(mChannelID, channelName, importance);
            mM_notificationMgr1.createNotificationChannel(mChannel);
        }
        Notification.Builder builder = new Notification.Builder(MyApplication.getContext());
        builder.setContentTitle("悦美医美");
        builder.setContentText(name);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setTicker("新消息");
        // DEFAULT_ALL requests the default sound, vibration and lights; on API 26 and above the
        // channel's settings decide these instead.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(mChannelID);
        }
        // When SignWebActivity is not on top, a tap opens it with the check-in link. Otherwise a
        // tap only sends a broadcast of an empty intent and starts no activity.
        if (!isMainActivityTop()) {
            Intent intent = new Intent(MyApplication.getContext(), SignWebActivity.class);
            intent.putExtra("link", "/task/checkinpage/");
            PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getContext(), 0, intent, 0);
            builder.setContentIntent(pendingIntent);
        } else {
            Intent intent = new Intent();
            PendingIntent intent2 = PendingIntent.getBroadcast(MyApplication.getContext(), 0, intent, 0);
            builder.setContentIntent(intent2);
        }
        Notification notification;
        notification = builder.build();
        mM_notificationMgr1.notify(PUNCH_CARD_ID, notification);
    }

    /**
     * True only when the top activity of the most recent task is SignWebActivity. From API 21,
     * getRunningTasks returns only this app's tasks. An empty list gives false.
     */
    private boolean isMainActivityTop() {
        ActivityManager manager = (ActivityManager) MyApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = manager.getRunningTasks(1);//获取运行中的任务栈
        if (runningTaskInfoList.isEmpty()) {
            return false;
        }
        // Index 0 exists here because the empty list already returned false above.
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfoList.get(0);//获取栈顶任务
        ComponentName cn = runningTaskInfo.topActivity;
        String topActivityClassName = cn.getClassName();
        if (topActivityClassName.equals(SignWebActivity.class.getName())) {
            return true;
        } else {
            return false;
        }
    }
}
