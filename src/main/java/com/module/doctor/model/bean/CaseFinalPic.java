/*
 * Holds one case image URL; Serializable so a list of them can travel in an Intent extra.
 */
package com.module.doctor.model.bean;

import java.io.Serializable;

public class CaseFinalPic implements Serializable {

    private String img;

    public CaseFinalPic(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
