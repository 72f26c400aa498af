/*
 * Fetches the "getaddress" action of the "usernew" module and, when the reply code is "1",
 * converts its data into a single GetaddressData for the listener. Separately, the class keeps its
 * own key/value map, which addData fills and the getter exposes.
 */
package com.module.my.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.my.model.bean.GetaddressData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.HashMap;
import java.util.Map;

public class GetaddressApi implements BaseCallBackApi{

    private String TAG = "GetaddressApi";

    /**
     * Filled only through addData; the getter hands out this same instance.
     */
    private HashMap<String, Object> mGetaddressApiHashMap = new HashMap<String, Object>();

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("usernew", "getaddress", stringObjectMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {

                // Each reply is logged before the code check, so failed replies appear in the log
                // too.
                Log.e(TAG,serverData.toString());
                try {
                    // Any code other than "1", including a null code, ends the callback without
                    // notifying the listener.
                    if ("1".equals(serverData.code)) {
                        GetaddressData unreadData = JSONUtil.TransformSingleBean(serverData.data, GetaddressData.class);

                        listener.onSuccess(unreadData);

                    }

                } catch (Exception e) {
                    // An exception from the conversion, or from the listener's own onSuccess, ends
                    // up here and is only logged, so the listener is never told of the failure.
                    Log.e(TAG, "e == " + e.toString());
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Returns the live map rather than a copy, so later addData calls show through to whoever
     * holds it.
     */
    public HashMap<String, Object> getGetaddressHashMap() {
        return mGetaddressApiHashMap;
    }

    /**
     * A repeated key replaces the earlier value, as HashMap.put does.
     */
    public void addData(String key, String value) {
        mGetaddressApiHashMap.put(key, value);
    }
}
