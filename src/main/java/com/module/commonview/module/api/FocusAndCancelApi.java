/*
 * Sends the follow-or-cancel request (per the class note) by passing "usernew" and "following"
 * with the caller's parameter map to the shared NetWork instance. The raw ServerData then goes to
 * the listener. addData and getHashMap let a caller build up parameters. getCallBack reads only
 * the map it is given, so the caller passes getHashMap() in as that argument.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注和取消接口 请求
 */
public class FocusAndCancelApi implements BaseCallBackApi {
    private String TAG = "FocusAndCancelApi";
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "following", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        // No code check is made here: every response reaches onSuccess as the
                        // whole ServerData object.
                        listener.onSuccess(mData);
                    }
                });

    }

    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    public void addData(String s1, String s2) {
        hashMap.put(s1, s2);
    }
}
