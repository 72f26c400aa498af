/*
 * Binds each HomeTaoData into a BaseQuickAdapter item view. Glide loads the image with all four
 * corners rounded by 4 dp, the subtitle is shown as the title, and the discounted price is shown
 * as it comes.
 */
package com.module.home.controller.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.other.netWork.imageLoaderUtil.GlidePartRoundTransform;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class HomeItemHosAdapter extends BaseQuickAdapter<HomeTaoData, BaseViewHolder> {

    public HomeItemHosAdapter(int layoutResId, @Nullable List<HomeTaoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaoData item) {
        Glide.with(mContext)
                .load(item.getImg())
                .bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(4), GlidePartRoundTransform.CornerType.ALL))
                .into((ImageView) helper.getView(R.id.home_item_hos_img));
        // The price is set as the raw string, with no currency sign added, and the item's subtitle
        // is shown rather than its title.
        helper.setText(R.id.home_item_hos_title, item.getSubtitle())
                .setText(R.id.home_item_hos_price, item.getPrice_discount());
    }
}
