/*
 * Sends the caller's map through the shared NetWork instance under "active" and "activitynew".
 * Every ServerData that reaches the callback is handed unchanged to the listener.
 */
package com.module.other.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * 城市列表 获取的接口
 *
 */
public class LoadPartCityListApi implements BaseCallBackApi {

    public LoadPartCityListApi() {
    }

    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("active", "activitynew", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // No branch on mData.code exists here, so the listener decides what a failure code
                // means.
                listener.onSuccess(mData);
            }
        });
    }
}
