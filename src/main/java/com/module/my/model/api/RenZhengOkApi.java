/*
 * Reports the end of the real-name check by passing the caller's map to NetWork under "usernew"
 * and "renzhengok".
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
 * Real-name check finished (biz_no).
 */
public class RenZhengOkApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "renzhengok", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // No code check happens here: success and failure replies both go to onSuccess as
                // the raw ServerData.
                listener.onSuccess(serverData);
            }
        });
    }
}
