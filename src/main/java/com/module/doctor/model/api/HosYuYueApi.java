/*
 * Queries the "hospital"/"cooperation" action and, on code "1", gives the listener a single
 * HosYuYueData built from the data string.
 */
package com.module.doctor.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.doctor.model.bean.HosYuYueData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class HosYuYueApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("hospital", "cooperation", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Logs every response under the "HosDetailActivity" tag before the code check, so
                // failed responses show in the log too.
                Log.d("HosDetailActivity", "HosYuYueApi:==" + serverData.toString());
                if ("1".equals(serverData.code)) {
                    try {
                        HosYuYueData hosYuYueData = JSONUtil.TransformSingleBean(serverData.data, HosYuYueData.class);
                        listener.onSuccess(hosYuYueData);
                    } catch (Exception e) {
                        // A conversion failure only prints a stack trace, and the listener is not
                        // called for this response.
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
