/*
 * Requests the "taopk" module's "index" action, logs the reply, and forwards the raw ServerData to
 * the listener without a code check. A caller can gather parameters in a private map, filled with
 * addData and exposed by getHashMap, but getCallBack sends only its stringMap argument.
 */
package com.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

public class TaoPKApi implements BaseCallBackApi {

    private String TAG = "TaoPKApi";

    /**
     * A repeated key from addData replaces the earlier value, since HashMap.put overwrites.
     */
    private HashMap<String, Object> mHashMap = new HashMap<>();

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("taopk", "index", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG, "mData == " + mData.toString());
                listener.onSuccess(mData);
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
