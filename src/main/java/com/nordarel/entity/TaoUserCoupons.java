package com.nordarel.entity;

/**
 * Holds one coupon's amount and end time as strings and its type as an int.
 */
public class TaoUserCoupons {

    private String money;
    /**
     * As a primitive int this defaults to 0 when never set, unlike the string fields, which
     * default to null.
     */
    private int coupons_type;
    private String endtime;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCoupons_type() {
        return coupons_type;
    }

    public void setCoupons_type(int coupons_type) {
        this.coupons_type = coupons_type;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
