/*
 * Holds one request URL, which is set once in the constructor and only read afterwards.
 */
package com.module.other.netWork.netWork;

/**
 * 一个接口（controller + action）绑定的请求地址
 */
public class BindData {
    private String url;

    public BindData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
