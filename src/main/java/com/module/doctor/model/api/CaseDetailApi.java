/*
 * Requests the "usernew"/"share" action with the caller's parameters and passes only the raw data
 * string of the response to the listener.
 */
package com.module.doctor.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class CaseDetailApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "share", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Only a code of "1" reaches the listener. Any other code, including null, ends
                // the callback with no call and no log.
                if ("1".equals(serverData.code)) {
                    listener.onSuccess(serverData.data);
                }
            }
        });
    }
}
