/*
 * Requests "service"/"getkfuinfo" with the caller's parameters. When the response code is "1", it
 * turns the data payload into a KeFuData bean and passes that bean to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.my.model.bean.KeFuData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class KeFuApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("service", "getkfuinfo", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        // For a code other than "1" the callback does nothing, so the caller must
                        // not wait on onSuccess for every request.
                        if ("1".equals(mData.code)) {
                            try {
                                KeFuData data = JSONUtil.TransformSingleBean(mData.data, KeFuData.class);
                                listener.onSuccess(data);
                            } catch (Exception e) {
                                // A payload that does not convert is logged under "ContentValues"
                                // and discarded, and the listener is not called.
                                Log.e("ContentValues", "e == " + e.toString());
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
