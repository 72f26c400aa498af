/*
 * One composite search block: a title, a show_type string, a SearchCompositeLinkdata link, and a
 * fastjson JSONArray of data. The array's elements are left untyped here, so callers convert them
 * themselves.
 */
package com.module.home.model.bean;

import com.alibaba.fastjson.JSONArray;

public class SearchCompositeData {

    private JSONArray data;
    private SearchCompositeLinkdata linkdata;
    private String show_type;
    private String title;

    public JSONArray getData() {
        return data;
    }

    public SearchCompositeLinkdata getLinkdata() {
        return linkdata;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getTitle() {
        return title;
    }
}
