/*
 * Adds nothing to ExcellentProductsAdapter; it binds rows the same way, and only the layout id the
 * caller passes in differs.
 */
package com.module.community.controller.adapter;

import android.support.annotation.Nullable;

import com.module.home.model.bean.SpecialRecommendData;

import java.util.List;

/**
 * 双列搜索结果里的"优品推荐"：竖排最多三个商品，每行和 ExcellentProductsAdapter 一样：图、标题、价格
 */
public class ExcellentProductsBilateralAdapter extends ExcellentProductsAdapter {

    public ExcellentProductsBilateralAdapter(int layoutResId, @Nullable List<SpecialRecommendData.TaoListBean> data) {
        super(layoutResId, data);
    }
}
