/*
 * Calls the "delpostcontent" action of the "forum" module, logs every reply, and signals success
 * to the listener only for code "1".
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

public class DeleteBBsContentApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        NetWork.getInstance().call("forum", "delpostcontent", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.d("onServerCallback", mData.toString());
                // Inside this branch the argument passed to onSuccess is always the string "1".
                // Other codes produce no call.
                if ("1".equals(mData.code)) {
                    listener.onSuccess(mData.code);
                }
            }
        });
    }
}
