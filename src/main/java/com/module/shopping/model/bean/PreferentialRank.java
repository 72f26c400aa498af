package com.module.shopping.model.bean;

import java.util.Comparator;

/**
 * Orders the cart's deposit offers by amount, largest first: the first one is shown and applied.
 */
public class PreferentialRank implements Comparator<ShoppingCartPreferentialData> {

    @Override
    public int compare(ShoppingCartPreferentialData left, ShoppingCartPreferentialData right) {
        // right is compared before left to sort largest first. Money "10", "30" sorts as 30, 10. A
        // null or non-numeric money throws.
        return Float.compare(Float.parseFloat(right.getMoney()), Float.parseFloat(left.getMoney()));
    }
}
