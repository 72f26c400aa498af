/*
 * Holds one search item's link, name, share title, share URL, type and _id as strings. Only
 * getters are shown, so nothing in the class itself sets these fields.
 */
package com.module.home.model.bean;

public class BaikeSearchItemData {

    private String link;
    private String name;
    private String sharetitle;
    private String shareurl;
    private String type;
    private String _id;

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getType() {
        return type;
    }

    public String get_id() {
        return _id;
    }
}
