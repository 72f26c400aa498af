/*
 * Read-only picture entry of three strings, img, pic_id and weight; weight is kept as text rather
 * than a number.
 */
package com.module.my.model.bean;

public class PostInfoPic {

    private String img;
    private String pic_id;
    private String weight;

    public String getImg() {
        return img;
    }

    public String getPic_id() {
        return pic_id;
    }

    public String getWeight() {
        return weight;
    }
}
