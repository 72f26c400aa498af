/*
 * Holds one past search word behind a getter and a setter.
 */
package com.module.community.model.bean;

public class HistorySearchWords {

    private String hwords;

    public String getHwords() {
        return hwords;
    }

    public void setHwords(String hwords) {
        this.hwords = hwords;
    }
}
