/*
 * Sends the caller's parameter map to the "taopk" module's "addtaopk" action through the shared
 * NetWork instance, logs the reply under TAG, and passes the raw ServerData to the listener
 * without checking its code.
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

public class AddTaoPKApi implements BaseCallBackApi {

    private String TAG = "AddTaoPKApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("taopk", "addtaopk", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG,"mData == "+ mData.toString());
                // The listener receives the unparsed reply, so checking mData.code is left to it.
                listener.onSuccess(mData);
            }
        });
    }
}
