/*
 * Fetches hot search data by calling NetWork.call with "home", "hossearch" and the caller's map.
 * The callback logs the whole response at error level, then passes the ServerData to the
 * listener's onSuccess. Only the TAG log label is stored, and the Context argument is ignored.
 */
package com.module.taodetail.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * 热门搜索
 */
public class LodHotDataApi implements BaseCallBackApi {
    private String TAG = "LodHotDataApi";

    public LodHotDataApi(

    ) {
    }

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {

        NetWork.getInstance().call("home", "hossearch", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                Log.e(TAG, "LodHotIssueDataApi==" + serverData.toString());

                listener.onSuccess(serverData);
            }
        });

    }
}
