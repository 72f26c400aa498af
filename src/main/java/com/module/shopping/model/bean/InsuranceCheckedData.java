/*
 * Carries a taoid string, a float price and an int hosPos, all settable; the numeric fields read 0
 * until set.
 */
package com.module.shopping.model.bean;

public class InsuranceCheckedData {

    private String taoid;
    private float price;
    private int hosPos;

    public String getTaoid() {
        return taoid;
    }

    public void setTaoid(String taoid) {
        this.taoid = taoid;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getHosPos() {
        return hosPos;
    }

    public void setHosPos(int hosPos) {
        this.hosPos = hosPos;
    }
}
