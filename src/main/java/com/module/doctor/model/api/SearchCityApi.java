/*
 * Searches cities through the "city"/"searchcity" action and returns the matches as a
 * CityDocDataitem list. Unlike HotCityApi and SurroundingCityApi, it reports a non-"1" code by
 * calling the listener with null. It also keeps a separate map, built by addData and returned by
 * getHashMap.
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

public class SearchCityApi implements BaseCallBackApi {

    private HashMap<String, Object> mHashMap;

    public SearchCityApi() {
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


        NetWork.getInstance().call("city", "searchcity", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    try {
                        List<CityDocDataitem> mCityDocDataitemlis = JSONUtil.TransformCityDocDataitem(serverData.data);
                        listener.onSuccess(mCityDocDataitemlis);
                    } catch (Exception e) {
                        // A parse failure, by contrast, gives no listener call at all.
                        e.printStackTrace();
                    }
                } else {

                    // Any code other than "1", including a null code, reaches onSuccess with null,
                    // so the listener must handle a null list.
                    listener.onSuccess(null);
                }
            }
        });
    }
}
