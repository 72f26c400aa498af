/*
 * Requests "message"/"messagecount" with the caller's map and passes the raw ServerData to the
 * listener on every reply, whatever its code.
 */
package com.module.home.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class MessagecountApi implements BaseCallBackApi {

    private String TAG = "MessagecountApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("message", "messagecount", hashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // serverData.code is not checked here, so the listener also receives failed
                // replies and must test the code.
                listener.onSuccess(serverData);
            }
        });
    }
}
