/*
 * Plain holder pairing a list of HomeTaoData items with a list of HuanDengData entries; the
 * getters return the stored lists themselves, and either may be null if never set.
 */
package com.module.taodetail.model.bean;

import java.util.List;

public class HomePersonTao {

    private List<HomeTaoData> list;
    private List<HuanDengData> huandeng;

    public List<HomeTaoData> getList() {
        return list;
    }

    public void setList(List<HomeTaoData> list) {
        this.list = list;
    }

    public List<HuanDengData> getHuandeng() {
        return huandeng;
    }

    public void setHuandeng(List<HuanDengData> huandeng) {
        this.huandeng = huandeng;
    }
}
