/*
 * Posts feedback from the caller's map to NetWork under "message" and "tucao". A code other than
 * "1" produces no callback, so the caller gets no failure signal from this class.
 */
package com.module.my.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * Sends feedback (content); on success the listener gets the server's message.
 */
public class TuCaoApi implements BaseCallBackApi {

    private String TAG = "TuCaoApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("message", "tucao", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Every reply, successful or not, is logged at error level before the code check.
                Log.e(TAG, "serverData == " + serverData.toString());
                if ("1".equals(serverData.code)) {
                    listener.onSuccess(serverData.message);
                }
            }
        });
    }
}
