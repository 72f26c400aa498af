/*
 * Binds each recommended HomeTaoData into a shared staggered item layout: an image with rounded
 * top corners, the title, the discount price, doctor and hospital on one line, and the distance.
 * It hides the parts of that layout this list does not use.
 */
package com.module.shopping.controller.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.other.netWork.imageLoaderUtil.GlidePartRoundTransform;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 购物车、收藏页下面的"为你推荐"双列商品：图、标题、价格、医生和医院、距离
 */
public class ShoppingCarRecommendAdapter extends BaseQuickAdapter<HomeTaoData, BaseViewHolder> {

    public ShoppingCarRecommendAdapter(int layoutResId, @Nullable List<HomeTaoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaoData item) {
        // Only the top two corners are rounded, by 5dp converted to pixels.
        Glide.with(mContext).load(item.getImg())
                .bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(5), GlidePartRoundTransform.CornerType.TOP))
                .placeholder(R.drawable.home_other_placeholder)
                .into((ImageView) helper.getView(R.id.staggered_common_img));
        // Each part is skipped when empty: "A" and "B" give "A B", an empty doctor gives "B", and
        // an empty hospital leaves "A " with a trailing space.
        String docHos = (TextUtils.isEmpty(item.getDoc_name()) ? "" : item.getDoc_name() + " ")
                + (TextUtils.isEmpty(item.getHos_name()) ? "" : item.getHos_name());
        // setGone with false hides a view completely, so a recycled holder never shows these
        // views.
        helper.setText(R.id.staggered_common_title, item.getTitle())
                .setText(R.id.staggered_common_price, "¥" + item.getPrice_discount())
                .setText(R.id.staggered_common_docname, docHos)
                .setText(R.id.staggered_common_distance, item.getDistance())
                // 排行标签、优惠券、附近在看、促销图只有搜索列表用
                .setGone(R.id.tao_staggered_tagcontianer, false)
                .setGone(R.id.item_coupons, false)
                .setGone(R.id.item_nearlook, false)
                .setGone(R.id.staggered_promotton_img, false);
    }
}
