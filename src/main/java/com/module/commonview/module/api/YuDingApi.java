/*
 * Posts the caller's map to order/taoyuding. When the reply code is "1", it parses the data into a
 * YuDingData bean, logs it and delivers it to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.bean.YuDingData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

/**
 * 描述： 立即预顶及中间预顶
 */
public class YuDingApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context mContext, Map<String, Object> mHashMap, final BaseCallBackListener mListener) {
        NetWork.getInstance().call("order", "taoyuding", mHashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {

                // Other codes, including null, skip the listener entirely.
                if ("1".equals(serverData.code)) {

                    try {

                        YuDingData mBean = JSONUtil.TransformSingleBean(serverData.data, YuDingData.class);

                        // Logs under the tag OrderWriteMessage. If parsing yields null, toString
                        // throws here, the catch below takes it, and onSuccess is not reached.
                        Log.d("OrderWriteMessage", "api-------->" + mBean.toString());

                        mListener.onSuccess(mBean);

                    } catch (Exception e) {
                        // Any failure in parsing, logging or the listener is only printed, and the
                        // caller gets no callback.
                        e.printStackTrace();
                    }

                }

            }
        });
    }
}
