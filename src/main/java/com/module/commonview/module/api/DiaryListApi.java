/*
 * Requests "shareinfo" from the "forum" module and branches on the reply code. On "1" it parses
 * the data payload into a DiaryListData bean for the BaseCallBackListener. On "404" it forwards
 * the server's message to a separately registered OnEvent404Listener, and any other code is only
 * logged. String parameters can be gathered through addData and read back with getDiaryListHashMap
 * for use as maps.
 */
package com.module.commonview.module.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.bean.DiaryListData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.XinJsonReader;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 指定的全局接口用法和格式，后续接口的新增，作为基础和范本使用
 */
public class DiaryListApi implements BaseCallBackApi {

    private String TAG = "DiaryListApi";

    /**
     * Collects parameters through addData. getCallBack sends its maps argument, so callers pass
     * getDiaryListHashMap() there to send these entries.
     */
    private HashMap<String, Object> mDiaryListHashMap = new HashMap<>();

    public HashMap<String, Object> getDiaryListHashMap() {
        return mDiaryListHashMap;
    }

    public void addData(String key, String value) {
        mDiaryListHashMap.put(key, value);
    }


    /**
     * The callback for a "404" reply. It receives the server's message string, not the payload.
     */
    public interface OnEvent404Listener {
        void onEvent404Click(String json);
    }

    /**
     * Read when a reply arrives, not when the request is made, so the listener set most recently
     * before a 404 reply is the one called.
     */
    private OnEvent404Listener onEvent404Listener;

    @Override
    public void getCallBack(Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        NetWork.getInstance().call("forum", "shareinfo", maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData mData) {
                Log.e(TAG, mData.toString());
                // Code "1" streams the payload through a lenient XinJsonReader, which accepts
                // looser JSON than strict Gson parsing, and passes the resulting DiaryListData
                // bean to onSuccess.
                if ("1".equals(mData.code)) {
                    StringReader stringReader = new StringReader(mData.data);
                    JsonReader jsonReader = new XinJsonReader(stringReader);//用流来读取
                    jsonReader.setLenient(true);
                    DiaryListData mDiaryListData = JSONUtil.TransformSingleBean(jsonReader, DiaryListData.class);//json to bean
                    listener.onSuccess(mDiaryListData);
                }
                else if ("404".equals(mData.code)) {
                    // The field is dereferenced without a check, so setOnEvent404Listener must
                    // have been called before any request whose reply can carry code "404".
                    onEvent404Listener.onEvent404Click(mData.message);
                }
            }
        });
    }

    /**
     * Replaces any earlier handler. Only one 404 handler is held at a time, and it is shared by
     * every request made through this instance.
     */
    public void setOnEvent404Listener(OnEvent404Listener onEvent404Listener) {
        this.onEvent404Listener = onEvent404Listener;
    }
}
