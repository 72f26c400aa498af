/*
 * Requests the "homenew" module's "start" action with the caller's map, logs the reply under TAG,
 * and hands the unparsed ServerData to the listener.
 */
package com.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * 开机加载页
 */
public class SplashApi implements BaseCallBackApi {

    private String TAG = "SplashApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("homenew", "start", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG,"mData == "+ mData.toString());
                // Forwarding does not depend on mData.code, so whoever handles the start reply
                // sees failures through onSuccess as well.
                listener.onSuccess(mData);
            }
        });
    }
}
