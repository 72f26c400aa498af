/*
 * Calls the "message" module's "versions" action and logs the reply code and contents. Only when
 * the code is "1" does it convert the data string into a VersionJCData bean with JSONUtil for the
 * listener. Any other code, or an exception from the conversion, is only logged, and the listener
 * is not called.
 */
package com.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.VersionJCData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

/**
 * 版本检测
 */
public class VersionApi implements BaseCallBackApi {

    private String TAG = "VersionApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("message", "versions", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG, "mData.code === "+mData.code);
                Log.e(TAG, "mData === "+mData.toString());
                // "1".equals(...) gives false for a null code instead of throwing, so a reply
                // without a code also skips the listener.
                if ("1".equals(mData.code)) {
                    try {
                        VersionJCData jcData = JSONUtil.TransformSingleBean(mData.data, VersionJCData.class);
                        listener.onSuccess(jcData);
                    } catch (Exception e) {
                        Log.e(TAG, "e == "+e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
