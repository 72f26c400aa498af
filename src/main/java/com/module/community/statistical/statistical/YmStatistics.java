/*
 * Lazy singleton that turns each event into a parameter map and posts it through NetWork to
 * message/tongjiapp, logging only the returned code. Building the instance calls FinaEventType's
 * configInterface, so the page-type table is set up before any event looks a type up. Every
 * overload that takes an EventParamData ends in the three-argument one, while the raw-map overload
 * sends a copy of the map it is given.
 */
package com.module.community.statistical.statistical;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.module.MyApplication;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件统计：把事件和它的参数发给服务器（message/tongjiapp）。
 * 没给页面类型时，用当前页面在 FinaEventType 里配置的类型。
 */
public class YmStatistics {

    private static final String TAG = "YmStatistics";
    private static YmStatistics instance;

    private YmStatistics() {
        FinaEventType.getInstance().configInterface();
    }

    /**
     * Synchronized so that two threads calling this for the first time at once cannot build two
     * instances.
     */
    public static synchronized YmStatistics getInstance() {
        if (instance == null) {
            instance = new YmStatistics();
        }
        return instance;
    }

    /**
     * 服务器下发的统计参数，原样上报
     */
    public void tongjiApp(Map<String, ?> eventParams) {
        // A null or empty map sends no request.
        if (eventParams != null && !eventParams.isEmpty()) {
            upload(new HashMap<String, Object>(eventParams));
        }
    }

    public void tongjiApp(EventParamData eventParamData) {
        tongjiApp(eventParamData, null, null);
    }

    public void tongjiApp(EventParamData eventParamData, Map<String, ?> params) {
        tongjiApp(eventParamData, params, null);
    }

    public void tongjiApp(EventParamData eventParamData, ActivityTypeData activityTypeData) {
        tongjiApp(eventParamData, null, activityTypeData);
    }

    public void tongjiApp(EventParamData eventParamData, Map<String, ?> params, ActivityTypeData activityTypeData) {
        // Caller params go in first, so event_name always replaces a same-named key. The other
        // three keys replace one only when they have text.
        HashMap<String, Object> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        map.put("event_name", eventParamData.getEvent_name());
        putIfText(map, "event_pos", eventParamData.getEvent_pos());
        putIfText(map, "event_others", eventParamData.getEvent_others());
        // A non-null ActivityTypeData wins even when its type is empty. For example, an event
        // typed "a" sent with ActivityTypeData("") falls through to the current page's type, not
        // "a".
        String type = activityTypeData != null ? activityTypeData.getType() : eventParamData.getType();
        if (TextUtils.isEmpty(type)) {
            type = currentPageType();
        }
        putIfText(map, "type", type);
        upload(map);
    }

    // 当前页面配置的类型，没有时为 null
    private String currentPageType() {
        Activity activity = MyApplication.getInstance().getCurrentActivity();
        if (activity == null) {
            return null;
        }
        // The type table is keyed by the activity's fully qualified class name, and an activity
        // missing from it yields null.
        ActivityTypeData data = FinaEventType.getInstance().getmEventType().get(activity.getClass().getName());
        return data == null ? null : data.getType();
    }

    private void putIfText(Map<String, Object> map, String key, String value) {
        // Null and empty values are skipped, so blank fields are left out of the request rather
        // than sent empty.
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    private void upload(HashMap<String, Object> map) {
        NetWork.getInstance().call("message", "tongjiapp", map, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                Log.e(TAG, "tongjiApp == " + serverData.code);
            }
        });
    }
}
