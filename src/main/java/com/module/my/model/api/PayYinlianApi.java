/*
 * Sends the caller's map as the parameters of the "pay"/"bankpay" call through the shared NetWork
 * instance. context is not used.
 */
package com.module.my.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * Places a UnionPay payment.
 */
public class PayYinlianApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("pay", "bankpay", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // The ServerData reaches onSuccess unchanged, with no code check, so the listener
                // must read the outcome.
                listener.onSuccess(serverData);
            }
        });
    }
}
