/*
 * Image size and address that can only be written here: width, height and img have setters but no
 * getters.
 */
package com.module.my.model.bean;

public class PostingUploadImage {

    private int width;
    private int height;
    private String img;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
