/*
 * Loads the hospital list from the hospital list endpoint and passes it to the listener as
 * HosListData objects once the server reports success.
 */
package com.module.doctor.controller.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.doctor.model.bean.HosListData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.Map;

public class HospitalListApi implements BaseCallBackApi {

    @Override
    public void getCallBack(final Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("hospital", "list", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // A code other than "1" ends the callback silently, so neither an empty list nor
                // an error reaches the listener.
                if ("1".equals(serverData.code)) {
                    ArrayList<HosListData> hosListDatas = JSONUtil.jsonToArrayList(serverData.data, HosListData.class);
                    listener.onSuccess(hosListDatas);
                }
            }
        });
    }

}
