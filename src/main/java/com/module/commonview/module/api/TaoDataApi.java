/*
 * Requests tao/tao with the caller's map and forwards the raw ServerData to the listener whatever
 * its code, so checking for success and parsing fall to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.content.Intent;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class TaoDataApi implements BaseCallBackApi {

    private String   TAG = "TaoDataApi";

    private Intent mIntent;

    @Override
    public void getCallBack(Context mContext, Map<String, Object> mHashMap, final BaseCallBackListener mListener) {
        NetWork.getInstance().call("tao", "tao", mHashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {

                // Runs once per server reply; with no code check here, error replies reach
                // onSuccess too.
                mListener.onSuccess(serverData);

            }
        });
    }


    public void setIntent(Intent intent){
        mIntent=intent;
    }
}
