/*
 * Passes the caller's map to the shared NetWork instance under "message" and "uperrorfile". The
 * ServerData handed to the callback is relayed unchanged to the listener.
 */
package com.module.other.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class UpErrorFileApi implements BaseCallBackApi {
    public UpErrorFileApi() {
    }

    public void getCallBack(final Context mContext, final Map<String, Object> mData,final BaseCallBackListener listener) {
        NetWork.getInstance().call("message","uperrorfile", mData, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverdata) {
                // Nothing here reads the result code, so the listener must check serverdata.code
                // for failures.
                listener.onSuccess(serverdata);
            }
        });
    }
}
