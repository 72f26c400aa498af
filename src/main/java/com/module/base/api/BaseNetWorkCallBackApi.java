/*
 * Sends one request for a controller and action fixed at construction, with the parameters
 * gathered by addData, through the shared NetWork instance, and hands the raw ServerData to the
 * listener unchanged.
 */
package com.module.base.api;

import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;

/**
 * 通用接口：controller/action 固定，参数用 addData 攒起来，回复原样（ServerData）交给 listener
 */
public class BaseNetWorkCallBackApi {

    private String controller;
    private String action;
    /**
     * The map lives as long as the object: a second startCallBack sends every parameter added
     * before, and addData on an existing key replaces its value.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    public BaseNetWorkCallBackApi(String controller, String action) {
        this.controller = controller;
        this.action = action;
    }

    public void startCallBack(final BaseCallBackListener<ServerData> listener) {
        NetWork.getInstance().call(controller, action, hashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });
    }

    /**
     * Returns the live map, so callers may read or clear the parameters added so far.
     */
    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    public void addData(String key, String value) {
        hashMap.put(key, value);
    }
}
