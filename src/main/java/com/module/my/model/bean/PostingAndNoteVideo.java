/*
 * Mutable video entry holding a PostingVideoCover, a duration, a path string, a WriteVideoResult
 * and a thumbnail Uri, each set independently through its own setter.
 */
package com.module.my.model.bean;

import android.net.Uri;

import com.nordarel.entity.WriteVideoResult;

public class PostingAndNoteVideo {

    private PostingVideoCover videoCover;
    /**
     * A long that starts at 0; the class does not fix its unit.
     */
    private long videoDuration;
    private String videoPath;
    private WriteVideoResult writeVideoResult;
    /**
     * Has a setter but no getter, so the stored Uri cannot be read back through this class.
     */
    private Uri videoThumbnail;

    public PostingVideoCover getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(PostingVideoCover videoCover) {
        this.videoCover = videoCover;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public WriteVideoResult getWriteVideoResult() {
        return writeVideoResult;
    }

    public void setWriteVideoResult(WriteVideoResult writeVideoResult) {
        this.writeVideoResult = writeVideoResult;
    }

    public void setVideoThumbnail(Uri videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }
}
