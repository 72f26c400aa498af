/*
 * Requests "board"/"seltagtree" with the caller's parameters. When the code is "1", it logs the
 * payload, converts it with JSONUtil.jsonToArrayList into a list of MakeTagData, and hands that
 * list to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.module.bean.MakeTagData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.Map;

public class LoadTwoTreeListApi implements BaseCallBackApi {
    private String TAG = "LoadTwoTreeListApi";

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("board", "seltagtree", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        if ("1".equals(mData.code)) {
                            Log.e(TAG, "mData.data == " + mData.data);
                            // No try/catch surrounds this conversion, unlike the single-bean
                            // requests here, so anything it throws propagates out of
                            // onServerCallback to whatever invoked it.
                            ArrayList<MakeTagData> data = JSONUtil.jsonToArrayList(mData.data, MakeTagData.class);
                            listener.onSuccess(data);
                        }
                }
        });
    }
}
