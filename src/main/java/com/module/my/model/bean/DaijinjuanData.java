/*
 * Carries a pay type and a count, both kept as strings, with plain getters and setters and no
 * parsing or validation of either value.
 */
package com.module.my.model.bean;

/**
 * Intro:代金券
 */
public class DaijinjuanData {
    private String pay_type;

    private String num;


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }


}
