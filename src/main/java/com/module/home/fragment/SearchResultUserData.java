/*
 * Holds a search result's user entries as MyFansData items, read through getList.
 */
package com.module.home.fragment;

import com.module.my.model.bean.MyFansData;

import java.util.List;

public class SearchResultUserData {

    private List<MyFansData> list;

    public List<MyFansData> getList() {
        return list;
    }
}
