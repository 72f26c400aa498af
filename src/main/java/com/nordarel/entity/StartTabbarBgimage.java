/*
 * Holds one image string, img, with a plain getter and setter.
 */
package com.nordarel.entity;

public class StartTabbarBgimage {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
