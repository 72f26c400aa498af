/*
 * Read-only img, url and String-to-String event parameters. SearchResultTaoData2 exposes one
 * instance of it through getBaikeCompare.
 */
package com.module.home.model.bean;

import java.util.HashMap;

public class SearchResultCompare {

    private HashMap<String, String> event_params;
    private String img;
    private String url;

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
