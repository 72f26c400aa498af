/*
 * Binds the products shown inside a video into the given layout: image with a placeholder, title,
 * and the discounted price prefixed with "¥".
 */
package com.module.community.controller.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 视频里的商品列表（播完推荐、购物车弹层）：图、标题、价格
 */
public class VideoSkuPopAdapter extends BaseQuickAdapter<HomeTaoData, BaseViewHolder> {

    /**
     * videoId: the video these items belong to; the caller reports it with each item click,
     * binding does not need it.
     */
    public VideoSkuPopAdapter(int layoutResId, @Nullable List<HomeTaoData> data, String videoId) {
        // Only the layout and the list are passed to BaseQuickAdapter; the videoId argument is not
        // stored here.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaoData item) {
        Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.home_other_placeholder).into((ImageView) helper.getView(R.id.item_tao_img));
        // The price shown is getPrice_discount, not the plain price that the search adapters use.
        helper.setText(R.id.item_tao_title, item.getTitle())
                .setText(R.id.item_tao_price, "¥" + item.getPrice_discount());
    }
}
