/*
 * Requests the "mycollecthospital" action of the "usernew" module through the NetWork singleton
 * and, when the reply succeeds, converts its data into a list of HosListData for the listener.
 */
package com.module.my.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.doctor.model.bean.HosListData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.Map;

public class CollectHosApi implements BaseCallBackApi{


    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("usernew", "mycollecthospital", stringObjectMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {

                ArrayList<HosListData> detailPicDatas = new ArrayList<>();
                // A reply whose code is not "1", including a null code, ends the callback here and
                // the listener is not called.
                if ("1".equals(serverData.code)){
                    // JSONUtil builds the list from the data field, and the listener receives that
                    // list rather than the ServerData.
                    detailPicDatas = JSONUtil.jsonToArrayList(serverData.data, HosListData.class);
                    listener.onSuccess(detailPicDatas);
                }

            }
        });

    }
}
