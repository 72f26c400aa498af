/*
 * Calls the "home" and "index597" route through the shared NetWork instance with the caller's map.
 * Each ServerData that arrives is logged first and then passed unchanged to the listener.
 */
package com.module.other.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class LoadResultTypeApi implements BaseCallBackApi {

    private String TAG = "LoadResultTypeApi";
    public LoadResultTypeApi() {
    }

    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("home", "index597", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // The log line runs before the listener, on every callback, whatever the result
                // code. The listener then gets the same object.
                Log.e(TAG,"mData == "+mData.toString());
                listener.onSuccess(mData);
            }
        });
    }
}
