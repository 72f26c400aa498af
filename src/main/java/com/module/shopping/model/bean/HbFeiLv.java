/*
 * Read-only holder of hb_fq_num, hb_fq_percent and explain strings and an event_params map.
 */
package com.module.shopping.model.bean;

import java.util.HashMap;

public class HbFeiLv {

    private String hb_fq_num;
    private String hb_fq_percent;
    private String explain;
    private HashMap<String, String> event_params;

    public String getHb_fq_num() {
        return hb_fq_num;
    }

    public String getHb_fq_percent() {
        return hb_fq_percent;
    }

    public String getExplain() {
        return explain;
    }

    /**
     * Returns the map itself, so changes made through it alter this bean.
     */
    public HashMap<String, String> getEvent_params() {
        return event_params;
    }
}
