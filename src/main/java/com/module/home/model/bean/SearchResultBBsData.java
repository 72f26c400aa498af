/*
 * Wraps a list of CommunityStaggeredListData from the community module; the list has no setter and
 * stays null unless filled reflectively.
 */
package com.module.home.model.bean;

import com.module.community.model.bean.CommunityStaggeredListData;

import java.util.List;

public class SearchResultBBsData {

    private List<CommunityStaggeredListData> list;

    public List<CommunityStaggeredListData> getList() {
        return list;
    }
}
