/*
 * Sends the caller's map, named mData here, through the shared NetWork instance as "tao" and
 * "specical". The callback's ServerData is relayed to the listener as-is.
 */
package com.module.other.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class LodHotIssueDataApi implements BaseCallBackApi {

    public LodHotIssueDataApi() {
    }
    public void getCallBack(Context context,Map<String, Object> mData,final BaseCallBackListener listener) {
        NetWork.getInstance().call("tao", "specical", mData, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData pData) {
                // The result code is left for the listener to check, because failures also arrive
                // here.
                listener.onSuccess(pData);
            }
        });
    }
}
