/*
 * Requests an SMS verification code (per the class note) by sending "usernew"/"setphoneverifycode"
 * with the caller's parameters. It logs the response and forwards the whole ServerData to the
 * listener.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * 获取短信验证码
 */
public class SecurityCodeApi implements BaseCallBackApi {
    private String TAG = "SecurityCodeApi";

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "setphoneverifycode", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        Log.e(TAG, "mData = " + mData);
                        // onSuccess is used for every response regardless of its code, so the
                        // listener must inspect mData.code to tell whether the code was sent.
                        listener.onSuccess(mData);
                    }
                });
    }
}
