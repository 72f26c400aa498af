/*
 * Calls the "tao" module's "parts" action with the caller's map and passes the raw ServerData to
 * the listener without checking its code.
 */
package com.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class LodPart1DataApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("tao", "parts", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // Parsing and error handling are left to the listener, since the reply arrives
                // here unconverted.
                listener.onSuccess(mData);
            }
        });
    }
}
