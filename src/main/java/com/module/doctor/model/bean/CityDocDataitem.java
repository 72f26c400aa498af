/*
 * City entry with a display name and a map of event parameters; there are only getters, so nothing
 * in this class sets the fields.
 */
package com.module.doctor.model.bean;

import java.util.HashMap;

public class CityDocDataitem {

    private HashMap<String, String> event_params;
    private String name;

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getName() {
        return name;
    }
}
