/*
 * Sends the caller's parameter map to the facevideo module's createFaceVideo call through the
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
 * Starts a video consultation.
 */
public class CreateFaceVideoApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("facevideo", "createFaceVideo", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Every response reaches the listener as raw ServerData, whatever its code, so the
                // caller must check the code and parse the data itself.
                listener.onSuccess(serverData);
            }
        });
    }
}
