/*
 * Calls "chat"/"chatlist" with the caller's map and forwards the unparsed ServerData to the
 * listener for every reply, whatever its code.
 */
package com.module.home.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class XiaoxiChatListAPI implements BaseCallBackApi {

    private String TAG = "XiaoxiChatListAPI";

    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("chat", "chatlist", hashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Nothing is filtered here, so failed replies also reach onSuccess and the
                // listener must check serverData.code.
                listener.onSuccess(serverData);
            }
        });



    }
}
