/*
 * Holds the result of a video upload: size, MIME type, URL, a cover object and a duration string.
 * It has the same three string fields as WriteVideoResult, plus cover and video_time. Setters
 * store references as given.
 */
package com.nordarel.entity;

import com.module.my.model.bean.PostingVideoCover;

public class UploadVideoJson {

    private String file_size;
    private String mimetype;
    private String url;
    /**
     * Held by reference; null until setCover is called.
     */
    private PostingVideoCover cover;
    private String video_time;

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getMimetype() {
        return mimetype;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PostingVideoCover getCover() {
        return cover;
    }

    public void setCover(PostingVideoCover cover) {
        this.cover = cover;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }
}
