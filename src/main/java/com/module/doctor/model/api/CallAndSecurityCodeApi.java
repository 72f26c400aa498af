/*
 * Sends the caller's parameter map to the "user" module's "codeverify" action through the shared
 * NetWork instance, then hands the whole ServerData response to the listener.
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

public class CallAndSecurityCodeApi implements BaseCallBackApi {
    private String TAG = "CallAndSecurityCodeApi";
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        NetWork.getInstance().call("user", "codeverify", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Logs a fixed marker on every response, whatever its code. The log runs before
                // the listener is called.
                Log.e(TAG, "执行到此....");
                listener.onSuccess(serverData);
            }
        });
    }
}
