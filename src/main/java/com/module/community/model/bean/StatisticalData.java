package com.module.community.model.bean;

/**
 * Encoded page address and its parameters, kept per page for the path statistics.
 */
public class StatisticalData {

    private String url;
    private String params;

    /**
     * No encoding or null check is done here; both strings are kept as passed.
     */
    public StatisticalData(String url, String params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public String getParams() {
        return params;
    }
}
