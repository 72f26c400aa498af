/*
 * Requests "message"/"gettoken" (an image-upload token, per the class note) with the caller's
 * parameters. It passes the complete ServerData to the listener, so the caller reads the token out
 * of the response itself.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * 获取七牛云图片token
 */
public class QiNiuTokenApi implements BaseCallBackApi {


    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("message", "gettoken", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        // No code check is made, so failed responses reach onSuccess as well.
                        listener.onSuccess(mData);
                    }
                });

    }


}
