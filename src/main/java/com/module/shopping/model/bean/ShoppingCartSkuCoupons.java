/*
 * Holds a title, a url and the list of CartSkuCouponsData; getData returns the list itself, or
 * null if it was never set.
 */
package com.module.shopping.model.bean;

import java.util.List;

public class ShoppingCartSkuCoupons {

    private String title;
    private String url;
    private List<CartSkuCouponsData> data;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public List<CartSkuCouponsData> getData() {
        return data;
    }
}
