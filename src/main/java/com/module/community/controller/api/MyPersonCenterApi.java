/*
 * Requests doctor/userpost with the caller's parameters and, when the reply code is "1", parses
 * the data into a list of BBsListData550 and hands it to the listener. Other codes, and data that
 * fails to parse, never reach the listener.
 */
package com.module.community.controller.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.community.model.bean.BBsListData550;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * A user's posts (id, page); the same call as a doctor's posts.
 */
public class MyPersonCenterApi implements BaseCallBackApi {

    private String TAG = "MyPersonCenterApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        // The map must already hold the request parameters; this class keeps none of its own.
        NetWork.getInstance().call("doctor", "userpost", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Only code "1" reaches the listener.
                if ("1".equals(serverData.code)) {
                    try {
                        // The data must be a JSON array of posts; anything that cannot be parsed
                        // as one throws here.
                        ArrayList<BBsListData550> data = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);
                        listener.onSuccess(data);
                    } catch (Exception e) {
                        // The exception is only logged, so the caller gets no callback for this
                        // reply.
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
