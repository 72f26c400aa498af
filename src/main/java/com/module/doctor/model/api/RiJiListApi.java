/*
 * Fetches the "doctor"/"usershare" list and parses it into BBsListData550 items for the listener.
 * It also keeps the last raw data string so that getJson can return it later.
 */
package com.module.doctor.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.community.model.bean.BBsListData550;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.Map;

public class RiJiListApi implements BaseCallBackApi {

    private String TAG = "RiJiListApi";
    /**
     * Holds the raw data string of the most recent response. It is null until the first response
     * arrives, unless setJson set it first, and each later response overwrites it.
     */
    private String json;

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("doctor", "usershare", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                ArrayList<BBsListData550> bBsListData550;
                // Stored before the code check, so getJson returns the data of failed responses as
                // well as successful ones.
                json = serverData.data;
                if ("1".equals(serverData.code)) {
                    try {
                        bBsListData550 = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);

                            listener.onSuccess(bBsListData550);
                    } catch (Exception e) {
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
