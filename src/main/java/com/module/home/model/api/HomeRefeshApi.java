/*
 * Sends the caller's map to "ajax"/"updateusershowcontrol" and passes the raw ServerData to the
 * listener on every reply, whatever its code.
 */
package com.module.home.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class HomeRefeshApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap1, final BaseCallBackListener listener) {
        NetWork.getInstance().call("ajax", "updateusershowcontrol", hashMap1, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Nothing is parsed or checked here, so success must be judged by the listener
                // from serverData.code.
                listener.onSuccess(serverData);
            }
        });
    }
}
