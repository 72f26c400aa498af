/*
 * Read-only holder of money, lowest_consumption, search_title and search_url strings.
 */
package com.module.shopping.model.bean;

public class CartSkuCouponsData {

    private String money;
    /**
     * CouponsRank parses this with Float.parseFloat, so a null or non-numeric value throws while
     * sorting.
     */
    private String lowest_consumption;
    private String search_title;
    private String search_url;

    public String getMoney() {
        return money;
    }

    public String getLowest_consumption() {
        return lowest_consumption;
    }

    public String getSearch_title() {
        return search_title;
    }

    public String getSearch_url() {
        return search_url;
    }
}
