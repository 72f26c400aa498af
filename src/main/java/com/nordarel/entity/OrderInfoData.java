/*
 * Holds is_refund, goods_id and server_id as strings. server_id has a getter but no setter, so it
 * stays null unless it is assigned reflectively.
 */
package com.nordarel.entity;

public class OrderInfoData {

    private String is_refund;
    private String goods_id;
    private String server_id;

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getServer_id() {
        return server_id;
    }
}
