/*
 * Holds one complaint option as an id, a name and an is_select flag, each reached through a plain
 * getter and setter with no checks.
 */
package com.module.commonview.module.bean;

public class ComplaintOption {

    private String id;
    private String name;
    /**
     * Defaults to false until set, and the getter keeps the field's name, so it reads isIs_select.
     */
    private boolean is_select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
