/*
 * Holds a keyword string, its URL and string event parameters, all read-only through getters.
 */
package com.module.home.model.bean;

import java.util.HashMap;

public class HotWordsData {

    private HashMap<String, String> event_params;
    private String keywords;
    private String url;

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getUrl() {
        return url;
    }
}
