/*
 * Wraps a single image value, exposed through one read-only getter.
 */
package com.module.home.model.bean;

public class HomeActivityImgData {

    private String img;

    public String getImg() {
        return img;
    }
}
