/*
 * Binds each GiftList entry's title into order_gift_list_item_title; BaseQuickAdapter inflates
 * layoutResId for each row and calls convert once per bound item.
 */
package com.module.commonview.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.commonview.module.bean.GiftList;
import com.nordarel.xinxuan.R;

import java.util.List;

public class OrderGIftListAdapter extends BaseQuickAdapter<GiftList, BaseViewHolder> {
    public OrderGIftListAdapter(int layoutResId,  @Nullable List<GiftList> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GiftList item) {
        helper.setText(R.id.order_gift_list_item_title,item.getTitle());
    }
}
