/*
 * Carries one string identifier; the class itself never assigns it.
 */
package com.module.my.model.bean;

public class PhoneLoginBean {

    private String _id;

    public String get_id() {
        return _id;
    }
}
