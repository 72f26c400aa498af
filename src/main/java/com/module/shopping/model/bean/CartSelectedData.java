/*
 * Carries cart_id, hos_id, flag and select strings and an int hosPos, all readable and writable.
 */
package com.module.shopping.model.bean;

public class CartSelectedData {

    private String cart_id;
    private String hos_id;
    private String flag;
    /**
     * This is held as a String, not a boolean, so callers compare text values instead of testing a
     * flag.
     */
    private String select;
    /**
     * Reads 0 until set.
     */
    private int hosPos;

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public int getHosPos() {
        return hosPos;
    }

    public void setHosPos(int hosPos) {
        this.hosPos = hosPos;
    }
}
