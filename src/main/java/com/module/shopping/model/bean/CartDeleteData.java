/*
 * Carries three id strings, cart_id, hos_id and sku_id, each with a getter and setter; any of them
 * is null until set.
 */
package com.module.shopping.model.bean;

public class CartDeleteData {

    private String cart_id;
    private String hos_id;
    private String sku_id;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getHos_id() {
        return hos_id;
    }

    public void setHos_id(String hos_id) {
        this.hos_id = hos_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }
}
