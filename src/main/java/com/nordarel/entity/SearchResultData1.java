/*
 * Wraps a single list of HomeTaoData; getList returns null until setList stores one.
 */
package com.nordarel.entity;

import com.module.taodetail.model.bean.HomeTaoData;

import java.util.List;

public class SearchResultData1 {

    private List<HomeTaoData> list;

    public List<HomeTaoData> getList() {
        return list;
    }

    public void setList(List<HomeTaoData> list) {
        this.list = list;
    }
}
