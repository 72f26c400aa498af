/*
 * Plain holder for a board entry's title and id, both kept as strings and read or changed only
 * through the accessors.
 */
package com.module.taodetail.model.bean;

public class TaoBoardItem {

    private String title;
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
