/*
 * Sends the caller's parameters under "share"/"post" through the shared NetWork instance and
 * returns every response to the listener, unparsed and unchecked. It also keeps a parameter map
 * that addData fills and getHashMap exposes. getCallBack does not read that map itself, so a
 * caller must pass getHashMap() as the map argument.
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

public class InitShareDataApi implements BaseCallBackApi {
    private String TAG = "InitShareDataApi";
    private HashMap<String , Object> hashMap = new HashMap<>();

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("share", "post",stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        listener.onSuccess(mData);
                    }
                    });

    }

    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    public void addData(String s1, String s2) {
        // Values are stored as strings even though the map is typed for Object values, and a
        // repeated key replaces the earlier value.
        hashMap.put(s1,s2);
    }
}
