/*
 * Calls the "city" and "gethotcity" route through the shared NetWork instance with the given
 * params. Every ServerData the callback gets is passed on as-is to the listener.
 */
package com.module.other.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class InitHotCity implements BaseCallBackApi {
    public InitHotCity() {
    }

    public void getCallBack(final Context mContext, Map<String, Object> params, final BaseCallBackListener listener) {
        NetWork.getInstance().call("city","gethotcity",params,new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // The listener receives the raw ServerData and must check its code itself.
                listener.onSuccess(mData);
            }
        });
    }
}
