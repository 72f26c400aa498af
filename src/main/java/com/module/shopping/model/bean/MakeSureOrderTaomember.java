/*
 * Holds four strings: user_is_member, memberlijian, frist_lijian_price and buy_plus_price.
 */
package com.module.shopping.model.bean;

public class MakeSureOrderTaomember {

    private String user_is_member;
    private String memberlijian;
    private String frist_lijian_price;
    private String buy_plus_price;

    public String getUser_is_member() {
        return user_is_member;
    }

    /**
     * user_is_member is the only field that can change after the bean is filled.
     */
    public void setUser_is_member(String user_is_member) {
        this.user_is_member = user_is_member;
    }

    public String getMemberlijian() {
        return memberlijian;
    }

    public String getFrist_lijian_price() {
        return frist_lijian_price;
    }

    public String getBuy_plus_price() {
        return buy_plus_price;
    }
}
