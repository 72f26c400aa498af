/*
 * Binds each recommended category into the given layout as an image, with a placeholder while
 * loading, and a title. No price is set, so the layout needs only item_tao_img and item_tao_title.
 */
package com.module.community.controller.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.home.model.bean.RecommentTaoList;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 搜索结果里的"推荐分类"：横向的分类图和分类名
 */
public class ItemRecommentAdapter extends BaseQuickAdapter<RecommentTaoList.TaoListItem, BaseViewHolder> {

    public ItemRecommentAdapter(int layoutResId, @Nullable List<RecommentTaoList.TaoListItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommentTaoList.TaoListItem item) {
        Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.home_other_placeholder).into((ImageView) helper.getView(R.id.item_tao_img));
        // Only the title is set here; any price view in a shared layout keeps whatever text the
        // layout gives it.
        helper.setText(R.id.item_tao_title, item.getTitle());
    }
}
