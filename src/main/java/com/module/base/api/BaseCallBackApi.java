/*
 * Contract for a request: send params with a context, then report the result to listener.
 */
package com.module.base.api;

import android.content.Context;

import java.util.Map;

/**
 * 接口类：用 params 请求，把结果交给 listener
 */
public interface BaseCallBackApi {
    void getCallBack(Context context, Map<String, Object> params, BaseCallBackListener listener);
}
