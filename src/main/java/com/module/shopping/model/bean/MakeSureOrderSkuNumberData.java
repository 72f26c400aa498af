/*
 * Holds one hos entry: hos_id and hos_name, pay_dingjin and pay_weikaun strings, a coupons value,
 * a wk_coupons list and the tao_data list of MakeSureOrderSkuNumberTao.
 */
package com.module.shopping.model.bean;

import java.util.ArrayList;
import java.util.List;

public class MakeSureOrderSkuNumberData {

    private String hos_id;
    private String hos_name;
    private String pay_dingjin;
    private String pay_weikaun;
    /**
     * This is the only field with a setter, so it can be replaced after the bean is filled while
     * the rest stay as received.
     */
    private YouHuiCoupons coupons;
    private ArrayList<YouHuiCoupons> wk_coupons;
    private List<MakeSureOrderSkuNumberTao> tao_data;

    public String getHos_id() {
        return hos_id;
    }

    public String getHos_name() {
        return hos_name;
    }

    public String getPay_dingjin() {
        return pay_dingjin;
    }

    public String getPay_weikaun() {
        return pay_weikaun;
    }

    public YouHuiCoupons getCoupons() {
        return coupons;
    }

    public void setCoupons(YouHuiCoupons coupons) {
        this.coupons = coupons;
    }

    public ArrayList<YouHuiCoupons> getWk_coupons() {
        return wk_coupons;
    }

    public List<MakeSureOrderSkuNumberTao> getTao_data() {
        return tao_data;
    }
}
