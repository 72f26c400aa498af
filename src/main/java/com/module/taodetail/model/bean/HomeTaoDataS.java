/*
 * Holder for a list of HomeTaoData items alongside a single SearchResultDoctor; it has no logic,
 * and both values stay null until set.
 */
package com.module.taodetail.model.bean;

import com.module.home.model.bean.SearchResultDoctor;

import java.util.List;

public class HomeTaoDataS {

    private List<HomeTaoData> data;
    /**
     * Kept apart from the item list and may be null on its own.
     */
    private SearchResultDoctor comparedConsultative;

    public List<HomeTaoData> getData() {
        return data;
    }

    public void setData(List<HomeTaoData> data) {
        this.data = data;
    }

    public SearchResultDoctor getComparedConsultative() {
        return comparedConsultative;
    }

    public void setComparedConsultative(SearchResultDoctor comparedConsultative) {
        this.comparedConsultative = comparedConsultative;
    }
}
