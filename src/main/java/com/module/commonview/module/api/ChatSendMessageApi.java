/*
 * Sends a chat message by posting the caller's map to the "send" action of the "chat" module. It
 * logs the server's message text and then hands the ServerData to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class ChatSendMessageApi implements BaseCallBackApi {

    /**
     * 发送消息的api接口
     */
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        NetWork.getInstance().call("chat", "send", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // The reply's message field is written to the debug log before the listener runs,
                // whatever the result code.
                Log.d("ChatSendMessageApi",serverData.message);
                listener.onSuccess(serverData);
            }
        });
    }
}
