/*
 * Read-only pair of a signed address and its headers. The map is stored as given, so later changes
 * to it by the caller show through.
 */
package com.module.other.netWork.netWork;

import java.util.Map;

/**
 * 签名后的网页地址和随地址一起发送的请求头
 */
public class WebSignData {
    private String url;
    private Map<String, String> httpHeaders;

    public WebSignData(String url, Map<String, String> httpHeaders) {
        this.url = url;
        this.httpHeaders = httpHeaders;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }
}
