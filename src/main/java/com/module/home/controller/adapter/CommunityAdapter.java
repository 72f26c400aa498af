/*
 * Binds community posts into rows that show an image loaded with Glide, a title and a description.
 * The row layout id is passed in through the constructor. The context is kept only for Glide.with,
 * and BaseQuickAdapter calls convert for each item.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.home.model.bean.BbsBean;
import com.nordarel.xinxuan.R;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<BbsBean, BaseViewHolder> {


    private Context mContext;

    public CommunityAdapter(Context context, int layoutResId, @Nullable List<BbsBean> data) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BbsBean item) {
        // The image comes from getImg_new and is loaded straight into the row's ImageView on every
        // bind.
        Glide.with(mContext).load(item.getImg_new()).into((ImageView) helper.getView(R.id.community_img_item));
        helper.setText(R.id.community_item_title, item.getTitle());
        helper.setText(R.id.community_item_content, item.getDesc());
    }

}
