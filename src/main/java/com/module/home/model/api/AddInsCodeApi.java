/*
 * Sends the caller's parameters to the server's "integraltask"/"writecode" call. When the reply
 * code is "1", it parses the reply data into a JFJY1 and hands that to the listener. Any other
 * code leaves the listener uncalled.
 */
package com.module.home.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.JFJY1;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class AddInsCodeApi implements BaseCallBackApi {

    private String TAG = "AddInsCodeApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("integraltask", "writecode", hashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                if ("1".equals(serverData.code)){
                    try {
                        // Parsing and the listener call share one try block. An exception from
                        // either is logged under TAG and printed, not rethrown. After a parse
                        // failure, onSuccess never runs.
                        JFJY1 jfjy = JSONUtil.TransformSingleBean(serverData.data, JFJY1.class);
                        listener.onSuccess(jfjy);

                    } catch (Exception e) {
                        Log.e(TAG,"e == "+e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });


    }
}
