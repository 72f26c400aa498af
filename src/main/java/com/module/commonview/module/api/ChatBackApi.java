/*
 * Requests the "gettaorelationcomparedconsultative" action of the "channel" module with the
 * caller's map and forwards the raw ServerData reply to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class ChatBackApi implements BaseCallBackApi {
    /**
     * 获取问诊单，那个我来了
     */
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        // No result code is checked here, so the listener must tell a usable reply from an error
        // reply itself.
        NetWork.getInstance().call("channel", "gettaorelationcomparedconsultative",maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });
    }
}
