/*
 * Loads the tag tree from the "board"/"tagtree" action and gives the listener a list of
 * PartAskData parsed from the data string.
 */
package com.module.doctor.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.doctor.model.bean.PartAskData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.List;
import java.util.Map;

public class PartDataApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("board", "tagtree", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // A code other than "1" ends the callback with no listener call.
                if ("1".equals(serverData.code)) {
                    try {
                        // transformPartAsk is a converter specific to this data shape. If it
                        // throws, the catch below prints the trace and the listener is never
                        // called.
                        List<PartAskData> mPartAskdata = JSONUtil.transformPartAsk(serverData.data);
                        listener.onSuccess(mPartAskdata);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
