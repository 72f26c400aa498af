/*
 * Fills a grid or list of related services through BaseQuickAdapter, one LocusData per cell. Each
 * cell gets a cover image with rounded top corners, a title, a price shown only when it is zero or
 * more, and an order count hidden when it is empty or "0". The hospital id is stored at
 * construction.
 */
package com.module.commonview.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.commonview.module.bean.LocusData;
import com.module.other.netWork.imageLoaderUtil.GlidePartRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class LookMoreAdapter extends BaseQuickAdapter<LocusData, BaseViewHolder> {

    private String mHosId;

    public LookMoreAdapter(int layoutResId, @Nullable List<LocusData> data, String hosId) {
        super(layoutResId, data);
        mHosId = hosId;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocusData item) {
        // SOURCE disk caching stores the downloaded original, and the top-only rounding is applied
        // when the image is loaded.
        Glide.with(mContext)
                .load(item.getImg())
                .bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(5), GlidePartRoundTransform.CornerType.TOP))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) helper.getView(R.id.more_sku_img));

        helper.setText(R.id.more_sku_title, item.getTitle());

        String price = item.getPrice();
        // The price must parse as an integer. A negative value hides the field with GONE, but an
        // empty one uses setVisible(false), which leaves it INVISIBLE and still taking up space.
        if (!TextUtils.isEmpty(price)) {
            if (Integer.parseInt(price) >= 0) {
                helper.setGone(R.id.looking_price, true);
                helper.setText(R.id.looking_price, "¥" + item.getPrice());
            } else {
                helper.setGone(R.id.looking_price, false);
            }
        } else {
            helper.setVisible(R.id.looking_price, false);
        }


        String sku_order_num = item.getSku_order_num();
        // An empty count or exactly "0" hides the order count. Any other text, for example "12",
        // is shown as it is.
        if (TextUtils.isEmpty(sku_order_num) || "0".equals(sku_order_num)) {
            helper.setGone(R.id.sku_list_ording, false);
        } else {
            helper.setGone(R.id.sku_list_ording, true);
            helper.setText(R.id.sku_list_ording, sku_order_num);
        }
    }
}
