/*
 * Sends a cart "selected" request and passes the raw ServerData to the listener each time the
 * callback fires, so the listener must check the code itself. Callers gather String parameters
 * into the class's map with addData, read it back with the getter and pass it in as maps.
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
 * Selects or deselects cart items.
 */
public class ShoppingCartSelectedApi implements BaseCallBackApi {

    private HashMap<String, Object> mHashMap = new HashMap<>();

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("cart", "selected", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // There is no code check or parsing here, unlike the number and preferential
                // calls.
                listener.onSuccess(serverData);
            }
        });
    }

    public HashMap<String, Object> getmShoppingCartSelectedHashMap() {
        return mHashMap;
    }

    public void addData(String key, String value) {
        mHashMap.put(key, value);
    }
}
