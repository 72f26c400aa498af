/*
 * Holds one browsed item: an id, title, discount price, image and member price as strings, plus a
 * map of event parameters. Nothing is validated or copied.
 */
package com.nordarel.entity;

import java.util.HashMap;

public class UserBrowseTao {

    private String id;
    /**
     * The setter stores the caller's HashMap itself and the getter returns it, so changes made on
     * either side are seen by the other.
     */
    private HashMap<String, String> event_params;
    private String title;
    private String price_discount;
    private String img;
    private String member_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }
}
