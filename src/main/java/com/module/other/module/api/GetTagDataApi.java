/*
 * Calls the "bbs" and "diarytagtree" route through the shared NetWork instance with the caller's
 * map. Only a result code of "1" produces a call to the listener, and that call carries a list of
 * MakeTagData built from the returned data.
 */
package com.module.other.module.api;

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

public class GetTagDataApi implements BaseCallBackApi {

    private  String TAG = "GetTagDataApi";
    public GetTagDataApi() {
    }

    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("bbs", "diarytagtree", maps,new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // With the literal first, a null code gives false instead of throwing. Any code
                // other than "1" ends the callback here, and the listener is not called at all.
                if("1".equals(mData.code)){
                    Log.e(TAG,"mData.data == "+mData.data);
                    // JSONUtil converts the mData.data string into the MakeTagData list that the
                    // listener receives.
                    ArrayList<MakeTagData> listTagft = JSONUtil.jsonToArrayList(mData.data, MakeTagData.class);
                    listener.onSuccess(listTagft);
                }
            }
        });
    }
}
