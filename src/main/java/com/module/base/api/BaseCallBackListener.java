/*
 * Receives the one result of type T from a request.
 */
package com.module.base.api;

/**
 * 接口的结果回调
 */
public interface BaseCallBackListener<T> {
    void onSuccess(T t);
}
