/*
 * Sends a search request with the caller's parameters to the "home"/"searchkey" action and
 * forwards the complete ServerData to the listener.
 */
package com.module.doctor.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class SearchApi implements BaseCallBackApi {

    private String TAG = "SearchApi";
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("home", "searchkey", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Every response is logged in full at debug level before forwarding. No code check
                // is done, so the listener must handle failures.
                Log.d(TAG, "Json:==" + serverData.toString());
                listener.onSuccess(serverData);
            }
        });
    }
}
