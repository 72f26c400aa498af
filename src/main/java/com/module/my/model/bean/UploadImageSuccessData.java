/*
 * Image result whose continuous flag is fixed at construction, while width, height and imageUrl
 * are filled later through setters.
 */
package com.module.my.model.bean;

public class UploadImageSuccessData {

    private int height;
    private String imageUrl;
    private int width;
    private boolean continuous;

    /**
     * This is the only constructor, and continuous has no setter, so the flag cannot change after
     * this call; width and height start at 0 and imageUrl at null.
     */
    public UploadImageSuccessData(boolean continuous) {
        this.continuous = continuous;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isContinuous() {
        return continuous;
    }
}
