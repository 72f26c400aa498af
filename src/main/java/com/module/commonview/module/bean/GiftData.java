/*
 * Groups a TaoInfo, an is_get string and a list of title-only GiftList entries, with plain getters
 * and setters that store and return references without copying.
 */
package com.module.commonview.module.bean;

import java.util.List;

public class GiftData {

    private TaoInfo tao_info;
    private String is_get;
    /**
     * gift_list is null, not empty, until it is set, so code that iterates it must check for null
     * first.
     */
    private List<GiftList> gift_list;

    public TaoInfo getTao_info() {
        return tao_info;
    }

    public void setTao_info(TaoInfo tao_info) {
        this.tao_info = tao_info;
    }

    public String getIs_get() {
        return is_get;
    }

    public void setIs_get(String is_get) {
        this.is_get = is_get;
    }

    public List<GiftList> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftList> gift_list) {
        this.gift_list = gift_list;
    }
}
