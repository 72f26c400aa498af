/*
 * Requests "home"/"searchk" and parses the reply data into SearchXSData for the listener, logging
 * each reply at debug level first.
 */
package com.module.home.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.home.model.bean.SearchXSData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class SearchShowDataApi implements BaseCallBackApi {


    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap1, final BaseCallBackListener listener) {
        NetWork.getInstance().call("home", "searchk", hashMap1, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Logged under the literal tag "HomeActivity623", since this class defines no TAG
                // field.
                Log.d("HomeActivity623",serverData.toString());
                try {
                    // Parsing runs without checking serverData.code. If it throws, the stack trace
                    // is printed and the listener is not called.
                    SearchXSData searchXSData = JSONUtil.TransformSingleBean(serverData.data, SearchXSData.class);
                    listener.onSuccess(searchXSData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
