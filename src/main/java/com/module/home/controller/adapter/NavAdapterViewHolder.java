/*
 * Binds a TaoTagItem to a tag cell: initView looks up the container, image and title views, and
 * bindData loads the item's image URL with Glide and sets its title text. initView must run before
 * bindData, since bindData writes to the views it finds.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.home.view.Holder;
import com.module.taodetail.model.bean.TaoTagItem;
import com.nordarel.xinxuan.R;

public class NavAdapterViewHolder extends Holder<TaoTagItem> {
    LinearLayout tagView;
    ImageView tagImg;
    TextView tagTitle;

    public NavAdapterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        tagView = itemView.findViewById(R.id.tag_view);
        tagImg = itemView.findViewById(R.id.tag_img);
        tagTitle = itemView.findViewById(R.id.tag_title);
    }

    @Override
    public void bindData(Context context, TaoTagItem data) {
        Glide.with(context).load(data.getImg()).into(tagImg);
        tagTitle.setText(data.getTitle());
    }
}
