/*
 * Carries one address_id string, which the class itself never assigns.
 */
package com.module.my.model.bean;

public class SaveaddressData {

    private String address_id;

    public String getAddress_id() {
        return address_id;
    }
}
