/*
 * Requests cart/cartlist and passes every reply's raw ServerData to the listener, failures with
 * code "0" included, so the listener checks code and parses data.
 */
package com.module.shopping.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

/**
 * The cart.
 */
public class ShoppingCartApi implements BaseCallBackApi {

    private HashMap<String, Object> mHashMap = new HashMap<>();

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("cart", "cartlist", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });
    }

    /**
     * A map for the caller to fill and pass as maps; getCallBack does not read it itself.
     */
    public HashMap<String, Object> getmShoppingCartHashMap() {
        return mHashMap;
    }
}
