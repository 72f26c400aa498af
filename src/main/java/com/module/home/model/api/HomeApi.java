/*
 * Fetches "homenew"/"home" with the caller's map. For a reply coded "1", it keeps the raw data
 * string in mHomeData, then tries to parse it into HomeData623 and passes the result to the
 * listener.
 */
package com.module.home.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.home.model.bean.HomeData623;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class HomeApi implements BaseCallBackApi {

    private String TAG = "HomeApi";
    /**
     * Raw JSON text of the last reply coded "1", readable through getmHomeData. It is null until
     * setmHomeData is first called.
     */
    private String mHomeData;

    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("homenew", "home", hashMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                Log.e(TAG,"mData === "+serverData.toString());
                if ("1".equals(serverData.code)){

                    // Stored before parsing, so the raw text stays available even when the parse
                    // below fails.
                    setmHomeData(serverData.data);

                    HomeData623 data = null;
                    try {
                        data = JSONUtil.TransformSingleBean(serverData.data, HomeData623.class);

                    } catch (Exception e) {

                        Log.e(TAG,"e == "+e.toString());
                        e.printStackTrace();
                    }
                    // This sits after the catch, so a parse failure still calls onSuccess, but
                    // with null instead of a HomeData623.
                    listener.onSuccess(data);
                }
            }
        });
    }

    public String getmHomeData() {
        return mHomeData;
    }

    public void setmHomeData(String mHomeData) {
        this.mHomeData = mHomeData;
    }
}
