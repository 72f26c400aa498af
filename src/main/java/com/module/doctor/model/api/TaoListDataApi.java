/*
 * Calls the "doctor"/"usertao" action, the same action LodHotIssueData uses but without logging,
 * and forwards each ServerData unchanged.
 */
package com.module.doctor.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * TaoApi
 */
public class TaoListDataApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {

        NetWork.getInstance().call("doctor", "usertao", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // There is no code check, so success and failure responses alike reach onSuccess,
                // leaving parsing to the listener.
                listener.onSuccess(serverData);
            }
        });
    }
}
