/*
 * Holds a single phone number string, null until set.
 */
package com.nordarel.entity;

public class UserPhoneData {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
