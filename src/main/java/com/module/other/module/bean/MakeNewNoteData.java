/*
 * Carries only a title string, which is null until setTitle is called.
 */
package com.module.other.module.bean;

public class MakeNewNoteData {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
