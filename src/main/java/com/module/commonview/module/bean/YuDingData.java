/*
 * Plain holder of eight string fields. Each field is read and written only through its own getter
 * and setter, with no checks or conversion. Flag-like fields such as is_group and group_is_order
 * are strings too, so callers compare text rather than booleans. Any field left unset stays null.
 */
package com.module.commonview.module.bean;

public class YuDingData {

    /**
     * Every value, prices included, is kept as text. Converting to a number is left to the reader,
     * which must cope with null or non-numeric strings.
     */
    private String group_price;
    private String lijian;
    private String is_group;
    private String doc_name;
    private String hos_name;
    private String group_dingjin;
    private String group_is_order;
    private String feeScale;

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getLijian() {
        return lijian;
    }

    public void setLijian(String lijian) {
        this.lijian = lijian;
    }

    public String getIs_group() {
        return is_group;
    }

    public void setIs_group(String is_group) {
        this.is_group = is_group;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    public String getGroup_dingjin() {
        return group_dingjin;
    }

    public void setGroup_dingjin(String group_dingjin) {
        this.group_dingjin = group_dingjin;
    }

    public String getGroup_is_order() {
        return group_is_order;
    }

    public void setGroup_is_order(String group_is_order) {
        this.group_is_order = group_is_order;
    }

    public String getFeeScale() {
        return feeScale;
    }

    public void setFeeScale(String feeScale) {
        this.feeScale = feeScale;
    }
}
