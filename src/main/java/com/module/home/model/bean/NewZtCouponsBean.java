/*
 * Holds a coupon title, amount and lowest consumption value, all kept as Strings with read-only
 * getters.
 */
package com.module.home.model.bean;

public class NewZtCouponsBean {

    private String title;
    private String money;
    private String lowest_consumption;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getLowest_consumption() {
        return lowest_consumption;
    }
}
