/*
 * Binds CardBean items into a horizontal list through BaseQuickAdapter. Each item gets margins
 * that depend on its position, a title and description, an image loaded by Glide, and a sign-in
 * badge whose visibility depends on the item's check-in flag.
 */
package com.module.home.controller.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.home.model.bean.CardBean;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class HomeHorizontlaAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {
    /**
     * Holds the same list that was handed to the base adapter; it is read only to find the last
     * position.
     */
    private List<CardBean> data;

    public HomeHorizontlaAdapter(int layoutResId, @Nullable List<CardBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBean item) {
        RelativeLayout italLayout = (RelativeLayout) helper.getView(R.id.home_horizontal_list_item);
        int position = helper.getAdapterPosition();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) italLayout.getLayoutParams();
        // The first item gets 15 dp on its left, the last 15 dp on its right, and the others 3 dp
        // on both sides. For five items, positions 0 and 4 take the edge margins and positions 1
        // to 3 take 3 dp on each side.
        if (position == 0) {
            layoutParams.leftMargin = Utils.dip2px(15);
        } else if (position == data.size() - 1) {
            layoutParams.rightMargin = Utils.dip2px(15);
        } else {
            layoutParams.leftMargin = Utils.dip2px(3);
            layoutParams.rightMargin = Utils.dip2px(3);
        }
        italLayout.setLayoutParams(layoutParams);

        helper.setText(R.id.home_horizontal_title, item.getTitle())
                .setText(R.id.home_horizontal_desc, item.getDesc());
        String imgUrl = item.getImg();
        Log.e(TAG, "imgUrl == " + imgUrl);
        // An empty URL skips loading and clears the ImageView of any image it already shows.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(mContext)
                    .load(imgUrl)
                    .into((ImageView) helper.getView(R.id.home_horizontal_img));
        } else {
            ImageView imgView = helper.getView(R.id.home_horizontal_img);
            Glide.clear(imgView);
            imgView.setImageDrawable(null);
        }

        // The badge is shown, with the animated home_sign GIF, only when isCheckin is exactly "0".
        // A null or any other value hides it.
        String isCheckin = item.getIsCheckin();
        if (isCheckin != null) {
            if ("0".equals(isCheckin)) {
                helper.setVisible(R.id.home_sign_container, true);
                Glide.with(mContext).load(R.drawable.home_sign).asGif().into((ImageView) helper.getView(R.id.home_sign_img));
            } else {
                helper.setVisible(R.id.home_sign_container, false);
            }
        } else {
            helper.setVisible(R.id.home_sign_container, false);
        }
    }
}
