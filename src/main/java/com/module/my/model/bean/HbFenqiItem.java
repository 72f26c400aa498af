/*
 * Two read-only strings; the percent stays text, so callers parse it before doing arithmetic.
 */
package com.module.my.model.bean;

public class HbFenqiItem {

    private String hb_fq_num;
    private String hb_fq_percent;

    public String getHb_fq_num() {
        return hb_fq_num;
    }

    public String getHb_fq_percent() {
        return hb_fq_percent;
    }
}
