/*
 * Requests "channel"/"allpart" with the caller's map. A reply coded "1" with non-null data is
 * converted into an ArrayList of MakeTagData, which is handed to the listener.
 */
package com.module.home.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.module.bean.MakeTagData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.Map;

public class ChannelAllpartApi implements BaseCallBackApi {

    private String TAG = "ChannelAllpartApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("channel", "allpart", hashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // The listener is called only when both conditions hold. A code other than "1", or
                // null data, ends the callback with no call to the listener.
                if ("1".equals(serverData.code)){
                    if (serverData != null && serverData.data != null){
                        // jsonToArrayList runs outside any try block, so any exception it throws
                        // is not caught in this class.
                        ArrayList<MakeTagData> arrayList = JSONUtil.jsonToArrayList(serverData.data, MakeTagData.class);
                        listener.onSuccess(arrayList);
                    }
                }
            }
        });


    }
}
