/*
 * Cover size and address that can only be written here: height, img and width are set through
 * setters, and the class offers no getters.
 */
package com.module.my.model.bean;

public class PostingVideoCover {

    private int height;
    private String img;
    private int width;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
