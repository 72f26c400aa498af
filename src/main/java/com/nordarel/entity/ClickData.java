/*
 * Wraps only event_params, a string-to-string map that is stored and returned by reference, with
 * no copy.
 */
package com.nordarel.entity;

import java.util.HashMap;

public class ClickData {

    private HashMap<String, String> event_params;

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }
}
