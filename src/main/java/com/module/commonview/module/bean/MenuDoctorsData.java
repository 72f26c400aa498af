/*
 * Plain holder of six strings (img, title, office, desc, doctors_good_board and app_url), each
 * with one getter and setter and no logic. MessageBean.DataBean uses it as the element type of its
 * menuDoctorsData list.
 */
package com.module.commonview.module.bean;

public class MenuDoctorsData {

    private String img;
    private String title;
    private String office;
    private String desc;
    private String doctors_good_board;
    private String app_url;

    /**
     * Every getter returns null until its setter has run, since no field here is initialised.
     */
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

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDoctors_good_board() {
        return doctors_good_board;
    }

    public void setDoctors_good_board(String doctors_good_board) {
        this.doctors_good_board = doctors_good_board;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }
}
