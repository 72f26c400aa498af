/*
 * Top-level read-only bean holding a list of MakeSureOrderSkuData, a MakeSureOrderTaomember,
 * DepositCoupons with usemember and nousemember coupon lists, an HbFeiLv, Tips, wallet balance and
 * login phone strings, and a bargain_data map. No field has a setter, so values arrive only
 * through reflective mapping. The getters hand out the live list and map objects, so callers who
 * change them change this bean.
 */
package com.module.shopping.model.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MakeSureOrderData {

    private List<MakeSureOrderSkuData> data;
    private MakeSureOrderTaomember taomember;
    /**
     * It is split by the same usemember and nousemember keys that MakeSureOrderSkuData uses.
     */
    private DepositCoupons depositCoupons;
    private HbFeiLv hbFeilv;
    private Tips tips;
    private String userWalletBalance;
    private String loginphone;
    private HashMap<String, String> bargain_data;

    public List<MakeSureOrderSkuData> getData() {
        return data;
    }

    public MakeSureOrderTaomember getTaomember() {
        return taomember;
    }

    public DepositCoupons getDepositCoupons() {
        return depositCoupons;
    }

    public HbFeiLv getHbFeilv() {
        return hbFeilv;
    }

    public Tips getTips() {
        return tips;
    }

    public String getUserWalletBalance() {
        return userWalletBalance;
    }

    public String getLoginphone() {
        return loginphone;
    }

    public HashMap<String, String> getBargain_data() {
        return bargain_data;
    }

    /**
     * Deposit coupons usable with and without the membership price.
     */
    public static class DepositCoupons {

        private ArrayList<YouHuiCoupons> usemember;
        private ArrayList<YouHuiCoupons> nousemember;

        public ArrayList<YouHuiCoupons> getUsemember() {
            return usemember;
        }

        public ArrayList<YouHuiCoupons> getNousemember() {
            return nousemember;
        }
    }

    /**
     * Holds a title and a list of service strings.
     */
    public static class Tips {

        private String title;
        private List<String> service;

        public String getTitle() {
            return title;
        }

        public List<String> getService() {
            return service;
        }
    }
}
