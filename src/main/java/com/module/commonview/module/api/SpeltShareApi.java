/*
 * Requests "tao"/"groupshare" with the caller's parameters. When the response code is "1", it
 * parses the payload into a SpeltShareData bean for the listener.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.bean.SpeltShareData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class SpeltShareApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("tao", "groupshare", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        // Codes other than "1" are ignored, so the listener receives no call for
                        // them.
                        if ("1".equals(mData.code)) {
                            try {
                                SpeltShareData data = JSONUtil.TransformSingleBean(mData.data, SpeltShareData.class);
                                listener.onSuccess(data);
                            } catch (Exception e) {
                                // A conversion error is logged under "ContentValues" and then
                                // discarded, which leaves the listener without a result.
                                Log.e("ContentValues", "e == " + e.toString());
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
