/*
 * Adds nothing to ItemAdapter; it binds rows the same way, including the rank image, and only the
 * layout id passed in differs.
 */
package com.module.community.controller.adapter;

import android.support.annotation.Nullable;

import com.module.home.model.bean.SearchTaolistData;

import java.util.List;

/**
 * 双列搜索结果里限时/排行活动的前三个商品，每行和 ItemAdapter 一样：名次图、图、标题、价格
 */
public class SearchActiveItemAdapter extends ItemAdapter {

    public SearchActiveItemAdapter(int layoutResId, @Nullable List<SearchTaolistData> data) {
        super(layoutResId, data);
    }
}
