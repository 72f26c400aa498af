/*
 * Holds three strings, an image, a name and a description, each with a getter and setter and no
 * checks; all three stay null until set.
 */
package com.module.commonview.module.bean;

public class PermsissionData {

    private String img;
    private String name;
    private String desc;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
