/*
 * Fetches forum/button with the caller's map. On reply code "1" it converts the data payload into
 * a BBsButtonData bean and passes it to the listener; otherwise the listener hears nothing.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.community.model.bean.BBsButtonData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

import static android.content.ContentValues.TAG;

public class WebBottomApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context mContext, Map<String, Object> mHashMap, BaseCallBackListener mListener) {
        NetWork.getInstance().call("forum", "button", mHashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {

                // Only this code leads to onSuccess; a null or different code drops the reply
                // silently.
                if ("1".equals(serverData.code)) {

                    try {

                        BBsButtonData mBeans = JSONUtil.TransformSingleBean(serverData.data, BBsButtonData.class);

                        mListener.onSuccess(mBeans);

                    } catch (Exception e) {
                        // Catches errors from both TransformSingleBean and the listener's
                        // onSuccess, logging them under the ContentValues TAG without notifying
                        // the listener.
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }

            }
        });
    }

}
