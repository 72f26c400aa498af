/*
 * Requests the "getcoupons" action of the "coupons" module with the caller's map, logs a fixed
 * trace line, and forwards the raw ServerData reply to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class DaiJinJuanApi implements BaseCallBackApi {
    /**
     * 获取代金卷
     */
    private String TAG = "DaiJinJuanApi";

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        // ChatRedPacketApi uses the same action name under the "chat" module, so the module
        // argument is what selects this request.
        NetWork.getInstance().call("coupons", "getcoupons", maps, new ServerCallback() {

            @Override
            public void onServerCallback(ServerData mData) {
                // This fixed log line only marks that the callback ran. The listener is called for
                // every reply, whatever its code.
                Log.e(TAG,"执行到这里");
                listener.onSuccess(mData);

            }
        });
    }
}
