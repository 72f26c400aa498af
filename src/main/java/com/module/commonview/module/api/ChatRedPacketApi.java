/*
 * Calls the "getcoupons" action of the "chat" module with the caller's map and forwards the raw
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

public class ChatRedPacketApi implements BaseCallBackApi {
    /**
     * 聊天 领取代金券接口
     */
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        // DaiJinJuanApi uses the same action name under the "coupons" module, so the module string
        // is what tells the two requests apart.
        NetWork.getInstance().call("chat", "getcoupons",maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });
    }
}
