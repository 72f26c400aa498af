/*
 * Queries "usernew"/"isfollowing" with the caller's parameters and logs the response. JSONUtil
 * converts the data payload into an IsFocuData bean, and that bean goes to the listener. The
 * response code is not checked, so any response whose payload converts is delivered.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.bean.IsFocuData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class IsFocuApi implements BaseCallBackApi {
    private String TAG = "IsFocuApi";
    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("usernew", "isfollowing", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        Log.e(TAG, "mData === " + mData.toString());
                        // If the conversion throws, only a stack trace is printed and the listener
                        // is never called, so the caller receives nothing for that request.
                        try {
                            IsFocuData  data =   JSONUtil.TransformSingleBean(mData.data, IsFocuData.class);
                            listener.onSuccess(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            });
    }
}
