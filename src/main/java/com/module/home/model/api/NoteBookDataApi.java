/*
 * Calls "forum"/"alert" with the caller's map and hands the unparsed ServerData to the listener
 * for every reply, whatever its code.
 */
package com.module.home.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class NoteBookDataApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("forum", "alert", hashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // No code check happens first, so the listener sees failures too and must read
                // serverData.code.
                listener.onSuccess(serverData);
            }
        });
    }
}
