/*
 * Holds a post's url, image, title, user image and user name, plus a map of event parameters.
 */
package com.module.commonview.module.bean;

import java.util.HashMap;

public class DiaryOtherPostBean {

    private String url;
    private HashMap<String, String> event_params;
    /**
     * img, title, user_img and user_name have getters but no setters, so no method in this class
     * assigns them.
     */
    private String img;
    private String title;
    private String user_img;
    private String user_name;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }
}
