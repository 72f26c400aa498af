/*
 * Holds one read-only cart_number string, kept as text rather than a number.
 */
package com.module.shopping.model.bean;

public class CartSkuNumberData {

    private String cart_number;

    public String getCart_number() {
        return cart_number;
    }
}
