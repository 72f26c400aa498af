/*
 * One group of doctors in a comparison, with a selected flag.
 */
package com.module.community.model.bean;

import com.module.home.model.bean.SearchResultDoctorList;

import java.util.List;

public class TaoListDoctorsComparedData {

    /**
     * Starts false. setSelected changes only this group, so keeping a single group selected is up
     * to the caller.
     */
    private boolean selected;
    private List<SearchResultDoctorList> list;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<SearchResultDoctorList> getList() {
        return list;
    }

    public void setList(List<SearchResultDoctorList> list) {
        this.list = list;
    }
}
