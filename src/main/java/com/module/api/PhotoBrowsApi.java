/*
 * Requests the "forum" module's "postimglist" action. Only when the reply code is "1" does Gson
 * turn the data string into a PhotoBrowsListData for the listener. Other codes, or a parse
 * exception, leave the listener uncalled. Parameters can be gathered with addData and read back
 * with getHashMap, though getCallBack sends only the stringMap it is given.
 */
package com.module.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.bean.PhotoBrowsListData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.XinJsonReader;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class PhotoBrowsApi implements BaseCallBackApi {
    private String TAG = "PhotoBrowsApi";

    /**
     * Values from addData accumulate here, and a repeated key overwrites the earlier value, as
     * HashMap.put does.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("forum", "postimglist", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG, "mData == " + mData.toString());
                if ("1".equals(mData.code)) {
                    try {
                        XinJsonReader reader = new XinJsonReader(new StringReader(mData.data));
                        reader.setLenient(true);
                        Gson gson = new Gson();
                        PhotoBrowsListData listData = gson.fromJson(mData.data, PhotoBrowsListData.class);
                        listener.onSuccess(listData);
                    } catch (Exception e) {
                        Log.e(TAG, "e == "+e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns the field itself, so later addData calls show through to a caller holding it.
     */
    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    public void addData(String key, String value) {
        hashMap.put(key, value);
    }
}
