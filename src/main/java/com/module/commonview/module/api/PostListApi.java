/*
 * Fetches post details by requesting "forum"/"postinfo" and routes the response by code. Code "1"
 * parses the data through a lenient XinJsonReader into PostListData for the listener. Code "404"
 * sends the server message to a separately registered OnEvent404Listener. Other codes are ignored.
 * Register that listener with setOnEvent404Listener before the response can arrive, since the
 * callback invokes it directly.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.bean.PostListData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.XinJsonReader;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 帖子详情页 接口(请求)
 */
public class PostListApi implements BaseCallBackApi {
    private String TAG = "PostListApi";
    /**
     * Parameter map built by addData and returned by getPostListHashMap; getCallBack does not read
     * it unless the caller passes it in.
     */
    private HashMap<String, Object> mPostListHashMap = new HashMap<>();
    private OnEvent404Listener onEvent404Listener;

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("forum", "postinfo", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        Log.e(TAG, mData.toString());
                        if ("1".equals(mData.code)) {
                            PostListData data = null;
                            JsonReader reader = new XinJsonReader(new StringReader(mData.data));
                            // Lenient mode makes Gson's JsonReader accept input that strict mode
                            // rejects, such as unquoted names or single-quoted strings.
                            reader.setLenient(true);
                            try {
                                // If conversion throws, data stays null and onSuccess below is
                                // still called, so the listener can receive null on a code "1"
                                // response.
                                data = JSONUtil.TransformSingleBean(reader, PostListData.class);
                            } catch (Exception e) {
                                Log.e(TAG, "e == " + e.toString());
                                e.printStackTrace();
                            }
                            listener.onSuccess(data);
                        } else if ("404".equals(mData.code)) {
                            // The "404" branch does not touch the main listener; only the
                            // registered OnEvent404Listener hears about it.
                            onEvent404Listener.onEvent404Click(mData.message);
                        }
                    }

                });

    }

    public HashMap<String, Object> getPostListHashMap() {
        return mPostListHashMap;
    }

    public void addData(String s1, String s2) {
        mPostListHashMap.put(s1, s2);
    }

    public void setOnEvent404Listener(OnEvent404Listener listener) {
        this.onEvent404Listener = listener;
    }

    /**
     * Callback for the "404" branch, receiving the response's message text.
     */
    public interface OnEvent404Listener {
        void onEvent404Click(String message);
    }
}
