/*
 * Loads the doctor list from the doctor list endpoint with the caller's query parameters and
 * passes it to the listener as a list of DocListData objects.
 */
package com.module.doctor.controller.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.doctor.model.bean.DocListData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.Map;

public class DoctorListApi implements BaseCallBackApi {

    private String TAG = "DoctorListApi";

    @Override
    public void getCallBack(final Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("doctor", "list", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // The reply's data is parsed only when code is "1"; otherwise onSuccess is skipped
                // and the listener hears nothing.
                if ("1".equals(serverData.code)) {
                    ArrayList<DocListData> docListData = JSONUtil.jsonToArrayList(serverData.data, DocListData.class);
                    listener.onSuccess(docListData);
                }
            }
        });
    }
}
