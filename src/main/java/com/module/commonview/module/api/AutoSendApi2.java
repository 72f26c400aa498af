/*
 * Posts the caller's map to the "autosendtoymt" action of the "chat" module and forwards the raw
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

public class AutoSendApi2 implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        // There is no code check, so the listener is called with every reply this callback
        // receives.
        NetWork.getInstance().call("chat", "autosendtoymt",maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });
    }
}
