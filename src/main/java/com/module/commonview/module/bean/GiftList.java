/*
 * A single title string with a getter and setter; GiftData holds a list of these.
 */
package com.module.commonview.module.bean;

public class GiftList {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
