/*
 * Sends the caller's parameters to the "facevideo" module's "videoComplaint" action and passes the
 * unparsed ServerData to the listener, without logging it or checking its code.
 */
package com.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

//视频内容检举
public class VideoComplainApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("facevideo", "videoComplaint", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // The listener decides from mData.code whether the request succeeded.
                listener.onSuccess(mData);
            }
        });
    }
}
