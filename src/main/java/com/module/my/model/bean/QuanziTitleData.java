/*
 * Read-only set of ten strings: id, top_id, title, desc and img, plus share_title, share_content,
 * share_url and two image strings, share_wbimg and share_wximg. No member assigns a field, so each
 * getter returns null unless the value was filled from outside the class's own code.
 */
package com.module.my.model.bean;

public class QuanziTitleData {

    private String desc;
    private String id;
    private String img;
    private String share_content;
    private String share_title;
    private String share_url;
    private String share_wbimg;
    private String share_wximg;
    private String title;
    private String top_id;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_wbimg() {
        return share_wbimg;
    }

    public String getShare_wximg() {
        return share_wximg;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_id() {
        return top_id;
    }
}
