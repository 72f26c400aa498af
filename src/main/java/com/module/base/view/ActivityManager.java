/*
 * Process-wide registry of opened activities, held through weak references so that registering
 * never keeps a destroyed activity in memory. removeCurrent pops entries from the end until it
 * finishes one live, unfinished activity. removeAll finishes every live one and empties the list.
 * add only appends, so the same activity added twice appears twice.
 */
package com.module.base.view;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 打开过的页面（YMBaseActivity），可以关掉最上面的一个或全部
 */
public class ActivityManager {

    private static ActivityManager instance;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityManager() {
    }

    /**
     * Lazy singleton. synchronized ensures two threads cannot each create an instance.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 关掉最后打开的页面
     */
    public void removeCurrent() {
        while (!activities.isEmpty()) {
            // Collected or already-finishing entries are discarded on the way down. For example,
            // [A, B(collected)] drops B and then finishes A.
            Activity activity = activities.remove(activities.size() - 1).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
    }

    public void removeAll() {
        for (WeakReference<Activity> reference : activities) {
            finish(reference);
        }
        // The list is cleared after the loop, because removing inside the for-each would throw
        // ConcurrentModificationException.
        activities.clear();
    }

    private void finish(WeakReference<Activity> reference) {
        Activity activity = reference.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
