/*
 * Holds one picture entry as an image string and an is_video string, both plain properties.
 */
package com.module.commonview.module.bean;

public class DiaryListListPic {

    private String img;
    private String is_video;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }
}
