/*
 * Calls the "tao" module's "taoBackAlert" action with the caller's parameters and passes the raw
 * ServerData to the listener, without logging or inspecting its code.
 */
package com.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class TaoBackAlertApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("tao", "taoBackAlert", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // Success checks and parsing are left to the listener, since the reply is
                // forwarded as received.
                listener.onSuccess(mData);
            }
        });
    }
}
