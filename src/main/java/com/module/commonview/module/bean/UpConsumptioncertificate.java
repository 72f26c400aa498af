/*
 * Pairs an img string with a jumpUrl string. Both stay null until their setters are called.
 */
package com.module.commonview.module.bean;

public class UpConsumptioncertificate {

    private String img;
    private String jumpUrl;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
