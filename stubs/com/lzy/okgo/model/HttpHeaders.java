// Stand-in for OkGo's (com.lzy.okgo) HttpHeaders: the headers of a request.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /** Sets key to value, replacing an earlier value. */
    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
