/*
 * Holds one content string, set only by the constructor, with no accessor.
 */
package com.module.my.model.bean;

public class ForumTextData {

    private String content;

    public ForumTextData(String content) {
        this.content = content;
    }
}
