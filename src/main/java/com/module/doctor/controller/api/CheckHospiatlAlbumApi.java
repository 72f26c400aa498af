/*
 * Requests the hospital album through the shared NetWork singleton, passing the caller's
 * parameters unchanged, and hands the reply back to the listener.
 */
package com.module.doctor.controller.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class CheckHospiatlAlbumApi implements BaseCallBackApi {

    @Override
    public void getCallBack(final Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("hospital", "album", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // The raw ServerData is forwarded whatever its code, so the listener has to check
                // for success and parse the data itself.
                listener.onSuccess(serverData);
            }
        });
    }
}
