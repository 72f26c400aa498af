/*
 * Holds the display data for one activity entry: colors, an end time, image, title, URL, event
 * parameters and a list of extra images. All fields are read-only through getters and nothing here
 * assigns them.
 */
package com.module.home.model.bean;

import java.util.HashMap;
import java.util.List;

public class HomeActivityData {

    /**
     * Two separate fields, color_value and colour_value, are both kept and read independently;
     * neither getter falls back to the other.
     */
    private String color_value;
    private String colour_value;
    private String endTime;
    private HashMap<String, String> event_params;
    private String img;
    private String miaosha;
    private List<HomeActivityImgData> recommend_img;
    private String swiper;
    private String title;
    private String url;

    public String getColor_value() {
        return color_value;
    }

    public String getColour_value() {
        return colour_value;
    }

    public String getEndTime() {
        return endTime;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getImg() {
        return img;
    }

    public String getMiaosha() {
        return miaosha;
    }

    public List<HomeActivityImgData> getRecommend_img() {
        return recommend_img;
    }

    public String getSwiper() {
        return swiper;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
