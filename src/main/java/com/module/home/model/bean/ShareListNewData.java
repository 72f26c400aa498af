/*
 * Holds a list of BBsListData550 posts and a showType string, both read through getters only and
 * never assigned by the class.
 */
package com.module.home.model.bean;

import com.module.community.model.bean.BBsListData550;

import java.util.List;

public class ShareListNewData {

    private List<BBsListData550> list;
    private String showType;

    public List<BBsListData550> getList() {
        return list;
    }

    public String getShowType() {
        return showType;
    }
}
