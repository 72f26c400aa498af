/*
 * Requests "cashback" from the "forum" module. On code "1" it converts the data string into a
 * CashBackD bean and passes that bean to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.bean.CashBackD;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class FanXianApi implements BaseCallBackApi{

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        NetWork.getInstance().call("forum", "cashback", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // Other codes end the callback without calling the listener.
                if ("1".equals(mData.code)) {
                    try {
                        // The data string is handed to JSONUtil directly, unlike the lenient
                        // stream reader used in CommentsListApi.
                        CashBackD cashBackD = JSONUtil.TransformSingleBean(mData.data, CashBackD.class);
                        listener.onSuccess(cashBackD);
                    } catch (Exception e) {
                        Log.e("ContentValues", "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
