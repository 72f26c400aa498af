/*
 * Holds the data for one tag entry: an image, a title, three id levels (one_id, two_id, three_id),
 * homeSource, isAll, level, channel_title, medthod and event_params, a map of string pairs. It has
 * no logic of its own; every field starts null and holds whatever its setter last received.
 */
package com.module.taodetail.model.bean;

import java.util.HashMap;

public class TaoTagItem {

    private String img;
    private String title;
    private String one_id;
    private String two_id;
    private String three_id;
    private String homeSource;
    /**
     * isAll is a String rather than a boolean, so callers compare its text instead of testing it
     * as a flag.
     */
    private String isAll;
    /**
     * The setter stores the map reference as given and the getter returns that same map, so
     * changes a caller makes to it show up in this item.
     */
    private HashMap<String, String> event_params;
    private String level;
    private String channel_title;
    private String medthod;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOne_id() {
        return one_id;
    }

    public void setOne_id(String one_id) {
        this.one_id = one_id;
    }

    public String getTwo_id() {
        return two_id;
    }

    public void setTwo_id(String two_id) {
        this.two_id = two_id;
    }

    public String getThree_id() {
        return three_id;
    }

    public void setThree_id(String three_id) {
        this.three_id = three_id;
    }

    public String getHomeSource() {
        return homeSource;
    }

    public void setHomeSource(String homeSource) {
        this.homeSource = homeSource;
    }

    public String getIsAll() {
        return isAll;
    }

    public void setIsAll(String isAll) {
        this.isAll = isAll;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getChannel_title() {
        return channel_title;
    }

    public void setChannel_title(String channel_title) {
        this.channel_title = channel_title;
    }

    public String getMedthod() {
        return medthod;
    }

    public void setMedthod(String medthod) {
        this.medthod = medthod;
    }
}
