/*
 * Read-only record of code, phone, referrer and referrer_id strings, each null unless filled
 * reflectively.
 */
package com.module.my.model.bean;

public class NewUserData {

    private String code;
    private String phone;
    private String referrer;
    private String referrer_id;

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getReferrer_id() {
        return referrer_id;
    }
}
