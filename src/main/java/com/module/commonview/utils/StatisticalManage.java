/*
 * Lazily created singleton for custom event tracking. As shown, it only writes each event id and
 * its variables to the debug log.
 */
package com.module.commonview.utils;

import android.util.Log;

import java.util.HashMap;

/**
 * 运营统计（GrowingIO 的自定义事件）。GrowingIO 的服务用不上，这里是替身：事件只写进日志。
 */
public class StatisticalManage {

    private static final String TAG = "StatisticalManage";
    private static StatisticalManage instance;

    private StatisticalManage() {
    }

    /**
     * synchronized so that two threads calling this first at the same moment still share one
     * instance.
     */
    public static synchronized StatisticalManage getInstance() {
        if (instance == null) {
            instance = new StatisticalManage();
        }
        return instance;
    }

    public void growingIO(String eventId) {
        growingIO(eventId, new HashMap<String, String>());
    }

    public void growingIO(String eventId, HashMap<String, String> variables) {
        Log.d(TAG, "growingIO " + eventId + " " + variables);
    }
}
