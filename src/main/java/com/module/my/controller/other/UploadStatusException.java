/*
 * Checked exception whose text is kept in msg as well, so getMsg and getMessage return the same
 * string.
 */
package com.module.my.controller.other;

/**
 * 上传列表里找不到要的图片、视频或状态时抛出，msg 说明找的是什么
 */
public class UploadStatusException extends Exception {

    private final String msg;

    public UploadStatusException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
