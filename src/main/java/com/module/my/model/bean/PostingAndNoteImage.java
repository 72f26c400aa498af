/*
 * Mutable image entry joining an imgPath string, the PostingUploadImage set through setImgUrlData,
 * and a cover flag that defaults to false.
 */
package com.module.my.model.bean;

public class PostingAndNoteImage {

    private String imgPath;
    /**
     * Null until setImgUrlData is called.
     */
    private PostingUploadImage imgUrlData;
    private boolean cover;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public PostingUploadImage getImgUrlData() {
        return imgUrlData;
    }

    public void setImgUrlData(PostingUploadImage imgUrlData) {
        this.imgUrlData = imgUrlData;
    }

    public boolean isCover() {
        return cover;
    }

    public void setCover(boolean cover) {
        this.cover = cover;
    }
}
