/*
 * Uses the same request pattern as the tao list loader but with the "tao" action: the parameter
 * map goes to NetWork.call under "homenew", and each ServerData result is passed unchanged to the
 * listener's onSuccess. Nothing is read from the Context, and no state is kept between calls.
 */
package com.module.taodetail.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

public class LoadHomeDataApi implements BaseCallBackApi {

    public LoadHomeDataApi() {

    }

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("homenew", "tao", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });

    }
}
