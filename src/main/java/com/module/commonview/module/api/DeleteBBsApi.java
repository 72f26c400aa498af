/*
 * Deletes a post through the "delpost" action of the "forum" module and logs every reply. On code
 * "1" it passes the server's message string, not the ServerData, to the listener. Any exception
 * thrown by the listener is caught and logged. Parameters can be staged in the class's HashMap
 * through addData, and they are sent only when passed as maps.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

public class DeleteBBsApi implements BaseCallBackApi {

    private String TAG = "DeleteBBsApi";

    /**
     * Filled by addData and exposed through getHashMap. The request uses whatever map the caller
     * passes to getCallBack.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    public void addData(String key, String value) {
        hashMap.put(key, value);
    }

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        NetWork.getInstance().call("forum", "delpost", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG, "mData == " + mData.toString());
                // Only code "1" is handled, and the listener receives mData.message as its
                // argument. Any other code produces no call.
                if ("1".equals(mData.code)) {
                    // Any exception thrown from the listener's onSuccess is caught here and
                    // logged, so it does not reach the network callback that invoked this method.
                    try {
                        listener.onSuccess(mData.message);
                    } catch (Exception e) {
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
