package com.module.shopping.model.bean;

import java.util.Comparator;

/**
 * Orders deposit coupons by amount, largest first: the first one is the default pick.
 */
public class DingjinCouponsRank implements Comparator<YouHuiCoupons> {

    @Override
    public int compare(YouHuiCoupons left, YouHuiCoupons right) {
        // right is compared before left to sort largest first. Money "20", "50" sorts as 50, 20. A
        // null or non-numeric money throws.
        return Float.compare(Float.parseFloat(right.getMoney()), Float.parseFloat(left.getMoney()));
    }
}
