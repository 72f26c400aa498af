/*
 * Holds one string, folowing, with a getter and setter that store it as given.
 */
package com.module.commonview.module.bean;

public class IsFocuData {

    private String folowing;

    public String getFolowing() {
        return folowing;
    }

    public void setFolowing(String folowing) {
        this.folowing = folowing;
    }
}
