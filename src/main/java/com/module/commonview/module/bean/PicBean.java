/*
 * Plain holder of one image string; unlike Pic it has no Parcelable support.
 */
package com.module.commonview.module.bean;

public class PicBean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
