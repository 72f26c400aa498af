/*
 * Posts the caller's map to the "amountrefund" action of the "cart" module and passes the
 * unfiltered ServerData reply straight to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class AmountRefundApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        // No code check happens here, so a reply with any code reaches onSuccess.
        NetWork.getInstance().call("cart", "amountrefund",maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });
    }
}
