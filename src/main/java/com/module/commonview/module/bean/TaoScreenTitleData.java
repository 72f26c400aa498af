/*
 * Groups a sort string, a homepagecity string and a list of ProjcetList entries under kindStr.
 * kindStr is a List, not a String, and it is null until set.
 */
package com.module.commonview.module.bean;

import com.module.my.model.bean.ProjcetList;

import java.util.List;

public class TaoScreenTitleData {

    private String sort;
    private List<ProjcetList> kindStr;
    private String homepagecity;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<ProjcetList> getKindStr() {
        return kindStr;
    }

    public void setKindStr(List<ProjcetList> kindStr) {
        this.kindStr = kindStr;
    }

    public String getHomepagecity() {
        return homepagecity;
    }

    public void setHomepagecity(String homepagecity) {
        this.homepagecity = homepagecity;
    }
}
