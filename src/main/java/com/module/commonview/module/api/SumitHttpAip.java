/*
 * Sends the caller's parameter map to the usernew/integraltask endpoint through the shared NetWork
 * instance. When the reply code is "1", it turns the data into a JFJY1Data bean and hands it to
 * the listener. Other codes and parse failures never reach the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.util.JSONUtil;

import java.util.Map;

import static android.content.ContentValues.TAG;

public class SumitHttpAip implements BaseCallBackApi {

    @Override
    public void getCallBack(Context mContext, Map<String, Object> mHashMap, BaseCallBackListener mListener) {
        NetWork.getInstance().call("usernew", "integraltask", mHashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Writing the literal first keeps a null code from throwing; such a reply simply
                // skips the listener.
                if ("1".equals(serverData.code)) {
                    try {
                        JFJY1Data jfjyData = JSONUtil.TransformSingleBean(serverData.data, JFJY1Data.class);
                        mListener.onSuccess(jfjyData);
                    } catch (Exception e) {
                        // Failures from parsing or from the listener's own onSuccess land here,
                        // since both sit inside the try; they are logged and swallowed.
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
