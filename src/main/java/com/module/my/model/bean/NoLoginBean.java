/*
 * Read-only pair of img and user_id strings with no setters.
 */
package com.module.my.model.bean;

public class NoLoginBean {

    private String img;
    private String user_id;

    public String getImg() {
        return img;
    }

    public String getUser_id() {
        return user_id;
    }
}
