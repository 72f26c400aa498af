/*
 * Requests cart/recommend and hands the raw ServerData to the listener for every reply, including
 * failures with code "0". The listener must check code and parse data itself.
 */
package com.module.shopping.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * Tao items recommended in the cart and collection pages (list_source).
 */
public class ShopcarRcommendApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("cart", "recommend", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // No parsing here; data is still JSON text.
                listener.onSuccess(serverData);
            }
        });
    }
}
