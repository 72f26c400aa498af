/*
 * Fetches the tao module's parts list through NetWork and turns the response data into a list of
 * TaoPopItemIvData before passing it to the listener.
 */
package com.module.community.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.doctor.model.bean.TaoPopItemIvData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Body part categories (flag).
 */
public class PartListApi implements BaseCallBackApi {

    /**
     * Log tag for parse failures.
     */
    private String TAG = "PartListApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("tao", "parts", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Only code "1" reaches the listener.
                if ("1".equals(serverData.code)) {
                    try {
                        // JSONUtil maps the data JSON into TaoPopItemIvData objects, and the
                        // listener receives the resulting ArrayList.
                        ArrayList<TaoPopItemIvData> data = JSONUtil.jsonToArrayList(serverData.data, TaoPopItemIvData.class);
                        listener.onSuccess(data);
                    } catch (Exception e) {
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
