/*
 * Forwards the caller's map to the server's "channel"/"addexcludedoctor" call and passes the raw
 * ServerData, whatever its code, straight to the listener.
 */
package com.module.home.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class AddexculdeDoctorApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("channel", "addexcludedoctor", hashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Nothing is checked or parsed here, so the listener must read serverData.code
                // itself.
                listener.onSuccess(serverData);
            }
        });


    }
}
