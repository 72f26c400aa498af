/*
 * Read-only item holding a title, an _id and a share title and URL as strings; with no setters,
 * each stays null unless filled reflectively.
 */
package com.module.my.model.bean;

public class BaikeItemData {

    private String sharetitle;
    private String shareurl;
    private String title;
    private String _id;

    public String getSharetitle() {
        return sharetitle;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getTitle() {
        return title;
    }

    public String get_id() {
        return _id;
    }
}
