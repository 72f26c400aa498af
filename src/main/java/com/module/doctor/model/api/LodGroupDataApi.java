/*
 * Requests the "forum"/"askorshare" action with the caller's parameters and hands the whole
 * ServerData response to the listener.
 */
package com.module.doctor.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class LodGroupDataApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("forum", "askorshare", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // No code check or parsing happens here, so failed replies arrive at onSuccess
                // just like successful ones.
                listener.onSuccess(serverData);
            }
        });
    }
}
