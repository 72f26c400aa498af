/*
 * Binds each recommended product into the given layout: its image with a placeholder while
 * loading, its title, and its price prefixed with "¥". Item list handling and view recycling come
 * from BaseQuickAdapter.
 */
package com.module.community.controller.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.home.model.bean.SpecialRecommendData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 搜索结果里的"优品推荐"横向商品：图、标题、价格
 */
public class ExcellentProductsAdapter extends BaseQuickAdapter<SpecialRecommendData.TaoListBean, BaseViewHolder> {

    public ExcellentProductsAdapter(int layoutResId, @Nullable List<SpecialRecommendData.TaoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialRecommendData.TaoListBean item) {
        // The image view is looked up by id and cast, so the layout passed in must contain
        // item_tao_img as an ImageView.
        Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.home_other_placeholder).into((ImageView) helper.getView(R.id.item_tao_img));
        // The price string is appended to "¥" exactly as the bean returns it, with no formatting.
        helper.setText(R.id.item_tao_title, item.getTitle())
                .setText(R.id.item_tao_price, "¥" + item.getPrice());
    }
}
