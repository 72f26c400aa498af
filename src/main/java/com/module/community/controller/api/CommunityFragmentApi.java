package com.module.community.controller.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.HashMap;
import java.util.Map;

/**
 * List of one community tab: the tab data names controller and action; the listener gets
 * data as JSON text.
 */
public class CommunityFragmentApi implements BaseCallBackApi {

    private String TAG = "CommunityFragmentApi";
    private final String mController;
    private final String mAction;
    /**
     * Entries stay between calls, and putting a key again overwrites it; it reaches a request only
     * when the caller passes it as maps.
     */
    private HashMap<String, Object> mHashMap = new HashMap<>();
    private String mMessage;

    /**
     * The controller and action come from the tab, so one class serves every tab's endpoint.
     */
    public CommunityFragmentApi(String controller, String action) {
        mController = controller;
        mAction = action;
    }

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        // The maps argument is what is sent; the class's own map is not added to it.
        NetWork.getInstance().call(mController, mAction, maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                Log.e(TAG, "serverData == " + serverData.toString());
                // Only code "1" reaches the listener; its message is kept for getMessage.
                if ("1".equals(serverData.code)) {
                    mMessage = serverData.message;
                    // Data is passed on as raw JSON text, so parsing and its failures are the
                    // listener's job. Other codes end without a call.
                    listener.onSuccess(serverData.data);
                }
            }
        });
    }

    /**
     * The message of the last successful reply.
     */
    public String getMessage() {
        return mMessage;
    }

    public HashMap<String, Object> getHashMap() {
        return mHashMap;
    }

    public void addData(String key, String value) {
        mHashMap.put(key, value);
    }
}
