/*
 * Read-only address record of six strings, keeping phone and tel as separate fields; with no
 * setters, each stays null unless filled reflectively.
 */
package com.module.my.model.bean;

public class GetaddressData {

    private String address;
    private String city;
    private String name;
    private String phone;
    private String province;
    private String tel;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getTel() {
        return tel;
    }
}
