/*
 * Queries the "chat" module's "getappointmentgift" action with the caller's parameters and passes
 * the raw ServerData to the listener without logging it.
 */
package com.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

//获取预约礼物状态
public class GetOrderGiftApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("chat", "getappointmentgift", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // The listener gets the whole reply, code included, and must decide for itself
                // whether the call succeeded.
                listener.onSuccess(mData);
            }
        });
    }
}
