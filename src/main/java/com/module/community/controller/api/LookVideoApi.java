/*
 * Sends bbs/lookvideo with the caller's parameters and passes every reply to the listener as the
 * raw ServerData, whatever its code. The caller has to check the code itself.
 */
package com.module.community.controller.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a watched video (id).
 */
public class LookVideoApi implements BaseCallBackApi {

    private HashMap<String, Object> mHashMap = new HashMap<>();

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("bbs", "lookvideo", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // There is no code check here, unlike the other APIs; failed replies also arrive
                // through onSuccess.
                listener.onSuccess(serverData);
            }
        });
    }

    public HashMap<String, Object> getHashMap() {
        return mHashMap;
    }

    /**
     * Stores the value in this object's map, replacing any earlier value under the same key. It
     * reaches the server only when the caller passes getHashMap() to getCallBack.
     */
    public void addData(String key, String value) {
        mHashMap.put(key, value);
    }
}
