/*
 * Posts the caller's parameters to the "taopk" module's "deltaopk" action via the NetWork
 * singleton, logs the reply under TAG, and forwards it raw to the listener.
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

public class DeleteTaoPKApi implements BaseCallBackApi {

    private String TAG = "DeleteTaoPKApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("taopk", "deltaopk", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG,"mData == "+ mData.toString());
                // The reply reaches onSuccess whatever its code, so failure handling belongs to
                // the listener.
                listener.onSuccess(mData);
            }
        });
    }
}
