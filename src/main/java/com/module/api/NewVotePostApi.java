/*
 * Submits the caller's parameters to the "forum" module's "newvotepost" action, logs the reply,
 * and passes the unparsed ServerData on to the listener.
 */
package com.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class NewVotePostApi implements BaseCallBackApi {

    private String TAG = "NewVotePostApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("forum", "newvotepost", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG, "mData == " + mData.toString());
                // No code check comes before this call, so the listener also sees failed
                // submissions through onSuccess.
                listener.onSuccess(mData);
            }
        });
    }
}
