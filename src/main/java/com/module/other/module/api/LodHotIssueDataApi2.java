/*
 * Routes the caller's map through the shared NetWork instance under "board" and "index". Each
 * ServerData the callback receives goes unchanged to the listener.
 */
package com.module.other.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class LodHotIssueDataApi2 implements BaseCallBackApi {

    public LodHotIssueDataApi2() {
    }
    public void getCallBack(Context context,Map<String, Object> mData,final BaseCallBackListener listener) {
        NetWork.getInstance().call("board", "index", mData, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData pData) {
                // With no code check here, the listener has to separate failing responses from
                // good ones.
                listener.onSuccess(pData);
            }
        });
    }
}
