/*
 * Asks the server through "usernew"/"isjoin" whether an item is already collected, using the
 * caller's parameters. It logs the response and hands the listener only the data payload, and only
 * when the response code is "1". Parameters can be gathered with addData and passed back in
 * through getHashMap.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

/**
 * 判断 是不是 已经 收藏
 */
public class IsCollectApi implements BaseCallBackApi {
    private String TAG = "IsCollectApi";
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "isjoin", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        Log.e(TAG, "mData == " + mData.toString());
                        if ("1".equals(mData.code)) {
                            // The listener receives mData.data rather than the ServerData. With
                            // any other code onSuccess is not called at all, so callers get no
                            // result for those responses.
                            listener.onSuccess(mData.data);
                        }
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
