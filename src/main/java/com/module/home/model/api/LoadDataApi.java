/*
 * Posts to "homenew"/"sharelistnew" and forwards the raw ServerData to the listener. It also holds
 * its own parameter map, which callers fill through addData.
 */
package com.module.home.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

public class LoadDataApi implements BaseCallBackApi {

    private final Context mContext;
    private String TAG = "LoadDataApi";
    /**
     * getCallBack sends only the map passed into it. Entries added here reach the server only if
     * the caller passes getLoadDataHashMap() as that argument.
     */
    private HashMap<String, Object> mLoadDataHashMap;

    public LoadDataApi(Context context) {
        this.mContext = context;
        mLoadDataHashMap = new HashMap<>();
    }

    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("homenew", "sharelistnew", hashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });
    }

    public HashMap<String, Object> getLoadDataHashMap() {
        return mLoadDataHashMap;
    }

    /**
     * A repeated key replaces the earlier value, as in any HashMap.
     */
    public void addData(String key,String value){
        mLoadDataHashMap.put(key,value);
    }
}
