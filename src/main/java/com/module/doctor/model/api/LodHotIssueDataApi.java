/*
 * Requests the "home"/"index613" action and forwards every ServerData response unchanged to the
 * listener. It also holds a final map, created once in the constructor, which addData fills and
 * getHashMap returns as the same instance.
 */
package com.module.doctor.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

public class LodHotIssueDataApi implements BaseCallBackApi {
    /**
     * Because the field is final, the reference never changes. Its contents can still be changed
     * by addData, or by whoever holds the map returned by getHashMap.
     */
    private  final HashMap<String,Object> mHashMap;

    public LodHotIssueDataApi() {
        this.mHashMap = new HashMap<>();
    }

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {

        NetWork.getInstance().call("home", "index613", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                Log.e("LodHotIssueDataApi","LodHotIssueDataApi");
                listener.onSuccess(serverData);
            }
        });
    }



    public HashMap<String, Object> getHashMap() {
        return mHashMap;
    }

    public void addData(String key,String value) {
        mHashMap.put(key, value);
    }
}
