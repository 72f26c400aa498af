/*
 * Submits the caller's parameters to the "usernew"/"beautyverifycode" action and passes the whole
 * ServerData to the listener.
 */
package com.module.doctor.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class WantBeautifulSecurityCodeApi implements BaseCallBackApi {


    private String TAG = "WantBeautifulS";

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "beautyverifycode", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Logs each full response at error level before forwarding. No code check is done,
                // so the listener decides how to treat the response code.
                Log.e(TAG, "mData === " + serverData.toString());
                listener.onSuccess(serverData);
            }
        });
    }
}
