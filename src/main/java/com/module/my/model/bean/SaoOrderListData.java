/*
 * Read-only row of four strings, doc_name, order_id, price and status; price stays text, and no
 * member assigns any field.
 */
package com.module.my.model.bean;

public class SaoOrderListData {

    private String doc_name;
    private String order_id;
    private String price;
    private String status;

    public String getDoc_name() {
        return doc_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }
}
