package com.module.commonview.module.bean;

public class PhotoBrowsListPic {

    private String is_video;

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }
}
