/*
 * Sends the caller's parameters to the "message" module's "appreceive" action, logs the reply
 * under TAG, and forwards the unparsed ServerData to the listener.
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

public class GetInfoApi implements BaseCallBackApi {
    private String TAG = "GetInfoApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("message", "appreceive", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG,"mData == "+ mData.toString());
                // Forwarding happens regardless of mData.code, so callers receive failed replies
                // through onSuccess too.
                listener.onSuccess(mData);
            }
        });
    }
}
