/*
 * Holds an image reference and a URL, read through two getters.
 */
package com.module.home.model.bean;

public class BannerData {

    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
