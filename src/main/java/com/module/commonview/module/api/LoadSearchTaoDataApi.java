/*
 * Runs the project search (per the class note) by sending "taopk"/"searchtao" with the caller's
 * parameters, and logs the response. A response with code "1" has its data parsed into a
 * SearchTaoDate bean that goes to the listener. Search parameters can be collected with addData
 * and read back with getHashMap before being passed in as the map argument.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.module.bean.SearchTaoDate;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索 项目 接口请求
 */
public class LoadSearchTaoDataApi implements BaseCallBackApi {
    private String TAG = "LoadSearchTaoDataApi";
    private HashMap<String, Object> mHashMap = new HashMap<>();

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("taopk", "searchtao", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        Log.e(TAG, "mData == " + mData.toString());
                        try {
                            // The code check sits inside the try, so the listener hears nothing
                            // either when the code differs from "1" or when the conversion throws.
                            if ("1".equals(mData.code)) {
                                SearchTaoDate data = JSONUtil.TransformSingleBean(mData.data, SearchTaoDate.class);
                                listener.onSuccess(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    public HashMap<String, Object> getHashMap() {
        // Hands out the same map instance that addData writes to, not a snapshot of it.
        return mHashMap;
    }

    public void addData(String s1, String s2) {
        // Each call stores one string value; calling again with the same key overwrites the
        // previous value.
        mHashMap.put(s1, s2);
    }
}
