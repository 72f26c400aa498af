package com.module.shopping.model.bean;

import java.util.Comparator;

/**
 * Orders balance (尾款) coupons by amount, largest first: the first one is the default pick.
 */
public class WkCouponsRank implements Comparator<YouHuiCoupons> {

    @Override
    public int compare(YouHuiCoupons left, YouHuiCoupons right) {
        // The arguments are swapped to give descending order. A null or non-numeric money throws
        // while sorting.
        return Float.compare(Float.parseFloat(right.getMoney()), Float.parseFloat(left.getMoney()));
    }
}
