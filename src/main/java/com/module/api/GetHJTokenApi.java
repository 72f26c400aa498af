/*
 * Calls the "huajiao.php" action of the "huajiao" module with the caller's map and passes the
 * resulting ServerData straight to the listener, with neither logging nor a code check.
 */
package com.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class GetHJTokenApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context context, Map<String,Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("huajiao","huajiao.php",stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // Interpreting the reply, including its code, is up to the listener.
                listener.onSuccess(mData);
            }
        });

    }
}
