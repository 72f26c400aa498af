/*
 * Mutable holder of three strings, desc, replace and title, each read and written through its own
 * getter and setter; TaoDetailBean keeps a list of these.
 */
package com.nordarel.entity;

public class RepaymentBean {

    private String desc;
    private String replace;
    private String title;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getReplace() {
        return replace;
    }

    public void setReplace(String replace) {
        this.replace = replace;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
