/*
 * Sends the caller's parameter map to the facevideo module's matchVideoDoctors call through the
 * NetWork singleton, and the reply comes back later through the callback.
 */
package com.module.community.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * Matches doctors for a video consultation by filters.
 */
public class MatchVideoDoctorsApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("facevideo", "matchVideoDoctors", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // No code check or parsing happens here: the listener receives the raw ServerData
                // of every reply and must check the code itself.
                listener.onSuccess(serverData);
            }
        });
    }
}
