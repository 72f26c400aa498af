/*
 * Sends the caller's map together with okgo HttpParams to the "usernew"/"upuserinfo" call, using
 * the NetWork overload that takes both.
 */
package com.module.my.model.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * Saves the profile; params also carries the avatar file.
 */
public class ModifyMyDataApi {

    public void getCallBack(Context context, Map<String, Object> maps, HttpParams params, final BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "upuserinfo", maps, params, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // The ServerData is forwarded without a code check. context is not used by this
                // method.
                listener.onSuccess(serverData);
            }
        });
    }
}
