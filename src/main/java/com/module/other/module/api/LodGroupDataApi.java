/*
 * Passes the caller's map, here named strings, to the shared NetWork instance under "home" and
 * "hotword". The ServerData from the callback is forwarded unchanged to the listener.
 */
package com.module.other.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class LodGroupDataApi implements BaseCallBackApi {

    public LodGroupDataApi() {
    }

    public void getCallBack(Context mContext, Map<String, Object> strings, final BaseCallBackListener listener) {
        NetWork.getInstance().call("home", "hotword", strings, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // Nothing is checked or parsed, so every response reaches onSuccess.
                listener.onSuccess(mData);
            }
        });
    }
}
