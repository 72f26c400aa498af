/*
 * Calls the "forum" module's "diaryimglist" action with the caller's parameters and forwards the
 * raw ServerData to the listener without logging or a code check.
 */
package com.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

//术后恢复图列表
public class PostoperativeRecoveryApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("forum", "diaryimglist", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // The listener must check mData.code and parse mData.data on its own.
                listener.onSuccess(mData);
            }
        });
    }
}
