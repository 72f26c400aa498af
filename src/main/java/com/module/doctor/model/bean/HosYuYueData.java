/*
 * Carries a single telephone string, readable only through getTel.
 */
package com.module.doctor.model.bean;

public class HosYuYueData {

    private String tel;

    public String getTel() {
        return tel;
    }
}
