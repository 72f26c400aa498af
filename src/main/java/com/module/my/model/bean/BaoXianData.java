/*
 * Mutable record of four plain strings for a person. The setters store any value, including null
 * or empty, without checks, and the getters return what was last set.
 */
package com.module.my.model.bean;

public class BaoXianData {

    private String idcard;
    private String name;
    private String phone;
    private String sex;

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
