/*
 * Flags whether a button is for video and picks its label from that flag. The video label is used
 * when the flag is set, and the picture label otherwise, which is also the default.
 */
package com.module.my.model.bean;

public class PostingAndNoteButton {
    private boolean isVideoButton = false;

    public boolean isVideoButton() {
        return isVideoButton;
    }

    public void setVideoButton(boolean videoButton) {
        isVideoButton = videoButton;
    }

    public String getContent() {
        if (isVideoButton) {
            return "添加视频";
        } else {
            return "添加图片";
        }
    }
}
