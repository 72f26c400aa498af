/*
 * Pairs a search_key with a show_key; the class only reads them and never assigns either.
 */
package com.module.home.model.bean;

public class SearchXSData {

    private String search_key;
    private String show_key;

    public String getSearch_key() {
        return search_key;
    }

    public String getShow_key() {
        return show_key;
    }
}
