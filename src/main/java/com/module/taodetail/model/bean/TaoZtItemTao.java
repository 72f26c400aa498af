/*
 * Describes one entry listed inside a TaoZtItem: an image, a title, two prices, an id and
 * event_params. All values, prices included, are strings, so any arithmetic on them needs parsing
 * first.
 */
package com.module.taodetail.model.bean;

import java.util.HashMap;

public class TaoZtItemTao {

    private String img;
    private String title;
    /**
     * price_discount and member_price are kept as separate strings; the class neither compares
     * them nor checks that they hold numbers.
     */
    private String price_discount;
    private String member_price;
    private String _id;
    private HashMap<String, String> event_params;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    /**
     * The accessor names follow the field _id directly, giving get_id and set_id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }
}
