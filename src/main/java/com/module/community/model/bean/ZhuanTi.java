/*
 * Read-only holder for five strings. It has no setters and no constructor, so its private fields
 * can only be filled by reflection, as a JSON parser does.
 */
package com.module.community.model.bean;

public class ZhuanTi {

    private String _id;
    private String title;
    private String img;
    private String link;
    private String type;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}
