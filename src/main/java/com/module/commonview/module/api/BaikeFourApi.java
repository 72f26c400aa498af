/*
 * Calls the "collect" action of the "usernew" module with the caller's map, logs the reply, and
 * passes the ServerData to the listener without checking its code. A separate HashMap gathers
 * String parameters through addData for callers to read back with getHashMap.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

public class BaikeFourApi implements BaseCallBackApi {

    private String TAG = "BaikeFourApi";

    /**
     * Holds parameters collected through addData. getCallBack sends its maps argument instead, so
     * a caller who wants these entries sent must pass getHashMap() as maps.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    /**
     * Puts value under key, replacing any earlier value stored for the same key.
     */
    public void addData(String key, String value) {
        hashMap.put(key, value);
    }


    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "collect", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // mData.toString() runs before the listener, so the reply object must not be null
                // here.
                Log.e(TAG, "mData === " + mData.toString());
                listener.onSuccess(mData);
            }
        });
    }
}
