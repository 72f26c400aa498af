/*
 * Seven read-only strings: the is_insure, is_repayment and is_repayment_mimo flags, order_id,
 * price, tao_id and tao_name. The flags and price are text, so callers compare or parse strings,
 * and with no setters every field stays null unless filled reflectively.
 */
package com.module.home.model.bean;

public class SaozfData {

    private String is_insure;
    private String is_repayment;
    private String is_repayment_mimo;
    private String order_id;
    private String price;
    private String tao_id;
    private String tao_name;

    public String getIs_insure() {
        return is_insure;
    }

    public String getIs_repayment() {
        return is_repayment;
    }

    public String getIs_repayment_mimo() {
        return is_repayment_mimo;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPrice() {
        return price;
    }

    public String getTao_id() {
        return tao_id;
    }

    public String getTao_name() {
        return tao_name;
    }
}
