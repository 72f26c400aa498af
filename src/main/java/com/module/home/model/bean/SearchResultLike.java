/*
 * Read-only name and String-to-String event parameters; with no setters they stay null unless
 * filled reflectively.
 */
package com.module.home.model.bean;

import java.util.HashMap;

public class SearchResultLike {

    private HashMap<String, String> event_params;
    private String name;

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getName() {
        return name;
    }
}
