/*
 * Sends the caller's map to the "index" action of the "chat" module and forwards the raw
 * ServerData reply to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class ChatInterfaceApi implements BaseCallBackApi {
    /**
     * 接口 maps中带的参数  uid 	doctorid 	partner 	operation
     * soucetao 	tao_id 	chatfrom 	diary_id
     */
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        // Each parameter listed in the comment above must already be in maps, because nothing is
        // added to it here.
        NetWork.getInstance().call("chat", "index",maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });
    }
}
