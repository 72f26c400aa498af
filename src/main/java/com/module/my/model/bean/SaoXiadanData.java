/*
 * Read-only record of five strings, money, order_id, order_time, server_id and title; money and
 * order_time are kept as text with no parsing.
 */
package com.module.my.model.bean;

public class SaoXiadanData {

    private String money;
    private String order_id;
    private String order_time;
    private String server_id;
    private String title;

    public String getMoney() {
        return money;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getTitle() {
        return title;
    }
}
