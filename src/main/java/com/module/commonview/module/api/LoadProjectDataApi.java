/*
 * Requests "board"/"boardtao" (project data, per the class note) and logs the full response. When
 * the code is "1", it parses the payload into HomeTaoDataS for the listener. addData and
 * getHashMap build a parameter map that the caller is expected to hand back as the map argument,
 * since getCallBack reads only its argument.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.bean.HomeTaoDataS;
import com.nordarel.util.JSONUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载  -  项目api
 */
public class LoadProjectDataApi implements BaseCallBackApi {
    private String TAG = "LoadProjectDataApi";
    private HashMap<String, Object> mHashMap = new HashMap<>();

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("board", "boardtao", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        Log.e(TAG, "mData == " + mData.toString());
                        // The try wraps the code check as well. A thrown parse error and a code
                        // other than "1" end the same way: no listener call, plus a printed stack
                        // trace in the error case.
                        try {
                            if ("1".equals(mData.code)) {
                                HomeTaoDataS data = JSONUtil.TransformSingleBean(mData.data, HomeTaoDataS.class);
                                listener.onSuccess(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    public HashMap<String, Object> getHashMap() {
        // Returns the live map itself, so changes made through the returned reference are seen by
        // later addData calls and vice versa.
        return mHashMap;
    }

    public void addData(String s1, String s2) {
        // As HashMap.put does, adding an existing key replaces its earlier value, for example
        // addData("page", "1") then addData("page", "2") leaves "2".
        mHashMap.put(s1, s2);
    }
}
