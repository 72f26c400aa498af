/*
 * Holds a hosPos index, one YouHuiCoupons and a wk_coupons list of them, all replaceable through
 * setters.
 */
package com.module.shopping.model.bean;

import java.util.ArrayList;

public class BalancePaymentData {

    /**
     * As an int it reads 0 until set, the same as an explicit 0.
     */
    private int hosPos;
    private YouHuiCoupons coupons;
    private ArrayList<YouHuiCoupons> wk_coupons;

    public int getHosPos() {
        return hosPos;
    }

    public void setHosPos(int hosPos) {
        this.hosPos = hosPos;
    }

    public YouHuiCoupons getCoupons() {
        return coupons;
    }

    public void setCoupons(YouHuiCoupons coupons) {
        this.coupons = coupons;
    }

    public ArrayList<YouHuiCoupons> getWk_coupons() {
        return wk_coupons;
    }

    public void setWk_coupons(ArrayList<YouHuiCoupons> wk_coupons) {
        this.wk_coupons = wk_coupons;
    }
}
