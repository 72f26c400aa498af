/*
 * Loads filter choices from the "board"/"getScreen" action, turns the data string into a list of
 * ProjcetData and passes it on. It also keeps its own map, built by addData and returned by
 * getHashMap, which is separate from the map given to getCallBack.
 */
package com.module.doctor.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.my.model.bean.ProjcetData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterDataApi implements BaseCallBackApi {
    private String TAG = "FilterDataApi";
   private HashMap<String,Object> mHashMap;

    public FilterDataApi() {
        mHashMap = new HashMap<>();
    }

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("board", "getScreen", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Only code "1" leads to any listener call.
                if ("1".equals(serverData.code)) {
                    // Starts as null so that a failed parse still reaches the listener below. In
                    // that case the listener receives null rather than getting no call at all.
                    ArrayList<ProjcetData> mArrayList = null;
                    try {
                        mArrayList = JSONUtil.jsonToArrayList(serverData.data, ProjcetData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "e === " + e.toString());
                    }
                    listener.onSuccess(mArrayList);
                }
            }
        });

    }




    public HashMap<String, Object> getHashMap() {
        return mHashMap;
    }

    public void addData(String key, String value) {
        mHashMap.put(key, value);
    }
}
