/*
 * Requests "city"/"city" with the caller's parameters through the shared NetWork instance. It logs
 * the raw data payload at debug level and passes the whole ServerData to the listener without
 * looking at its code.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class InitLoadCityApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("city", "city",stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        Log.d("InitLoadCityApi","======>"+mData.data);
                        // The listener gets ServerData rather than a parsed object, so reading the
                        // city data from mData.data is left to the caller.
                        listener.onSuccess(mData);
                    }
            });
    }
}
