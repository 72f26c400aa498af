/*
 * Calls the "otherdiary" action of the "bbs" module with the caller's map and forwards the raw
 * ServerData reply to the listener. Parameters can also be staged in the class's HashMap through
 * addData.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

public class DiaryRecommListApi implements BaseCallBackApi {

    private String TAG = "DiaryRecommListApi";

    /**
     * Filled by addData and returned by getHashMap. Its entries reach the server only when the
     * caller passes this map as maps.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    public void addData(String key, String value) {
        hashMap.put(key, value);
    }


    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        // The listener receives the ServerData whatever its code, so the caller must check for
        // success itself.
        NetWork.getInstance().call("bbs", "otherdiary", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                listener.onSuccess(mData);
            }
        });
    }
}
