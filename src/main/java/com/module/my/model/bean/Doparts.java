/*
 * checked is a String, not a boolean, so callers compare its text; all three fields are read-only.
 */
package com.module.my.model.bean;

public class Doparts {

    private String checked;
    private String id;
    private String name;

    public String getChecked() {
        return checked;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
