/*
 * Calls the "order"/"saomapay" action and, when the code is "1", converts the data string into a
 * single SaozfData for the listener.
 */
package com.module.doctor.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.home.model.bean.SaozfData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class SaoPayApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("order", "saomapay", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    try {
                        // Only the parsed SaozfData is passed on. The response code and the rest
                        // of ServerData are not forwarded.
                        SaozfData saozfData = JSONUtil.TransformSingleBean(serverData.data, SaozfData.class);
                        listener.onSuccess(saozfData);
                    } catch (Exception e) {
                        // A conversion failure prints the stack trace and leaves the listener
                        // uncalled.
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
