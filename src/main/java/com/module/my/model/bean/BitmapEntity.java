/*
 * Pairs a file path with a long duration. Duration starts at 0 and path at null until the setters
 * run, and neither setter checks its input.
 */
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

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
