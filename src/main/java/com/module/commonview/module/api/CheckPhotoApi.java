/*
 * Requests the "postimglist" action of the "forum" module and passes only the reply's data payload
 * to the listener, and only when the code is "1".
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class CheckPhotoApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        NetWork.getInstance().call("forum", "postimglist", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData data) {
                // DiaryPhotoBrowsingApi calls the same action but forwards the whole ServerData.
                // Here the listener gets just the data string, and any code other than "1"
                // produces no call at all.
                if ("1".equals(data.code)) {
                    listener.onSuccess(data.data);
                }
            }
        });
    }
}
