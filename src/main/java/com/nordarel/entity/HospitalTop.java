/*
 * Holds a desc, a level, a link and event_params as strings and a string map.
 */
package com.nordarel.entity;

import java.util.HashMap;

public class HospitalTop {

    private String desc;
    /**
     * level is a String here, unlike DocTopRank's int level, so values cannot move between the two
     * without conversion.
     */
    private String level;
    private HashMap<String, String> event_params;
    private String link;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
