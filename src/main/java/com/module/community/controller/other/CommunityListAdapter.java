/*
 * Binds each CommunityKaFive to a row through BaseQuickAdapter, which calls convert with the row's
 * view holder for each item it shows.
 */
package com.module.community.controller.other;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.community.model.bean.CommunityKaFive;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 社区推荐页头部的横向卡片（达人推荐）：圆角图和标题
 */
public class CommunityListAdapter extends BaseQuickAdapter<CommunityKaFive, BaseViewHolder> {

    /**
     * layoutResId must contain the community_list_item_img and community_list_item_title views
     * that convert looks up.
     */
    public CommunityListAdapter(int layoutResId, @Nullable List<CommunityKaFive> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityKaFive item) {
        // Glide loads the image URL and rounds its corners by 4 dp converted to pixels. The
        // placeholder drawable shows until the load finishes.
        Glide.with(mContext).load(item.getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(4)))
                .placeholder(R.drawable.home_other_placeholder)
                .into((ImageView) helper.getView(R.id.community_list_item_img));
        helper.setText(R.id.community_list_item_title, item.getTitle());
    }
}
