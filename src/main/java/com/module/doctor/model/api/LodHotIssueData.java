/*
 * Calls the "doctor"/"usertao" action, the same one TaoListDataApi calls, and forwards each raw
 * ServerData response to the listener.
 */
package com.module.doctor.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class LodHotIssueData implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {

        NetWork.getInstance().call("doctor", "usertao", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Logs the full response under the "DocDeTaoListActivity" tag before forwarding.
                // There is no code check, so the listener sees failures too.
                Log.d("DocDeTaoListActivity", "LodHotIssueData" + serverData.toString());
                listener.onSuccess(serverData);
            }
        });
    }
}
