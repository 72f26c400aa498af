/*
 * Submits the caller's parameters to the "facevideo" module's "videoComplaintSave" action and
 * forwards the raw ServerData to the listener without logging or a code check.
 */
package com.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

//视频内容检举保存
public class VideoComplainSaveApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("facevideo", "videoComplaintSave", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // A failed save arrives here like a successful one, so the listener must inspect
                // mData.code.
                listener.onSuccess(mData);
            }
        });
    }
}
