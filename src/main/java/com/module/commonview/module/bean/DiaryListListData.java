/*
 * Holds one diary entry: its pictures, its text, ids, and several counters and flags kept as
 * strings, each through a plain getter and setter with no checks. Unlike DiaryListData, which
 * holds a list of these, this class is not Parcelable.
 */
package com.module.commonview.module.bean;

import java.util.List;

public class DiaryListListData {

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<DiaryListListPic> pic;
    /**
     * agree_num and is_agree are Strings, so counts and flags are not parsed or checked here.
     */
    private String agree_num;
    private String is_agree;
    private String day;
    private String cycle;
    private String day_title;
    private String diary_number;
    private String content;
    private String id;
    /**
     * have_pic is a separate String and is not derived from pic, so the class does not keep the
     * two in step.
     */
    private String have_pic;
    private String user_id;

    public List<DiaryListListPic> getPic() {
        return pic;
    }

    public void setPic(List<DiaryListListPic> pic) {
        this.pic = pic;
    }

    public String getAgree_num() {
        return agree_num;
    }

    public void setAgree_num(String agree_num) {
        this.agree_num = agree_num;
    }

    public String getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(String is_agree) {
        this.is_agree = is_agree;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getDay_title() {
        return day_title;
    }

    public void setDay_title(String day_title) {
        this.day_title = day_title;
    }

    public String getDiary_number() {
        return diary_number;
    }

    public void setDiary_number(String diary_number) {
        this.diary_number = diary_number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHave_pic() {
        return have_pic;
    }

    public void setHave_pic(String have_pic) {
        this.have_pic = have_pic;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
