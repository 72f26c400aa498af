/*
 * Extends JPush's message receiver without overriding any callback, so the base behaviour applies
 * throughout.
 */
package com.module.other.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送消息回调接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
}
