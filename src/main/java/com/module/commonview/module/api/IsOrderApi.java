/*
 * Requests "order"/"taobutton" with the caller's parameters. Only when the response code is "1"
 * does it convert the data payload into an IfTaoOrderData bean with JSONUtil and hand that bean to
 * the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.bean.IfTaoOrderData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class IsOrderApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("order", "taobutton", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        // Responses with any other code are dropped without notice: neither
                        // onSuccess nor any other callback is invoked.
                        if ("1".equals(mData.code)) {
                            try {
                                IfTaoOrderData data = JSONUtil.TransformSingleBean(mData.data, IfTaoOrderData.class);
                                listener.onSuccess(data);
                            } catch (Exception e) {
                                // A conversion failure is logged under the "ContentValues" tag and
                                // swallowed, which also leaves the listener uncalled.
                                Log.e("ContentValues", "e == " + e.toString());
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
