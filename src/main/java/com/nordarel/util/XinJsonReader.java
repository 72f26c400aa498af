/*
 * A Gson JsonReader with no additions, reading JSON tokens from the given reader.
 */
package com.nordarel.util;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/**
 * 用流读取接口返回的 JSON（Gson 的 JsonReader）
 */
public class XinJsonReader extends JsonReader {

    public XinJsonReader(Reader in) {
        super(in);
    }
}
