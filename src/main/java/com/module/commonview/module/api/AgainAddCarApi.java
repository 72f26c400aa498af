/*
 * Sends the caller's parameter map to the "orderaddtocart" action of the "cart" module through the
 * shared NetWork instance, and hands the raw ServerData reply to the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class AgainAddCarApi implements BaseCallBackApi {
    /**
     * 再次添加购物车
     */
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        // The listener gets the ServerData object whatever code it carries, so the caller must
        // check the result code itself.
        NetWork.getInstance().call("cart", "orderaddtocart",maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });
    }
}
