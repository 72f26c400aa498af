/*
 * Sends the caller's parameters as the "deladdress" action of the "usernew" module, logs the reply
 * and forwards it unchanged to the listener. Separately, the class keeps its own key/value map,
 * which addData fills and the getter exposes.
 */
package com.module.my.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

public class DeladdressApi implements BaseCallBackApi{

    private String TAG = "DeladdressApi";

    /**
     * Filled only through addData; the getter hands out this same instance.
     */
    private HashMap<String, Object> mDeladdressApiHashMap = new HashMap<String, Object>();


    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("usernew", "deladdress", stringObjectMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {

                // Each reply is written to the log at error level before it is forwarded, whatever
                // its code.
                Log.e(TAG,serverData.toString());
                listener.onSuccess(serverData);

            }
        });

    }

    /**
     * Returns the live map rather than a copy, so later addData calls show through to whoever
     * holds it.
     */
    public HashMap<String, Object> getDeladdressHashMap() {
        return mDeladdressApiHashMap;
    }

    /**
     * A repeated key replaces the earlier value, as HashMap.put does.
     */
    public void addData(String key, String value) {
        mDeladdressApiHashMap.put(key, value);
    }

}
