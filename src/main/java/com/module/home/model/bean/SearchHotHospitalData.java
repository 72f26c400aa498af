/*
 * Read-only img, title and url for a hot hospital entry; with no setters they stay null unless
 * filled reflectively.
 */
package com.module.home.model.bean;

public class SearchHotHospitalData {

    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
