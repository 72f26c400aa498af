/*
 * Serializable holder for one picture with is_video, img and video_url strings. Only is_video has
 * a setter, so the other two can only be read through its methods.
 */
package com.module.commonview.module.bean;

import java.io.Serializable;

public class PhotoBrowsListPic implements Serializable {

    private String is_video;
    private String img;
    private String video_url;

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getImg() {
        return img;
    }

    public String getVideo_url() {
        return video_url;
    }
}
