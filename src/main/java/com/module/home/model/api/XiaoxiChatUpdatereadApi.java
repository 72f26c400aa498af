/*
 * Calls "chat"/"updateread" with the caller's map. It logs each reply under TAG at error level,
 * then passes the raw ServerData to the listener whatever its code.
 */
package com.module.home.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class XiaoxiChatUpdatereadApi implements BaseCallBackApi {

    private String TAG = "XiaoxiChatUpdatereadApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("chat", "updateread", hashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // The log comes before the listener call, so the reply is recorded even if
                // onSuccess throws. No code check follows, so the listener must read
                // serverData.code.
                Log.e(TAG,"执行到此 === "+serverData.toString());
                listener.onSuccess(serverData);
            }
        });



    }
}
