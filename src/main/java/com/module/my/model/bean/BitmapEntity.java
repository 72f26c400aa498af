package com.module.my.model.bean;

public class BitmapEntity {

    private long duration;
    private String path;

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }
}
