/*
 * Holds an id and a title, both exposed read-only through getters.
 */
package com.module.home.model.bean;

public class BoardBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
