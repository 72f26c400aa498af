/*
 * Requests the "board" module's "boardtao" action with the caller's parameters and gives the
 * unparsed ServerData to the listener, with no logging or code check.
 */
package com.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class LodHomeTaoDataApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("board", "boardtao", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // The listener must read mData.code and parse mData.data itself.
                listener.onSuccess(mData);
            }
        });
    }
}
