/*
 * Keeps a static, process-wide list of activities so that finishAll can close them together.
 */
package com.module.my.controller.other;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记下一串流程里的页面（如提现、绑手机），流程结束时一起关闭
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Skips duplicates, so adding the same activity twice leaves one entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 关闭记下的全部页面并清空
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            // Activities already finishing are left alone. clear then drops every reference, those
            // included.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
