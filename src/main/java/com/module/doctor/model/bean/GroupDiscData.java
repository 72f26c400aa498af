/*
 * Holds a category name, picture URL and _id, all strings; the getter for _id is get_id, following
 * the field name.
 */
package com.module.doctor.model.bean;

public class GroupDiscData {

    private String cate_name;
    private String pic_url;
    private String _id;

    public String getCate_name() {
        return cate_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String get_id() {
        return _id;
    }
}
