/*
 * Fetches the invitation details for the uid in the caller's map from NetWork under "share" and
 * "invite". On code "1" the reply's data becomes a GetCodeData for the listener. On any other
 * code, or if the conversion or the listener's own onSuccess throws, the listener hears nothing,
 * and any exception is logged under TAG.
 */
package com.module.my.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.my.model.bean.GetCodeData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

/**
 * Invite friends: invitation code and share link (uid).
 */
public class ShareDataApi implements BaseCallBackApi {

    private String TAG = "ShareDataApi";

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("share", "invite", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Only code "1" reaches the listener.
                if ("1".equals(serverData.code)) {
                    try {
                        // Unlike the raw-forwarding APIs in this package, the object passed here
                        // is the converted bean.
                        GetCodeData data = JSONUtil.TransformSingleBean(serverData.data, GetCodeData.class);
                        listener.onSuccess(data);
                    } catch (Exception e) {
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
