/*
 * Adds nothing to ItemAdapter2; it binds rows the same way, with the rank image, and only the
 * layout id passed in differs.
 */
package com.module.community.controller.adapter;

import android.support.annotation.Nullable;

import com.module.home.model.bean.CustomizeImgRecomment;

import java.util.List;

/**
 * 双列搜索结果里定制图推荐的前三个商品，每行和 ItemAdapter2 一样：名次图、图、标题、价格
 */
public class SearchActiveItemAdapter2 extends ItemAdapter2 {

    public SearchActiveItemAdapter2(int layoutResId, @Nullable List<CustomizeImgRecomment.TaoListBean> data) {
        super(layoutResId, data);
    }
}
