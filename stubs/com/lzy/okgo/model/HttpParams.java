// Stand-in for OkGo's (com.lzy.okgo) HttpParams: the form fields of a request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    /** Sets key to value, replacing an earlier value. */
    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    /** Adds a file to upload; a request with files goes as multipart/form-data. */
    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }
}
