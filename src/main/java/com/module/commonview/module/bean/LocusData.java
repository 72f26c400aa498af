/*
 * Plain holder for one item's display data: a ComparedImg plus eight strings (title, app_url, img,
 * address, msg_title, price, sku_order_num, member_price). It has no constructor, parsing or
 * Parcelable support. Each setter stores its argument as is, and each getter returns it unchanged.
 */
package com.module.commonview.module.bean;

public class LocusData {

    /**
     * compared_img is the only non-String field; it is returned by reference, and it is null until
     * setCompared_img runs.
     */
    private ComparedImg compared_img;
    private String title;
    private String app_url;
    private String img;
    private String address;
    private String msg_title;
    private String price;
    /**
     * sku_order_num, price and member_price are text, so a value such as "12" must be parsed
     * before any arithmetic, and each may be null when unset.
     */
    private String sku_order_num;
    private String member_price;

    public ComparedImg getCompared_img() {
        return compared_img;
    }

    public void setCompared_img(ComparedImg compared_img) {
        this.compared_img = compared_img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSku_order_num() {
        return sku_order_num;
    }

    public void setSku_order_num(String sku_order_num) {
        this.sku_order_num = sku_order_num;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }
}
