/*
 * A SKU entry with a search result, a home tao item and a TaoListDataEnum giving its source list.
 * Setters fill each of these independently.
 */
package com.module.community.model.bean;

import com.module.home.model.bean.SearchTao;
import com.module.taodetail.model.bean.HomeTaoData;

public class TaoListDataType {

    /**
     * Null until set, so code that branches on it must handle null.
     */
    private TaoListDataEnum type;
    private SearchTao searchTao;
    private HomeTaoData tao;

    public TaoListDataEnum getType() {
        return type;
    }

    public void setType(TaoListDataEnum type) {
        this.type = type;
    }

    public SearchTao getSearchTao() {
        return searchTao;
    }

    public void setSearchTao(SearchTao searchTao) {
        this.searchTao = searchTao;
    }

    public HomeTaoData getTao() {
        return tao;
    }

    public void setTao(HomeTaoData tao) {
        this.tao = tao;
    }
}
