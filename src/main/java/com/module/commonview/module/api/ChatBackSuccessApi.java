/*
 * Calls the "chattips" action of the "chat" module with the caller's map and hands the raw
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

public class ChatBackSuccessApi implements BaseCallBackApi {
    /**
     * 聊天 回调成功后，显示弹窗
     */
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        // The listener receives the ServerData object unchanged, whatever code it carries.
        NetWork.getInstance().call("chat", "chattips",maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });
    }
}
