// Stand-in for OkGo's (com.lzy.okgo) HttpParams: the form fields of a request.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    /** Sets key to value, replacing an earlier value. */
    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
