/*
 * Read-only holder of eleven strings, from order_id and money to total_price and number, including
 * flags such as is_group, is_insure and is_repayment.
 */
package com.module.shopping.model.bean;

public class PayOrderData {

    private String order_id;
    private String order_time;
    /**
     * Amounts are text, so parse them before doing sums.
     */
    private String money;
    private String server_id;
    private String is_group;
    private String group_id;
    /**
     * The is_ flags are strings too, so callers compare text, and an unset one stays null.
     */
    private String is_insure;
    private String is_repayment;
    private String is_repayment_mimo;
    private String total_price;
    private String number;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getMoney() {
        return money;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getIs_group() {
        return is_group;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getIs_insure() {
        return is_insure;
    }

    public String getIs_repayment() {
        return is_repayment;
    }

    public String getIs_repayment_mimo() {
        return is_repayment_mimo;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getNumber() {
        return number;
    }
}
