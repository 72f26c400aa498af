/*
 * Sends the caller's map as the parameters of the "order"/"saoorderlist" call through the shared
 * NetWork instance. context is not used.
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
 * Scan-to-order: the doctor's orders to choose from (uid, docid).
 */
public class InitSaoOrderListApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("order", "saoorderlist", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Whatever ServerData arrives is passed on unchanged with no code check, so the
                // listener must read the result code itself.
                listener.onSuccess(serverData);
            }
        });
    }
}
