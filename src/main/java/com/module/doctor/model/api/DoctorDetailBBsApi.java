/*
 * Fetches the "doctor"/"userpost" list with the caller's parameters, parses the data string into
 * BBsListData550 items and gives that list to the listener. It also keeps its own key-value map,
 * which addData fills and getHashMap exposes. getCallBack sends only the map it is passed, not
 * this one.
 */
package com.module.doctor.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.community.model.bean.BBsListData550;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DoctorDetailBBsApi implements BaseCallBackApi {

    private String TAG = "DoctorDetailBBsApi";
    /**
     * Created empty in the constructor. getHashMap returns this same live instance, so entries
     * added through addData are visible to anyone holding it.
     */
    private HashMap<String, Object> hashMap;

    public DoctorDetailBBsApi() {
        hashMap = new HashMap<>();
    }

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("doctor", "userpost", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // A code other than "1" skips both parsing and the listener.
                if ("1".equals(serverData.code)) {
                    ArrayList<BBsListData550> bBsListData550;
                    try {
                        bBsListData550 = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);

                        Log.e(TAG,"listener == "+listener);
                        Log.e(TAG, "bBsListData550 == " + bBsListData550);
                        listener.onSuccess(bBsListData550);
                    } catch (Exception e) {
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    public void addData(String key,String value) {
        hashMap.put(key, value);
    }
}
