/*
 * Calls the "delcollect" action of the "usernew" module and logs every reply. Only a reply whose
 * code is "1" is forwarded as ServerData to the listener. Parameters can be gathered in the
 * class's own HashMap through addData, but only the maps argument is sent.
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

public class CancelCollectApi implements BaseCallBackApi {

    private String TAG = "CancelCollectApi";

    /**
     * Filled by addData and returned by getHashMap. It reaches the server only if the caller
     * passes it as maps.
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
        NetWork.getInstance().call("usernew", "delcollect", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG, "mData === " + mData.toString());
                // Only code "1" reaches onSuccess. Any other code, for example "0", ends the
                // callback without calling the listener, so the caller gets no signal for that
                // reply.
                if ("1".equals(mData.code)) {
                    listener.onSuccess(mData);
                }
            }
        });
    }
}
