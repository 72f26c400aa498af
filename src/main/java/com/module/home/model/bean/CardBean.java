/*
 * Holds a description, image, title and a check-in value for a card; isCheckin is kept as a String
 * rather than a boolean, so it is read as text.
 */
package com.module.home.model.bean;

public class CardBean {

    private String desc;
    private String img;
    private String isCheckin;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getIsCheckin() {
        return isCheckin;
    }

    public String getTitle() {
        return title;
    }
}
