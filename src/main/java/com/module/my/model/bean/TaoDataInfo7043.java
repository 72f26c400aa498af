/*
 * Read-only record of five strings: bargain_order_id, number, objid, source and tao_id. number is
 * text rather than an int, and no member of the class assigns a field.
 */
package com.module.my.model.bean;

public class TaoDataInfo7043 {

    private String bargain_order_id;
    private String number;
    private String objid;
    private String source;
    private String tao_id;

    public String getBargain_order_id() {
        return bargain_order_id;
    }

    public String getNumber() {
        return number;
    }

    public String getObjid() {
        return objid;
    }

    public String getSource() {
        return source;
    }

    public String getTao_id() {
        return tao_id;
    }
}
