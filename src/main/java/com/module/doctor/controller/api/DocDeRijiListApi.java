/*
 * Fetches a doctor's shared entries from the doctor usershare endpoint and, on success, hands them
 * to the listener parsed into the same BBsListData550 list type as the posts request.
 */
package com.module.doctor.controller.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.community.model.bean.BBsListData550;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.Map;

public class DocDeRijiListApi implements BaseCallBackApi {
    @Override
    public void getCallBack(final Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("doctor", "usershare", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Any code other than "1" is ignored without telling the listener, so a caller
                // must not wait on a callback to learn of a failure.
                if ("1".equals(serverData.code)) {
                    ArrayList<BBsListData550> bbsListData550s = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);

                    listener.onSuccess(bbsListData550s);
                }
            }
        });
    }
}
