/*
 * Holds an image string with its width and height as strings; a caller that needs a ratio must
 * parse both, so "750" and "1000" give 0.75.
 */
package com.nordarel.entity;

public class HotPic {

    private String img;
    private String width;
    private String height;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
