/*
 * Binds a list of strings to rows built from the activity_ceshi_view layout, writing each item's
 * string into the item_ceshi_text view of its row.
 */
package com.module.base.view;

import android.support.annotation.Nullable;

import com.nordarel.xinxuan.R;

import java.util.List;

public class CeshiAdapter extends YMRecyclerViewAdapter<String, YMViewHolder> {


    public CeshiAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected int findResById() {
        return R.layout.activity_ceshi_view;
    }

    @Override
    protected void convert(YMViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.item_ceshi_text,item);

    }


}
