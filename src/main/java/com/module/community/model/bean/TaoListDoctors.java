/*
 * Compared-doctor block of a SKU list: a title and the comparison data, both settable and null
 * until set.
 */
package com.module.community.model.bean;

public class TaoListDoctors {

    private String comparedTitle;
    private TaoListDoctorsCompared compared;

    public String getComparedTitle() {
        return comparedTitle;
    }

    public void setComparedTitle(String comparedTitle) {
        this.comparedTitle = comparedTitle;
    }

    public TaoListDoctorsCompared getCompared() {
        return compared;
    }

    public void setCompared(TaoListDoctorsCompared compared) {
        this.compared = compared;
    }
}
