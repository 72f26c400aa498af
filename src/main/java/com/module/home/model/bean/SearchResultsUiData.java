/*
 * Pairs a type and a title, both fixed at construction, with a fragment attached later through
 * setFragment; getFragment returns null until that setter has run.
 */
package com.module.home.model.bean;

import com.module.base.view.YMBaseFragment;

public class SearchResultsUiData {

    private YMBaseFragment fragment;
    private String title;
    private String type;

    public SearchResultsUiData(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public YMBaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(YMBaseFragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
