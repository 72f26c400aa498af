/*
 * Holds a popup decision as plain fields: an is_alert flag, a hasIntention value, the popup page
 * URL and a map of event parameters, each read and written through a getter and setter pair.
 */
package com.module.commonview.activity;

import java.util.HashMap;

public class TaoAlertBean {
    /**
     * 是否要弹窗
     */
    private int is_alert;
    private int hasIntention;
    /**
     * 弹窗网址
     */
    private String alertUrl;
    /**
     * The setter keeps the map it is given and the getter returns that same map.
     */
    private HashMap<String,String> event_params;

    public int getIs_alert() {
        return is_alert;
    }

    public void setIs_alert(int is_alert) {
        this.is_alert = is_alert;
    }

    public int getHasIntention() {
        return hasIntention;
    }

    public void setHasIntention(int hasIntention) {
        this.hasIntention = hasIntention;
    }

    public String getAlertUrl() {
        return alertUrl;
    }

    public void setAlertUrl(String alertUrl) {
        this.alertUrl = alertUrl;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }
}
