/*
 * Binds each FeedSkuRecommendData to one row of the given layout through BaseQuickAdapter's
 * convert callback; that layout must contain the image, title and price ids used there.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.home.model.bean.FeedSkuRecommendData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Cards of the SKUs recommended under a home feed post: image, title and price.
 */
public class HomeItemSkuCommendAdapter extends BaseQuickAdapter<FeedSkuRecommendData, BaseViewHolder> {

    private final Context context;

    public HomeItemSkuCommendAdapter(int layoutResId, @Nullable List<FeedSkuRecommendData> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedSkuRecommendData item) {
        ImageView image = helper.getView(R.id.item_sku_commend_img);
        // Glide is tied to the context passed in the constructor, which is kept separately from
        // the list.
        Glide.with(context).load(item.getImg()).into(image);
        helper.setText(R.id.item_sku_commend_title, item.getTitle());
        // The discount price is shown as given after a ¥ sign; a null price shows as "¥null".
        helper.setText(R.id.item_sku_commend_price, "¥" + item.getPrice_discount());
    }
}
