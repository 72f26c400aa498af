/*
 * Fetches usable red envelopes from cart/getredenvelope through NetWork and gives the listener the
 * data field parsed as a list of RedEnvelopeData, the element type RedEnvelopesAdapter shows.
 * Failed requests come back as code "0" and never reach the listener.
 */
package com.module.shopping.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.module.shopping.model.bean.RedEnvelopeData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Red envelopes usable on the order.
 */
public class GetRedEnvelopeApi implements BaseCallBackApi {

    private String TAG = "GetRedEnvelopeApi";

    private HashMap<String, Object> mHashMap = new HashMap<>();

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("cart", "getredenvelope", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Only code "1" reaches the listener.
                if ("1".equals(serverData.code)) {
                    try {
                        ArrayList<RedEnvelopeData> data = JSONUtil.jsonToArrayList(serverData.data, RedEnvelopeData.class);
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

    /**
     * Values go into this object's own map, which getCallBack does not read. The caller passes it
     * in as maps, e.g. getCallBack(context, api.getHashMap(), listener).
     */
    public void addData(String key, String value) {
        mHashMap.put(key, value);
    }
}
