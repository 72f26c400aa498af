/*
 * Requests bbs/homebbs with the caller's parameters. It acts only on replies with code "1": the
 * data is parsed into HomeCommunityData, the raw JSON is cached, and then the parsed object goes
 * to the listener. A reply with any other code, or one that fails to parse, is dropped without
 * calling the listener, and nothing is cached.
 */
package com.module.community.controller.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.community.model.bean.HomeCommunityData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.HashMap;
import java.util.Map;

import simplecache.ACache;

/**
 * Header and tabs of the community home; a success is cached under "homebbs_head_json", which
 * CommunityActivity reads when offline.
 */
public class HomeCommunityApi implements BaseCallBackApi {

    private String TAG = "HomeCommunityApi";
    /**
     * This context is used only to open the ACache. The context passed to getCallBack is not used.
     */
    private final Context mContext;
    private HashMap<String, Object> mHashMap = new HashMap<>();

    public HomeCommunityApi(Context context) {
        mContext = context;
    }

    @Override
    public void getCallBack(Context context, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("bbs", "homebbs", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                // Only code "1" reaches the listener.
                if ("1".equals(serverData.code)) {
                    try {
                        // Parsing happens before caching, so JSON that cannot be parsed is never
                        // written to the cache.
                        HomeCommunityData data = JSONUtil.TransformSingleBean(serverData.data, HomeCommunityData.class);
                        // The raw JSON string is what gets stored, not the parsed bean, so a
                        // reader has to parse it again.
                        ACache.get(mContext).put("homebbs_head_json", serverData.data);
                        listener.onSuccess(data);
                    } catch (Exception e) {
                        // If the parse fails, the error is logged and neither the cache nor the
                        // listener is touched.
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public HashMap<String, Object> getHashMap() {
        return mHashMap;
    }
}
