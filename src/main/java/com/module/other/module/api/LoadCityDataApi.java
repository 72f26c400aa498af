/*
 * Sends the caller's map through the shared NetWork instance under the "tao" and "citys" route
 * strings. It returns the resulting ServerData to the listener without reading or changing it.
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
 * 城市数据 获取的接口
 *
 */
public class LoadCityDataApi implements BaseCallBackApi {
    public LoadCityDataApi() {
    }

    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("tao", "citys", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // The result is not filtered, so the listener gets every ServerData, including
                // ones with a failing code.
                listener.onSuccess(mData);
            }
        });
    }
}
