/*
 * Binds doctor entries for a chat menu through BaseQuickAdapter's convert hook: round avatar,
 * name, office, description and an optional good-board label. The label is hidden when its text is
 * empty. The divider is hidden on the last item.
 */
package com.module.commonview.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.commonview.module.bean.MenuDoctorsData;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ChatItemDoctorAdapter extends BaseQuickAdapter<MenuDoctorsData, BaseViewHolder> {
    @SuppressWarnings({"WeakerAccess", "unused"})
    public ChatItemDoctorAdapter(int layoutResId, @Nullable List<MenuDoctorsData>
            data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuDoctorsData item) {
        // The placeholder shows while the image loads and also when it fails.
        Glide.with(mContext).load(item.getImg())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into((ImageView) holder.getView(R.id.chat_list_item_img ));

        holder.setText(R.id.chat_list_item_doctorname, item.getTitle())
                .setText(R.id.chat_list_item_doctorconent, item.getOffice())
                .setText(R.id.chat_list_item_office, item.getDesc());


        // Despite the name, this holds the good-board label text; setGone with true shows the view
        // and with false hides it.
        String color = item.getDoctors_good_board();
        if (!TextUtils.isEmpty(color)) {
            holder.setGone(R.id.chat_list_item_good_board,true);
            holder.setText(R.id.chat_list_item_good_board,color);
        }else {
            holder.setGone(R.id.chat_list_item_good_board,false);
        }

        // The last position has no divider below it; every other row shows one.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.setGone(R.id.chat_list_item_doctor_line,false);
        } else {
            holder.setGone(R.id.chat_list_item_doctor_line,true);
        }
    }
}
