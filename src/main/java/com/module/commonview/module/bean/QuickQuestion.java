/*
 * Holds one show_content string, which stays null until its setter is called.
 */
package com.module.commonview.module.bean;

public class QuickQuestion {

    private String show_content;

    public String getShow_content() {
        return show_content;
    }

    public void setShow_content(String show_content) {
        this.show_content = show_content;
    }
}
