/*
 * Queries NetWork under "service" and "typeproblem" with the caller's map and, on code "1", turns
 * the reply's data into an ArrayList of TypeProblemData for the listener. Other codes give no
 * callback. If the conversion or the listener's onSuccess throws inside the try, the exception is
 * logged under TAG and printed, and the caller hears nothing.
 */
package com.module.my.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.my.model.bean.TypeProblemData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Problem types for customer service.
 */
public class TypeProblemApi implements BaseCallBackApi {

    private String TAG = "TypeProblemApi";

    private HashMap<String, Object> mHashMap = new HashMap<>();

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("service", "typeproblem", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Only code "1" reaches the listener.
                if ("1".equals(serverData.code)) {
                    try {
                        // The listener gets a list rather than a single bean, unlike the other
                        // converting APIs here.
                        ArrayList<TypeProblemData> data = JSONUtil.jsonToArrayList(serverData.data, TypeProblemData.class);
                        listener.onSuccess(data);
                    } catch (Exception e) {
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public HashMap<String, Object> getHashMap() {
        return mHashMap;
    }
}
