/*
 * Read-only reminder with show_title, show_button_title and show_type strings and an event_params
 * map of string pairs.
 */
package com.module.my.model.bean;

import java.util.HashMap;

public class RecoveryReminder {

    /**
     * getEvent_params returns this map itself, so changes a caller makes to it show up here.
     */
    private HashMap<String, String> event_params;
    private String show_button_title;
    private String show_title;
    private String show_type;

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getShow_button_title() {
        return show_button_title;
    }

    public String getShow_title() {
        return show_title;
    }

    public String getShow_type() {
        return show_type;
    }
}
