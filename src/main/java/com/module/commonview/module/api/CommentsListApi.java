/*
 * Fetches a post's reply list from the "postreplylist" action of the "forum" module. When the code
 * is "1", it streams the data payload through a lenient XinJsonReader into a DiaryReplyInfo bean,
 * which is what the listener receives. Other codes are only logged. The class's own HashMap is
 * filled through addData, and it is sent only if the caller passes it as maps.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.bean.DiaryReplyInfo;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.XinJsonReader;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class CommentsListApi implements BaseCallBackApi {

    private String TAG = "CommentsListApi";

    /**
     * Parameters gathered by addData. getCallBack ignores this map unless the caller hands it back
     * as maps.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    public void addData(String key, String value) {
        hashMap.put(key, value);
    }

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, BaseCallBackListener listener) {
        NetWork.getInstance().call("forum", "postreplylist", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {

                // The raw payload is logged for every reply, before the code check.
                Log.e(TAG,mData.data);

                if ("1".equals(mData.code)) {
                    // The payload is read as a character stream rather than parsed as a whole
                    // string, with XinJsonReader taking the place of a plain Gson JsonReader.
                    StringReader stringReader = new StringReader(mData.data);
                    JsonReader jsonReader = new XinJsonReader(stringReader);//用流来读取
                    // Lenient mode lets Gson accept input that strict parsing rejects, such as
                    // unquoted names or single-quoted strings.
                    jsonReader.setLenient(true);
                    Log.e(TAG,"jsonReader === " + jsonReader.toString());
                    // JSONUtil maps the stream onto a DiaryReplyInfo, and that bean, not the
                    // ServerData, is passed to onSuccess.
                    DiaryReplyInfo mReplyInfo = JSONUtil.TransformSingleBean(jsonReader, DiaryReplyInfo.class);//json to bean
                    listener.onSuccess(mReplyInfo);
                }
            }
        });
    }
}
