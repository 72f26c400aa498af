/*
 * Holds a version string and a URL; nothing here compares versions or checks the URL.
 */
package com.nordarel.entity;

public class VersionJCData {

    private String ver;
    private String url;

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
