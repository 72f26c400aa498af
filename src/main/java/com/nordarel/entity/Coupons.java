/*
 * Holds a coupon link url, event_params and a CouponsData that carries the descriptions and
 * amounts.
 */
package com.nordarel.entity;

import java.util.HashMap;

public class Coupons {

    private String url;
    private HashMap<String, String> event_params;
    /**
     * data is null until setData runs, so reading desc or money needs a check at this level first.
     */
    private CouponsData data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public CouponsData getData() {
        return data;
    }

    public void setData(CouponsData data) {
        this.data = data;
    }
}
