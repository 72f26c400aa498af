package com.module.shopping.model.bean;

import java.util.Comparator;

/**
 * Orders a hospital's cart coupons by threshold (lowest_consumption), highest first, so the first
 * threshold the selected price reaches is the best coupon earned and the one before it is the next tier.
 */
public class CouponsRank implements Comparator<CartSkuCouponsData> {

    @Override
    public int compare(CartSkuCouponsData left, CartSkuCouponsData right) {
        // right is compared before left to sort highest first. Thresholds "100", "300", "200" sort
        // as 300, 200, 100. A null or non-numeric threshold throws during the sort.
        return Float.compare(Float.parseFloat(right.getLowest_consumption()), Float.parseFloat(left.getLowest_consumption()));
    }
}
