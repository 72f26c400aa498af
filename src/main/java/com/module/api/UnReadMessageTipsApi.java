/*
 * Queries the "chat" module's "unReadMessageTips" action with the caller's parameters and passes
 * the raw ServerData to the listener, with no logging or code check.
 */
package com.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

//未读消息提示
public class UnReadMessageTipsApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("chat", "unReadMessageTips", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // Reading mData.code and parsing mData.data are the listener's job.
                listener.onSuccess(mData);
            }
        });
    }
}
