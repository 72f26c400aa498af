/*
 * Sends the caller's parameters to the "board" module's "search" action, logs the full reply under
 * TAG, and forwards the raw ServerData to the listener.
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

public class LodProjectHotApi implements BaseCallBackApi {

    private String TAG = "LodProjectHotApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("board", "search", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG, "mData == " + mData.toString());
                // The reply is forwarded whatever its code, so the listener decides whether the
                // search succeeded and parses mData.data.
                listener.onSuccess(mData);
            }
        });
    }
}
