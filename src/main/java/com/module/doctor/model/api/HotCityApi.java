/*
 * Fetches the hot-city list from the "city"/"hotcity" action and hands it to the listener as a
 * list of CityDocDataitem.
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

import java.util.List;
import java.util.Map;

public class HotCityApi implements BaseCallBackApi {
    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("city", "hotcity", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Codes other than "1" produce no listener call.
                if ("1".equals(serverData.code)) {
                    try {
                        // TransformCityDocDataitem is a converter specific to this item type, not
                        // the generic jsonToArrayList used elsewhere. SearchCityApi and
                        // SurroundingCityApi parse their responses the same way.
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
