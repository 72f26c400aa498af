/*
 * Submits a reply by sending "forum"/"replypost" with the caller's parameters. It forwards the raw
 * ServerData to the listener only when the response code is "1".
 */
package com.module.commonview.module.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.Map;

/**
 * 提交评论(文字带图) 接口
 */
public class SumbitHttpApi implements BaseCallBackApi {

    @Override
    public void getCallBack(Context mContext, Map<String, Object> stringObjectMap, final BaseCallBackListener listener) {
        NetWork.getInstance().call("forum", "replypost", stringObjectMap,
                new ServerCallback() {
                    @Override
                    public void onServerCallback(ServerData mData) {
                        if ("1".equals(mData.code)) {
                            // Unlike SumbitPhotoApi, which sends the same pair, this class filters
                            // by code, so a rejected reply produces no callback.
                            listener.onSuccess(mData);
                        }
                    }
            });
    }
}
