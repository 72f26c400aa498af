/*
 * Holds one page of tao search results: the main HomeTaoData list, a recommended list with its
 * tips, parts, composite blocks, desc, an isNext string and a compared consultative doctor. Only
 * list and comparedConsultative have setters, so callers can replace those two after the object is
 * filled and everything else stays as loaded.
 */
package com.module.home.model.bean;

import com.module.taodetail.model.bean.HomeTaoData;

import java.util.List;

public class SearchResultTaoData {

    /**
     * The one nested object with a setter, so callers can attach or replace it after loading.
     */
    private SearchResultDoctor comparedConsultative;
    private List<SearchCompositeData> compositeData;
    private String desc;
    /**
     * A String, not a boolean, so callers compare its text to decide on paging.
     */
    private String isNext;
    private List<HomeTaoData> list;
    private List<SearchResultLike> parts;
    private List<HomeTaoData> recomend_list;
    private String recomend_tips;

    public SearchResultDoctor getComparedConsultative() {
        return comparedConsultative;
    }

    public void setComparedConsultative(SearchResultDoctor comparedConsultative) {
        this.comparedConsultative = comparedConsultative;
    }

    public List<SearchCompositeData> getCompositeData() {
        return compositeData;
    }

    public String getDesc() {
        return desc;
    }

    public String getIsNext() {
        return isNext;
    }

    public List<HomeTaoData> getList() {
        return list;
    }

    /**
     * Replaces the whole list reference; the old list is not merged or copied.
     */
    public void setList(List<HomeTaoData> list) {
        this.list = list;
    }

    public List<SearchResultLike> getParts() {
        return parts;
    }

    public List<HomeTaoData> getRecomend_list() {
        return recomend_list;
    }

    public String getRecomend_tips() {
        return recomend_tips;
    }
}
