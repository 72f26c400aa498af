/*
 * Calls tao/userbrowsetao with the given map and relays the raw ServerData of every reply to the
 * listener.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class UserBrowsetaoApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> mHashMap, final BaseCallBackListener mListener) {
        NetWork.getInstance().call("tao", "userbrowsetao", mHashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // The listener receives failure replies too and must read serverData.code to tell
                // them apart.
                mListener.onSuccess(serverData);
            }
        });
    }
}
