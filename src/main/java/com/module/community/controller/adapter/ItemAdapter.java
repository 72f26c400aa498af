/*
 * Binds search-result products into the given layout: image with a placeholder, title, and the
 * price prefixed with "¥". It also shows a rank image when the item carries one.
 */
package com.module.community.controller.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.home.model.bean.SearchTaolistData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 搜索结果里限时/排行活动的横向商品：图、名次图、标题、价格
 */
public class ItemAdapter extends BaseQuickAdapter<SearchTaolistData, BaseViewHolder> {

    /**
     * The layout must contain item_tao_img, item_tao_title, item_tao_price and item_tao_rank.
     */
    public ItemAdapter(int layoutResId, @Nullable List<SearchTaolistData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTaolistData item) {
        Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.home_other_placeholder).into((ImageView) helper.getView(R.id.item_tao_img));
        helper.setText(R.id.item_tao_title, item.getTitle())
                .setText(R.id.item_tao_price, "¥" + item.getPrice());
        // 名次图只有排行榜的前几名才有
        ImageView rank = helper.getView(R.id.item_tao_rank);
        // getImg_resouce holds a drawable resource id, and 0 means the item has none. Both
        // branches set the visibility so a reused row does not keep the rank image of an earlier
        // item.
        if (item.getImg_resouce() != 0) {
            rank.setVisibility(View.VISIBLE);
            rank.setImageResource(item.getImg_resouce());
        } else {
            rank.setVisibility(View.GONE);
        }
    }
}
