/*
 * Requests doctor share data from the "doctor"/"docshare" action and converts the data string into
 * one DocShareData for the listener.
 */
package com.module.doctor.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.doctor.model.bean.DocShareData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class ShareDataApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("doctor", "docshare", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // A code other than "1" skips conversion, and the listener hears nothing for that
                // response.
                if ("1".equals(serverData.code)) {
                    try {
                        // The whole data string is mapped onto one DocShareData object, not a
                        // list.
                        DocShareData mData = JSONUtil.TransformSingleBean(serverData.data, DocShareData.class);
                        listener.onSuccess(mData);
                    } catch (Exception e) {
                        // Conversion errors are printed and swallowed, so the listener is not
                        // called in this case either.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
