/*
 * Read-only id and name; with no setters, the fields are filled only reflectively or stay null.
 */
package com.module.home.model.bean;

public class ProjectDetailsTag {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
