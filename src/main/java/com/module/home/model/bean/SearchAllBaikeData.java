/*
 * Read-only search text: title, desc, linktitle and url. There are no setters, so every field
 * stays null unless set reflectively.
 */
package com.module.home.model.bean;

public class SearchAllBaikeData {

    private String desc;
    private String linktitle;
    private String title;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getLinktitle() {
        return linktitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
