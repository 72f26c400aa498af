/*
 * State for one upload entry: a FileUploadState, a PostingAndNoteImage slot and a
 * PostingAndNoteVideo slot, an int progress and a video flag. All are set and read through plain
 * accessors, and no accessor checks one field against another.
 */
package com.module.my.model.bean;

public class PostingAndNoteUpload {

    private FileUploadState fileUploadState;
    private PostingAndNoteImage postingAndNoteImage;
    private PostingAndNoteVideo postingAndNoteVideo;
    /**
     * No range is enforced: any int passed to setProgress is stored as given, and the value starts
     * at 0.
     */
    private int progress;
    /**
     * Stored independently of the image and video fields; the class does not check that this flag
     * agrees with which of them is filled.
     */
    private boolean video;

    public FileUploadState getFileUploadState() {
        return fileUploadState;
    }

    public void setFileUploadState(FileUploadState fileUploadState) {
        this.fileUploadState = fileUploadState;
    }

    public PostingAndNoteImage getPostingAndNoteImage() {
        return postingAndNoteImage;
    }

    public void setPostingAndNoteImage(PostingAndNoteImage postingAndNoteImage) {
        this.postingAndNoteImage = postingAndNoteImage;
    }

    public PostingAndNoteVideo getPostingAndNoteVideo() {
        return postingAndNoteVideo;
    }

    public void setPostingAndNoteVideo(PostingAndNoteVideo postingAndNoteVideo) {
        this.postingAndNoteVideo = postingAndNoteVideo;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    /**
     * Four upload states. fileUploadState starts as null, not NOT_UPLOAD, until a state is set, so
     * a reader must handle null as well.
     */
    public enum FileUploadState {
        NOT_UPLOAD, UPLOADING, UPLOADED_SUCCESSFULLY, UPLOAD_FAILED
    }
}
