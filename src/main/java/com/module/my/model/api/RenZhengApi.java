/*
 * Sends the real-name details in the caller's map to the shared NetWork instance under "usernew"
 * and "renzheng".
 */
package com.module.my.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * Real-name check: sends name and id card, answers biz_no.
 */
public class RenZhengApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "renzheng", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Every reply reaches onSuccess unparsed and unchecked, so a failing code also
                // arrives here and the caller must read the code and data itself.
                listener.onSuccess(serverData);
            }
        });
    }
}
