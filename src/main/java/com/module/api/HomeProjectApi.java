/*
 * Fetches the "parts" action of the "board" module. Only when the reply's code is "1" does it
 * convert the data string into a ProjectHomeData bean with JSONUtil and hand it to the listener.
 * Any other code, or an exception from the conversion, ends the callback without calling the
 * listener.
 */
package com.module.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.ProjectHomeData;
import com.nordarel.util.JSONUtil;

import java.util.Map;

public class HomeProjectApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context context, Map<String, Object> stringMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("board", "parts", stringMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                // Comparing as "1".equals(...) keeps a null code from throwing, so a reply with a
                // null code, like one with "0", skips the block.
                if ("1".equals(mData.code)) {
                    ProjectHomeData projectHomeData;
                    try {
                        projectHomeData = JSONUtil.TransformSingleBean(mData.data, ProjectHomeData.class);
                        listener.onSuccess(projectHomeData);
                    } catch (Exception e) {
                        Log.e("ContentValues", "e == "+e.toString());
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
