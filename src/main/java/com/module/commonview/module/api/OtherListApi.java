/*
 * Sends "baike"/"otherList" with the caller's parameters and passes the whole ServerData to the
 * listener only when its code is "1". The map filled by addData and read by getHashMap lets a
 * caller build the parameters up before passing them as the map argument.
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

public class OtherListApi implements BaseCallBackApi {
    /**
     * final fixes only the reference: entries can still be added through addData or through the
     * map that getHashMap returns.
     */
    private final HashMap<String, Object> mHashMap = new HashMap<>();

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("baike", "otherList", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        if ("1".equals(mData.code)) {
                            // The listener still gets the unparsed ServerData, so it must read the
                            // list out of mData.data itself.
                            listener.onSuccess(mData);
                        }
                    }
                });

    }

    public HashMap<String, Object> getHashMap() {
        return mHashMap;
    }

    public void addData(String s1, String s2) {
        mHashMap.put(s1, s2);
    }
}
