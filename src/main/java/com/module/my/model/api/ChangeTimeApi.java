/*
 * Sends the caller's parameter map to the NetWork singleton as the "changetime" action of the
 * "order" module, then passes the reply straight back to the listener.
 */
package com.module.my.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class ChangeTimeApi implements BaseCallBackApi{

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {

        // No code check happens here, so error replies also reach onSuccess and the listener must
        // tell them apart.
        NetWork.getInstance().call("order", "changetime", stringObjectMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });

    }


}
