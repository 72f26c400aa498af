/*
 * Creates a membership order: the caller's map goes to NetWork under "member" and "saveorder". A
 * reply with code "1" has its data converted into a SaveorderiData, which is handed to the
 * listener.
 */
package com.module.my.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.my.model.bean.SaveorderiData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Membership: creates the order.
 */
public class SaveorderiApi implements BaseCallBackApi {

    private String TAG = "SaveorderiApi";

    private HashMap<String, Object> mHashMap = new HashMap<>();

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("member", "saveorder", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Only code "1" reaches the listener.
                if ("1".equals(serverData.code)) {
                    // The try also wraps listener.onSuccess, so an exception thrown by the
                    // listener is caught and logged here just like a conversion failure. In both
                    // cases the listener gets no further call.
                    try {
                        SaveorderiData data = JSONUtil.TransformSingleBean(serverData.data, SaveorderiData.class);
                        listener.onSuccess(data);
                    } catch (Exception e) {
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Hands out the field itself rather than a copy.
     */
    public HashMap<String, Object> getSaveorderiHashMap() {
        return mHashMap;
    }
}
