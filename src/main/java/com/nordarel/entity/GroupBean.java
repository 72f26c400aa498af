/*
 * Holds one group entry: the group user's image and name, a people count, start and end times and
 * the group id, all kept as strings.
 */
package com.nordarel.entity;

public class GroupBean {

    private String group_user_img;
    private String group_user_name;
    /**
     * group_complete_people is a String, so counting with it needs parsing first; the class does
     * no conversion.
     */
    private String group_complete_people;
    /**
     * Start and end times are plain strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String group_start_time;
    private String group_end_time;
    private String group_id;

    public String getGroup_user_img() {
        return group_user_img;
    }

    public void setGroup_user_img(String group_user_img) {
        this.group_user_img = group_user_img;
    }

    public String getGroup_user_name() {
        return group_user_name;
    }

    public void setGroup_user_name(String group_user_name) {
        this.group_user_name = group_user_name;
    }

    public String getGroup_complete_people() {
        return group_complete_people;
    }

    public void setGroup_complete_people(String group_complete_people) {
        this.group_complete_people = group_complete_people;
    }

    public String getGroup_start_time() {
        return group_start_time;
    }

    public void setGroup_start_time(String group_start_time) {
        this.group_start_time = group_start_time;
    }

    public String getGroup_end_time() {
        return group_end_time;
    }

    public void setGroup_end_time(String group_end_time) {
        this.group_end_time = group_end_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
