/*
 * Mutable entry with a title, an id, an event parameter map and a selected flag. It has the same
 * shape as SearchResultBoard without the post and image fields.
 */
package com.nordarel.entity;

import java.util.HashMap;

public class SearchResultMethod {

    private String title;
    private String id;
    private HashMap<String, String> event_params;
    /**
     * Defaults to false, while the map above defaults to null, so callers must null-check the map
     * before reading it.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
