/*
 * Posts the parameter map to message/sendrmsg. On reply code "1" it passes just the code string to
 * the listener rather than any parsed data; any other code leaves the listener uncalled.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class TagDataApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context mContext, Map<String, Object> mHashMap, BaseCallBackListener mListener) {
        NetWork.getInstance().call("message", "sendrmsg", mHashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // A null code fails this test without throwing.
                if ("1".equals(serverData.code)) {
                    mListener.onSuccess(serverData.code);
                }
            }
        });
    }
}
