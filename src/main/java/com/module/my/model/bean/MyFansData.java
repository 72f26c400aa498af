/*
 * Read-only profile entry plus an event_params map. each_following is the one field with a setter,
 * so it can be updated locally while the other fields stay as loaded.
 */
package com.module.my.model.bean;

import java.util.HashMap;

public class MyFansData {

    private String desc;
    private String each_following;
    private String img;
    private String name;
    private String obj_id;
    private String obj_type;
    private String url;
    private String v;
    private HashMap<String, String> event_params;

    public String getDesc() {
        return desc;
    }

    public String getEach_following() {
        return each_following;
    }

    /**
     * Stores the value as given, with no check of its content.
     */
    public void setEach_following(String each_following) {
        this.each_following = each_following;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getObj_id() {
        return obj_id;
    }

    public String getObj_type() {
        return obj_type;
    }

    public String getUrl() {
        return url;
    }

    public String getV() {
        return v;
    }

    /**
     * Returns the map field itself, not a copy.
     */
    public HashMap<String, String> getEvent_params() {
        return event_params;
    }
}
