/*
 * Mutable holder pairing a PostingAndNoteButton, a PostingAndNoteUpload and a boolean button flag,
 * each with its own getter and setter and no checks between them.
 */
package com.module.my.model.bean;

public class PostingAndNoteData {

    private PostingAndNoteButton postingAndNoteButton;
    private PostingAndNoteUpload postingAndNoteUpload;
    /**
     * Starts as false until setButton is called, while the two object fields start as null.
     */
    private boolean button;

    public PostingAndNoteButton getPostingAndNoteButton() {
        return postingAndNoteButton;
    }

    public void setPostingAndNoteButton(PostingAndNoteButton postingAndNoteButton) {
        this.postingAndNoteButton = postingAndNoteButton;
    }

    public PostingAndNoteUpload getPostingAndNoteUpload() {
        return postingAndNoteUpload;
    }

    public void setPostingAndNoteUpload(PostingAndNoteUpload postingAndNoteUpload) {
        this.postingAndNoteUpload = postingAndNoteUpload;
    }

    public boolean isButton() {
        return button;
    }

    public void setButton(boolean button) {
        this.button = button;
    }
}
