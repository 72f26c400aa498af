/*
 * Binds CustomizeImgRecomment products into the given layout: image with a placeholder, title, and
 * the price prefixed with "¥". A rank image is shown when the item has a non-zero drawable id; the
 * logic matches ItemAdapter but works on a different bean type.
 */
package com.module.community.controller.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.home.model.bean.CustomizeImgRecomment;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 定制图推荐的横向商品：图、名次图、标题、价格
 */
public class ItemAdapter2 extends BaseQuickAdapter<CustomizeImgRecomment.TaoListBean, BaseViewHolder> {

    public ItemAdapter2(int layoutResId, @Nullable List<CustomizeImgRecomment.TaoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomizeImgRecomment.TaoListBean item) {
        Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.home_other_placeholder).into((ImageView) helper.getView(R.id.item_tao_img));
        helper.setText(R.id.item_tao_title, item.getTitle())
                .setText(R.id.item_tao_price, "¥" + item.getPrice());
        // 名次图只有排行榜的前几名才有
        ImageView rank = helper.getView(R.id.item_tao_rank);
        // A value of 0 means there is no rank image. Both branches set the visibility so a
        // recycled row does not keep the previous item's image.
        if (item.getImg_resouce() != 0) {
            rank.setVisibility(View.VISIBLE);
            rank.setImageResource(item.getImg_resouce());
        } else {
            rank.setVisibility(View.GONE);
        }
    }
}
