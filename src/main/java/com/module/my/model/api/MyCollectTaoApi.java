/*
 * Sends the caller's map as the parameters of the "usernew"/"mycollecttao" call. Instead of raw
 * ServerData, it hands the listener a parsed ArrayList of HomeTaoData. A non-"1" code, or data
 * that fails to parse, never reaches the listener, so the caller gets no callback in those cases.
 */
package com.module.my.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * My collected tao items (id, page).
 */
public class MyCollectTaoApi implements BaseCallBackApi {

    private String TAG = "MyCollectTaoApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "mycollecttao", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Only code "1" reaches the listener.
                if ("1".equals(serverData.code)) {
                    try {
                        // The data string is turned into HomeTaoData objects, so the listener
                        // receives an ArrayList rather than ServerData.
                        ArrayList<HomeTaoData> data = JSONUtil.jsonToArrayList(serverData.data, HomeTaoData.class);
                        listener.onSuccess(data);
                    } catch (Exception e) {
                        // A parse failure is only logged under TAG; onSuccess is not called.
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
