/*
 * Wraps a list of HosListData together with a search_hit_board_id string. The two fields are set
 * independently, so either can be null while the other is filled.
 */
package com.nordarel.entity;

import com.module.doctor.model.bean.HosListData;

import java.util.List;

public class SearchResultData5 {

    private List<HosListData> list;
    private String search_hit_board_id;

    public List<HosListData> getList() {
        return list;
    }

    public void setList(List<HosListData> list) {
        this.list = list;
    }

    public String getSearch_hit_board_id() {
        return search_hit_board_id;
    }

    public void setSearch_hit_board_id(String search_hit_board_id) {
        this.search_hit_board_id = search_hit_board_id;
    }
}
