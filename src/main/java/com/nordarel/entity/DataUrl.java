/*
 * Wraps a single url string with a getter and a setter.
 */
package com.nordarel.entity;

public class DataUrl {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
