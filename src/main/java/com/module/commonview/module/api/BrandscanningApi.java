/*
 * Sends the caller's map to the "brandscanning" action of the "ajax" module and forwards the raw
 * ServerData reply to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class BrandscanningApi implements BaseCallBackApi {

    private String TAG = "BrandscanningApi";

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        // The TAG field is not used in this call, and the reply goes to onSuccess whatever its
        // code.
        NetWork.getInstance().call("ajax", "brandscanning", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                listener.onSuccess(mData);
            }
        });
    }
}
