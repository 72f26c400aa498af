/*
 * Binds the recommended goods shown for a sold-out item through BaseQuickAdapter: convert loads
 * each picture with Glide and puts the title and the yuan-prefixed discount price into the row
 * layout.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordarel.entity.TaoDetailBean;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Goods recommended in place of a sold-out one: picture, title and price.
 */
public class SellOutAdapter extends BaseQuickAdapter<TaoDetailBean.SaleRecTaoBean, BaseViewHolder> {

    public SellOutAdapter(Context context, int layoutResId, List<TaoDetailBean.SaleRecTaoBean> data) {
        super(layoutResId, data);
        // Assigns the base adapter's mContext field, which convert then passes to Glide.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaoDetailBean.SaleRecTaoBean item) {
        // The placeholder shows while the picture loads.
        Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.home_other_placeholder)
                .into((ImageView) helper.getView(R.id.sku_sell_out_img));
        helper.setText(R.id.sku_sell_out_title, item.getTitle());
        helper.setText(R.id.sku_sell_out_price, "¥" + item.getPrice_discount());
    }
}
