/*
 * Asks cart/getcartnumber through NetWork for the cart count, using the caller's maps as
 * parameters. It gives the listener the data field parsed as one CartSkuNumberData. Network
 * failures reach NetWork's callback as code "0", so here they end without any listener call.
 */
package com.module.shopping.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.module.shopping.model.bean.CartSkuNumberData;
import com.nordarel.util.JSONUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Number of items in the cart.
 */
public class CartSkuNumberApi implements BaseCallBackApi {

    private String TAG = "CartSkuNumberApi";

    private HashMap<String, Object> mHashMap = new HashMap<>();

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("cart", "getcartnumber", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Only code "1" reaches the listener.
                if ("1".equals(serverData.code)) {
                    try {
                        CartSkuNumberData data = JSONUtil.TransformSingleBean(serverData.data, CartSkuNumberData.class);
                        listener.onSuccess(data);
                    } catch (Exception e) {
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns this object's own map; getCallBack sends maps, not this one.
     */
    public HashMap<String, Object> getmCartSkuNumberHashMap() {
        return mHashMap;
    }
}
