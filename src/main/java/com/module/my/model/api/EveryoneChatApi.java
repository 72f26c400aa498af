/*
 * Requests the "chat" action of the "homenew" module through the NetWork singleton, logs every
 * reply, and on success converts its data into a list of BBsListData550 for the listener.
 */
package com.module.my.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.community.model.bean.BBsListData550;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.Map;

public class EveryoneChatApi implements BaseCallBackApi{

    private String TAG = "EveryoneChatApi";

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {

        NetWork.getInstance().call("homenew", "chat", stringObjectMap, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {

                // Logging comes before the code check, so failed replies are logged as well, even
                // though they never reach the listener.
                Log.e(TAG,"mData == "+serverData.toString());

                ArrayList<BBsListData550> mListDatas = new ArrayList<>();

                // Only a reply whose code equals "1" goes on; any other code, including a null
                // one, ends the callback without notifying the listener.
                if ("1".equals(serverData.code)){

                    // JSONUtil builds the list from the data field, and the listener receives that
                    // list rather than the ServerData.
                    mListDatas = JSONUtil.jsonToArrayList(serverData.data, BBsListData550.class);

                    listener.onSuccess(mListDatas);

                }

            }
        });

    }
}
