/*
 * Requests the tao list by passing the caller's parameter map to NetWork.call under "homenew" and
 * "taolist", then hands the returned ServerData unchanged to the listener's onSuccess. The Context
 * argument is not read, and no state is kept between calls.
 */
package com.module.taodetail.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class LoadDataAapi implements BaseCallBackApi {

    public LoadDataAapi() {

    }

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("homenew", "taolist", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });

    }
}
