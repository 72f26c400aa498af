/*
 * Requests hospital share data from the "hospital"/"hosshare" action and converts the data string
 * into one HosShareData object for the listener.
 */
package com.module.doctor.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.doctor.model.bean.HosShareData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class HosDetailShareApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("hospital", "hosshare", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // The listener is not called if the code is not "1" or if the conversion
                // throws.
                if ("1".equals(serverData.code)) {
                    try {
                        // TransformSingleBean maps the whole data string onto a single
                        // HosShareData. The listener receives that object rather than the raw
                        // ServerData.
                        HosShareData hosShareData = JSONUtil.TransformSingleBean(serverData.data, HosShareData.class);
                        listener.onSuccess(hosShareData);
                    } catch (Exception e) {
                        // The stack trace is printed, but nothing is logged under a tag and the
                        // caller gets no signal that the response arrived.
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
