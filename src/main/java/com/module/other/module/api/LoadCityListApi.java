/*
 * Routes the caller's map through the shared NetWork instance as "board" and "sharecitypart". The
 * callback's ServerData goes straight to the listener, and no parsing happens here.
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
public class LoadCityListApi implements BaseCallBackApi {

    public LoadCityListApi() {
    }

    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("board", "sharecitypart", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // Since nothing checks mData.code, the caller decides whether the response counts
                // as a success.
                listener.onSuccess(mData);
            }
        });
    }
}
