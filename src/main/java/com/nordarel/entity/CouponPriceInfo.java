/*
 * Pairs a coupon_type number with a Coupons object, a coupon price string and an explanation
 * string.
 */
package com.nordarel.entity;

public class CouponPriceInfo {

    /**
     * coupon_type is a primitive int, so it reads 0 when never set; its values carry no meaning
     * inside this class.
     */
    private int coupon_type;
    private Coupons coupons;
    private String couponPrice;
    private String coupon_explain;

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public Coupons getCoupons() {
        return coupons;
    }

    public void setCoupons(Coupons coupons) {
        this.coupons = coupons;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCoupon_explain() {
        return coupon_explain;
    }

    public void setCoupon_explain(String coupon_explain) {
        this.coupon_explain = coupon_explain;
    }
}
