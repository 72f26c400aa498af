/*
 * Binds each Pic into a grid cell by loading its image through Glide with 5dp rounded corners on
 * every corner and the source image cached on disk. It shows the count label only when the adapter
 * holds exactly three items and that item's have_pic text is non-empty.
 */
package com.module.commonview.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.other.netWork.imageLoaderUtil.GlidePartRoundTransform;
import com.nordarel.entity.Pic;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 *  sku   评论列表适配器
 */

public class SkuCommentListItemAdapter extends BaseQuickAdapter<Pic , BaseViewHolder> {



    public SkuCommentListItemAdapter(int layoutResId, @Nullable List<Pic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Pic itemEntity) {

        Glide.with(mContext).load(itemEntity.getImg()).bitmapTransform(new GlidePartRoundTransform(mContext,
                Utils.dip2px(5), GlidePartRoundTransform.CornerType.ALL)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) helper.getView(R.id.sku_comment_list_list_img));

        // 图片数量只有3个的时候  需要显示图片数量
        if (getData().size()==3) {
            if (!TextUtils.isEmpty(itemEntity.getHave_pic())) {
                // In BaseViewHolder.setGone the boolean means visible, so true shows the label and
                // false sets it to GONE.
                helper.setGone(R.id.sku_comment_list_list_num , true);
                helper.setText(R.id.sku_comment_list_list_num, itemEntity.getHave_pic());
            }else {
                helper.setGone(R.id.sku_comment_list_list_num , false);
            }
        }else {
            // Hiding the label in every other branch matters because holders are recycled, and a
            // cell that showed a count must not keep it for another item.
            helper.setGone(R.id.sku_comment_list_list_num , false);
        }

    }

}
