/*
 * Requests usernew/getagreeport with the caller's map and logs each reply. On code "1" it parses
 * the data into a Status1Data bean and passes it to the listener; other codes and parse errors
 * produce no callback.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.Status1Data;
import com.nordarel.util.JSONUtil;

import java.util.Map;

import static android.content.ContentValues.TAG;

/**
 * 发帖赞
 */
public class ZanApi  implements BaseCallBackApi {

    @Override
    public void getCallBack(Context mContext, Map<String, Object> mHashMap, BaseCallBackListener mListener) {
        NetWork.getInstance().call("usernew", "getagreeport", mHashMap, new ServerCallback() {
            @Override
            public void onServerCallback(final ServerData serverData) {
                // Logs the whole reply before any check, so failed replies are still visible in
                // the log.
                Log.d("ZanApi","-----------"+serverData.toString());
                if ("1".equals(serverData.code)) {
                    try {
                        Log.d("ZanApi","-----------");
                        Status1Data mBean = JSONUtil.TransformSingleBean(serverData.data, Status1Data.class);
                        mListener.onSuccess(mBean);
                    } catch (Exception e) {
                        // Reached when parsing or onSuccess throws; the error is logged under the
                        // ContentValues TAG and swallowed.
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }

                }
            }
        });
    }

}
