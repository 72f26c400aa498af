/*
 * Binds search-result products into the given layout for the four-cell grid: image with a
 * placeholder, title, and the price prefixed with "¥". It uses the same bean as ItemAdapter but
 * shows no rank image.
 */
package com.module.community.controller.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.home.model.bean.SearchTaolistData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 双列搜索结果里推荐模块的两列四宫格：图、标题、价格
 */
public class ItemStaggerGridAdapter extends BaseQuickAdapter<SearchTaolistData, BaseViewHolder> {

    public ItemStaggerGridAdapter(int layoutResId, @Nullable List<SearchTaolistData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTaolistData item) {
        // The layout must contain item_tao_img as an ImageView, because the view is cast before
        // Glide loads into it.
        Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.home_other_placeholder).into((ImageView) helper.getView(R.id.item_tao_img));
        helper.setText(R.id.item_tao_title, item.getTitle())
                .setText(R.id.item_tao_price, "¥" + item.getPrice());
    }
}
