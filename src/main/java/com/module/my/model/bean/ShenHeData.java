/*
 * Read-only set of strings (alipay, bankpay, hb_alipay, wxpay, isshenhe, nologinchat, phone) plus
 * a nested NoLoginBean under user. Every flag is kept as text, so a caller must compare strings,
 * and nothing in the class assigns the fields.
 */
package com.module.my.model.bean;

public class ShenHeData {

    private String alipay;
    private String bankpay;
    private String hb_alipay;
    private String isshenhe;
    private String nologinchat;
    private String phone;
    private NoLoginBean user;
    private String wxpay;

    public String getAlipay() {
        return alipay;
    }

    public String getBankpay() {
        return bankpay;
    }

    public String getHb_alipay() {
        return hb_alipay;
    }

    public String getIsshenhe() {
        return isshenhe;
    }

    public String getNologinchat() {
        return nologinchat;
    }

    public String getPhone() {
        return phone;
    }

    public NoLoginBean getUser() {
        return user;
    }

    public String getWxpay() {
        return wxpay;
    }
}
