/*
 * Lists permission entries, each row showing an icon, a name and a description, with
 * BaseQuickAdapter inflating layoutResId for each row and calling convert per item.
 */
package com.module.commonview.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.commonview.module.bean.PermsissionData;
import com.nordarel.xinxuan.R;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermsissionData, BaseViewHolder> {
    public PermissionAdapter(int layoutResId,  @Nullable List<PermsissionData> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PermsissionData item) {
        // getImg is parsed with Integer.valueOf, so it must hold a decimal integer string; Glide
        // treats an Integer model as a drawable resource id.
        Glide.with(mContext)
                .load(Integer.valueOf(item.getImg()))
                .into((ImageView) helper.getView(R.id.permission_img));
        helper.setText(R.id.permission_name, item.getName())
                .setText(R.id.permission_desc, item.getDesc());
    }
}
