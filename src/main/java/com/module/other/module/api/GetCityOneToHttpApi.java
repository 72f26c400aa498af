/*
 * Hands the caller's parameter map to the shared NetWork instance under the "message" and
 * "position" route strings. Whatever ServerData the callback receives is passed straight back to
 * the caller's listener.
 */
package com.module.other.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * city 城市相关
 *
 */
public class GetCityOneToHttpApi implements BaseCallBackApi {

    public GetCityOneToHttpApi() {
    }

    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("message", "position", maps,new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
              // Forwarded unchanged, with no check of mData.code, so the listener has to tell
              // success from failure itself.
              listener.onSuccess(mData);
            }
        });
    }
}
