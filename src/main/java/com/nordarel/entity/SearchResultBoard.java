/*
 * Mutable row for a search board entry: an id, a title, a post name and value, an image pair, a
 * map of event parameters and a boolean selected flag. Every getter returns the stored reference,
 * so changing a returned map or ImageBean also changes this object.
 */
package com.nordarel.entity;

import java.util.HashMap;

public class SearchResultBoard {

    private String id;
    /**
     * Starts false when the object is created, and only setSelected changes it.
     */
    private boolean selected;
    /**
     * postName and postVal are set separately, and nothing here keeps them consistent with each
     * other.
     */
    private String postName;
    private String postVal;
    private ImageBean image;
    private String title;
    /**
     * Null until setEvent_params is called; the setter stores the caller's map itself rather than
     * a copy.
     */
    private HashMap<String, String> event_params;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostVal() {
        return postVal;
    }

    public void setPostVal(String postVal) {
        this.postVal = postVal;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public static class ImageBean {

        private String before;
        private String after;

        public String getBefore() {
            return before;
        }

        public void setBefore(String before) {
            this.before = before;
        }

        public String getAfter() {
            return after;
        }

        public void setAfter(String after) {
            this.after = after;
        }
    }
}
