/*
 * Holds one float money value, which stays 0 until it is filled from outside.
 */
package com.module.my.model.bean;

public class YouHuiCoupons {

    private float money;

    public float getMoney() {
        return money;
    }
}
