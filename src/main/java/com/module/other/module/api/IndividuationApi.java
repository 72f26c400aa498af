/*
 * Passes the caller's map to the shared NetWork instance under the "message" and "individuation"
 * route strings. The ServerData handed to the callback is relayed unchanged to the listener.
 */
package com.module.other.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class IndividuationApi implements BaseCallBackApi {

    public IndividuationApi() {
    }

    public void getCallBack(final Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("message","individuation", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // The result code is not inspected here, so success and failure both reach
                // onSuccess.
                listener.onSuccess(mData);
            }
        });
    }
}
