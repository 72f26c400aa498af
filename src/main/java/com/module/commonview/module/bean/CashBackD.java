/*
 * Wraps a description string and a list of CashBackData entries. The getter returns the stored
 * list itself, so changes made through it alter this object.
 */
package com.module.commonview.module.bean;

import java.util.List;

public class CashBackD {

    private String desc;
    private List<CashBackData> data;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<CashBackData> getData() {
        return data;
    }

    public void setData(List<CashBackData> data) {
        this.data = data;
    }
}
