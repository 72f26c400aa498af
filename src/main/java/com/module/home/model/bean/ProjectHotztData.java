/*
 * Read-only img and isnew strings; isnew is text, not a boolean, and with no setters both stay
 * null unless filled reflectively.
 */
package com.module.home.model.bean;

public class ProjectHotztData {

    private String img;
    private String isnew;

    public String getImg() {
        return img;
    }

    public String getIsnew() {
        return isnew;
    }
}
