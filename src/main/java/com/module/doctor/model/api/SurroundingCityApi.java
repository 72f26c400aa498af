/*
 * Loads nearby cities from the "city"/"getaroundcity" action and passes them to the listener as a
 * CityDocDataitem list. A code other than "1", or a parse failure, ends the callback without any
 * listener call. The class also keeps its own map, which addData fills and getHashMap returns as
 * the same instance.
 */
package com.module.doctor.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.doctor.model.bean.CityDocDataitem;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurroundingCityApi implements BaseCallBackApi {

    /**
     * Created empty in the constructor. getCallBack sends the map it is given, not this one.
     */
    private HashMap<String, Object> mHashMap;

    public SurroundingCityApi() {
        mHashMap = new HashMap<>();
    }

    public HashMap<String, Object> getHashMap() {
        return mHashMap;
    }

    public void addData(String key, String value) {
        mHashMap.put(key, value);
    }

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("city", "getaroundcity", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    try {
                        List<CityDocDataitem> mCityDocDataitemlist = JSONUtil.TransformCityDocDataitem(serverData.data);
                        listener.onSuccess(mCityDocDataitemlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
