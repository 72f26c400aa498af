/*
 * Receives the callback the JPush SDK raises when one of its keep-alive mechanisms wakes the app,
 * and only logs which mechanism did it. The base implementation runs first, and unknown wake types
 * are ignored.
 */
package com.module.other.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.service.WakedResultReceiver;

/**
 * 接收Service唤醒应用广播
 */
public class JiGuangReceiver extends WakedResultReceiver {

    public static final String TAG = "JiGuangReceiver";

    /**
     * 处理极光拉活服务传过来的广播，可以在此做自己的业务
     */
    @Override
    public void onWake(Context context, int wakeType) {
        super.onWake(context, wakeType);
        // The handled wake types 1, 2, 4, 8 and 16 are distinct powers of two, each logged with
        // the mechanism named in its message.
        switch (wakeType){
            case 1:
                Log.e(TAG, "onWake: 拉起方式:START_SERVICE");
                break;
            case 2:
                Log.e(TAG, "onWake: 拉起方式:BIND_SERVICE");
                break;
            case 4:
                Log.e(TAG, "onWake: 拉起方式:CONTENTPROVIDER");
                break;
            case 16:
                Log.e(TAG, "onWake: 拉起方式:ACCOUNT");//系统账号拉活
                break;
            case 8:
                Log.e(TAG, "onWake: 拉起方式:ACTIVITY");
                break;
            default:
                break;
        }
    }
}
