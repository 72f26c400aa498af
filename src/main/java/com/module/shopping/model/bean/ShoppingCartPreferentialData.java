/*
 * Read-only money, lowest_consumption and end_time strings for one entry of the list that
 * ShoppingCartPreferentialApi parses.
 */
package com.module.shopping.model.bean;

public class ShoppingCartPreferentialData {

    /**
     * PreferentialRank parses this as a float.
     */
    private String money;
    private String lowest_consumption;
    private String end_time;

    public String getMoney() {
        return money;
    }

    public String getLowest_consumption() {
        return lowest_consumption;
    }

    public String getEnd_time() {
        return end_time;
    }
}
