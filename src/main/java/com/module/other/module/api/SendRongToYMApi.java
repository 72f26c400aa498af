/*
 * Hands the caller's map to the shared NetWork instance with the route strings "rongyun" and
 * "ym/route.php". The ServerData given to the callback is passed straight to the listener.
 */
package com.module.other.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class SendRongToYMApi implements BaseCallBackApi {

    public SendRongToYMApi() {
    }

    public void getCallBack(final Context mContext, Map<String, Object> mData,final BaseCallBackListener listener) {
        NetWork.getInstance().call("rongyun", "ym/route.php", mData, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData pData) {
                // Forwarded without inspection, so any result code, failing ones included, reaches
                // onSuccess.
                listener.onSuccess(pData);
            }
        });
    }
}
