/*
 * Calls the "board" and "hottag" route on the shared NetWork instance with the caller's map. The
 * ServerData given to the callback is relayed as-is to the listener.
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
 * 热门标签 获取的接口
 *
 */
public class LoadLinkDataApi implements BaseCallBackApi {

    public LoadLinkDataApi() {
    }

    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("board", "hottag", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // Failing and succeeding responses both arrive through onSuccess, so the listener
                // must read the code itself.
                listener.onSuccess(mData);
            }
        });
    }
}
