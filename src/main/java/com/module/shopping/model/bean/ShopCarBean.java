/*
 * Pairs a ShopCarCounpos with a tao_list of ShoppingCartData; both are read-only.
 */
package com.module.shopping.model.bean;

import java.util.List;

public class ShopCarBean {

    private ShopCarCounpos coupons;
    private List<ShoppingCartData> tao_list;

    public ShopCarCounpos getCoupons() {
        return coupons;
    }

    public List<ShoppingCartData> getTao_list() {
        return tao_list;
    }
}
