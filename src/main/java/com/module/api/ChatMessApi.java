/*
 * Requests the "getmessage" action of the "chat" module with the caller's parameters, then logs
 * the reply and hands the raw ServerData to the listener unchanged.
 */
package com.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * 我的消息
 */
public class ChatMessApi implements BaseCallBackApi {

    private String TAG = "ChatMessApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("chat", "getmessage", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG,"mData == "+ mData.toString());
                // No code check happens here, so a listener must read mData.code itself before
                // using mData.data.
                listener.onSuccess(mData);
            }
        });
    }
}
