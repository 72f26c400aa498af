/*
 * Saves the account used for withdrawals: the caller's map goes unchanged to the shared NetWork
 * instance in the "wallet" group.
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
 * Saves the account that withdrawals go to.
 */
public class SaveAiliMessageApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("wallet", "savealipay", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Any reply, including one with a failing code, is handed over as raw ServerData,
                // and the caller decides what counts as saved.
                listener.onSuccess(serverData);
            }
        });
    }
}
