/*
 * Posts the caller's parameters to the "usernew"/"beautify" action and hands every ServerData
 * response straight to the listener, whatever its code.
 */
package com.module.doctor.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class WantBeautySendSecurityCodeApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "beautify", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Nothing is parsed or checked here, so the listener must read the code and data
                // itself.
                listener.onSuccess(serverData);

            }
        });
    }
}
