/*
 * Carries cart_id and flag strings and three ints, hosPos, skuPos and value, all mutable through
 * setters.
 */
package com.module.shopping.model.bean;

public class CartNumberData {

    private String cart_id;
    private String flag;
    /**
     * The int fields start at 0, so an unset position or value cannot be told apart from an
     * explicit 0.
     */
    private int hosPos;
    private int skuPos;
    private int value;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getHosPos() {
        return hosPos;
    }

    public void setHosPos(int hosPos) {
        this.hosPos = hosPos;
    }

    public int getSkuPos() {
        return skuPos;
    }

    public void setSkuPos(int skuPos) {
        this.skuPos = skuPos;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
