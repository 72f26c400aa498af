/*
 * Passes the caller's map to the shared NetWork instance under "board" and "tagtree24". It
 * forwards the ServerData from the callback to the listener unchanged.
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
 * 标签树 获取的接口
 *
 */
public class LoadFourTreeDataApI implements BaseCallBackApi {

    public LoadFourTreeDataApI() {
    }

    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("board", "tagtree24", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // No code check or parsing happens here, so the listener receives the ServerData
                // in whatever state it arrives.
                listener.onSuccess(mData);
            }
        });
    }
}
