/*
 * Holds a show time, title and URL; showTime is stored as a String, not a number.
 */
package com.module.home.model.bean;

public class HomeButtomFloat {

    private String showTime;
    private String title;
    private String url;

    public String getShowTime() {
        return showTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
