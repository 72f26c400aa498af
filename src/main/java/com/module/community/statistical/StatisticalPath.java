/*
 * Holds the shared list of controller/action pairs that AspectJPath should track, through one
 * lazily created instance. getStatistical fills the list from the "message_arr" value cached in
 * Cfg when present, and otherwise requests it from the server and caches a successful reply. Until
 * one of these paths sets the list, getPathData returns an empty list, which is why AspectJPath
 * falls back to reading the same cache itself.
 */
package com.module.community.statistical;

import android.text.TextUtils;
import android.util.Log;

import com.module.MyApplication;
import com.module.community.model.bean.StatisticalPathData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public class StatisticalPath {

    private String TAG = "StatisticalPath";
    private static StatisticalPath statisticalPath;
    /**
     * The list is replaced as a whole, never edited in place; getPathData hands out the current
     * object itself.
     */
    private ArrayList<StatisticalPathData> pathData = new ArrayList<>();

    private StatisticalPath() {
    }

    /**
     * 内存共享
     */
    public static synchronized StatisticalPath getInstance() {
        // Synchronized, so concurrent first calls cannot create two instances.
        if (statisticalPath == null) {
            statisticalPath = new StatisticalPath();
        }
        return statisticalPath;
    }

    /**
     * 服务器获取需要统计的api数组
     */
    public void getStatistical() {
        String message_arr = Cfg.loadStr(MyApplication.getContext(), "message_arr", "");
        if (!TextUtils.isEmpty(message_arr)) {
            // A cached list always wins, so the server is not asked while "message_arr" holds any
            // text.
            pathData = JSONUtil.jsonToArrayList(message_arr, StatisticalPathData.class);
            Log.e(TAG, "pathData111 === " + pathData.size());
        } else {
            HashMap<String, Object> mHashMap = new HashMap<>();
            NetWork.getInstance().call("message", "gettjArr", mHashMap, new ServerCallback() {
                @Override
                public void onServerCallback(ServerData data) {
                    // Only a list the server gave is cached; later calls read this cache instead
                    // of asking again, and after a refusal the next call asks again.
                    Log.e(TAG, "mData === " + data.toString());
                    Log.e(TAG, "pathData222 === " + pathData.size());
                    if ("1".equals(data.code)) {
                        Cfg.saveStr(MyApplication.getContext(), "message_arr", data.data);
                        pathData = JSONUtil.jsonToArrayList(data.data, StatisticalPathData.class);
                    }
                }
            });
        }
    }

    public List<StatisticalPathData> getPathData() {
        return pathData;
    }

}
