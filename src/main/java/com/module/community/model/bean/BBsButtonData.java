package com.module.community.model.bean;

/**
 * Carries one moban string, which can be read through a getter but has no setter.
 */
public class BBsButtonData {

    private String moban;

    public String getMoban() {
        return moban;
    }
}
