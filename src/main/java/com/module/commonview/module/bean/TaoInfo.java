/*
 * Holds four strings for one item: list_cover_image, title, price_discount and id. TaoDataBean in
 * PostoperativeRecoverBean has these same four fields plus others, so one can be filled from the
 * other field by field.
 */
package com.module.commonview.module.bean;

public class TaoInfo {

    private String list_cover_image;
    private String title;
    private String price_discount;
    private String id;

    public String getList_cover_image() {
        return list_cover_image;
    }

    public void setList_cover_image(String list_cover_image) {
        this.list_cover_image = list_cover_image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(String price_discount) {
        this.price_discount = price_discount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
