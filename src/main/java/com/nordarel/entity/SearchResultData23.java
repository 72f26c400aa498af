/*
 * Wraps one list of BBsListData550; the getter returns the stored list itself, which is null until
 * set.
 */
package com.nordarel.entity;

import com.module.community.model.bean.BBsListData550;

import java.util.List;

public class SearchResultData23 {

    private List<BBsListData550> list;

    public List<BBsListData550> getList() {
        return list;
    }

    public void setList(List<BBsListData550> list) {
        this.list = list;
    }
}
