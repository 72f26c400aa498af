/*
 * Read-only record of five strings: member_lijian_money, money, order_id, price and service.
 * Amounts stay as text, and no member of the class assigns a field.
 */
package com.module.my.model.bean;

public class SaveorderiData {

    private String member_lijian_money;
    private String money;
    private String order_id;
    private String price;
    private String service;

    public String getMember_lijian_money() {
        return member_lijian_money;
    }

    public String getMoney() {
        return money;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPrice() {
        return price;
    }

    public String getService() {
        return service;
    }
}
