/*
 * Holds one hos group: hos_id, hos_name and url, the group's ShoppingCartSkuCoupons and its list
 * of ShoppingCartSkuData.
 */
package com.module.shopping.model.bean;

import java.util.List;

public class ShoppingCartData {

    private String hos_id;
    private String hos_name;
    private String url;
    /**
     * Holds CartSkuCouponsData, the type CouponsRank compares by lowest_consumption.
     */
    private ShoppingCartSkuCoupons coupons;
    private List<ShoppingCartSkuData> data;

    public String getHos_id() {
        return hos_id;
    }

    public String getHos_name() {
        return hos_name;
    }

    public String getUrl() {
        return url;
    }

    public ShoppingCartSkuCoupons getCoupons() {
        return coupons;
    }

    public List<ShoppingCartSkuData> getData() {
        return data;
    }
}
