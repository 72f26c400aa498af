/*
 * Sends the caller's map to usernew/insertagree, logs the reply and forwards the raw ServerData to
 * the listener regardless of its code.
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

public class ZanOrJuBaoApi  implements BaseCallBackApi {

    private String TAG = "ZanOrJuBaoApi";
    /**
     * This map is owned by the instance: addData puts string values into it, and getHashMap
     * returns the same object, so later puts show through a reference returned earlier.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    public void getCallBack(Context mContext, Map<String, Object> mHashMap, BaseCallBackListener mListener) {
        NetWork.getInstance().call("usernew", "insertagree", mHashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                Log.d("ZanOrJuBoApi",serverData.toString());
                mListener.onSuccess(serverData);
            }
        });
    }

    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    /**
     * A repeated key replaces the earlier value, as HashMap.put does.
     */
    public void addData(String key, String value) {
        hashMap.put(key, value);
    }
}
