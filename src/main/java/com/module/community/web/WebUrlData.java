package com.module.community.web;

import java.util.HashMap;

/**
 * An in-app link split into its type and the other key/value pairs (see WebViewUrlLoading.parserPagrms).
 */
public class WebUrlData {

    private String type;
    /**
     * Held by reference, so changes made through getParameter change this object too.
     */
    private HashMap<String, String> parameter;

    public WebUrlData(String type, HashMap<String, String> parameter) {
        this.type = type;
        this.parameter = parameter;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public HashMap<String, String> getParameter() {
        return parameter;
    }

    public void setParameter(HashMap<String, String> parameter) {
        this.parameter = parameter;
    }
}
