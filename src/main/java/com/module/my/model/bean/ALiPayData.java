/*
 * Holds one payInfo string; with no setter or constructor it stays null unless filled
 * reflectively.
 */
package com.module.my.model.bean;

public class ALiPayData {

    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
