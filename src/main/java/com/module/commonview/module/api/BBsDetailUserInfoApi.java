/*
 * Sends the caller's map to the "getuserinfo" action of the "usernew" module and passes the raw
 * ServerData reply to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class BBsDetailUserInfoApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        // The reply is not filtered or parsed here, so decoding the user data is left to the
        // listener.
        NetWork.getInstance().call("usernew", "getuserinfo", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                listener.onSuccess(mData);
            }
        });
    }
}
