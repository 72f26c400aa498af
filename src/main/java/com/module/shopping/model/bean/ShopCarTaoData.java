/*
 * Read-only holder of thirteen strings, among them title, img and several price fields, plus a
 * promotion list of strings. It is the tao part of a ShoppingCartSkuData.
 */
package com.module.shopping.model.bean;

import java.util.List;

public class ShopCarTaoData {

    private String title;
    private String img;
    private String doc_name;
    private String feeScale;
    private String depreciate;
    private String rate;
    /**
     * start_number, number and kucun_number are strings, so comparing them as quantities needs
     * parsing first. Text order differs from number order: "10" sorts before "9".
     */
    private String start_number;
    private String number;
    private String kucun_number;
    private String pay_price_discount;
    private String member_price;
    private String price_discount;
    private String pay_dingjin;
    private List<String> promotion;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public String getFeeScale() {
        return feeScale;
    }

    public String getDepreciate() {
        return depreciate;
    }

    public String getRate() {
        return rate;
    }

    public String getStart_number() {
        return start_number;
    }

    public String getNumber() {
        return number;
    }

    public String getKucun_number() {
        return kucun_number;
    }

    public String getPay_price_discount() {
        return pay_price_discount;
    }

    public String getMember_price() {
        return member_price;
    }

    public String getPrice_discount() {
        return price_discount;
    }

    public String getPay_dingjin() {
        return pay_dingjin;
    }

    /**
     * Returns the list itself, or null when the field was never filled.
     */
    public List<String> getPromotion() {
        return promotion;
    }
}
