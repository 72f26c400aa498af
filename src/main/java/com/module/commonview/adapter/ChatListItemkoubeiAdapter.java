/*
 * Binds rows of a before-and-after comparison list in a RecyclerView built on BaseQuickAdapter.
 * For each LocusData, convert reads the compared image and its picture list, loads the first
 * picture into the left slot, and loads the second into the right slot only when there are exactly
 * two; each image gets 3 dp rounded corners and a placeholder. It then sets the day label and the
 * title. Rows without pictures go through bindWithoutPics instead, and both paths show the divider
 * on every row except the last.
 */
package com.module.commonview.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.commonview.module.bean.ComparedImg;
import com.module.commonview.module.bean.LocusData;
import com.module.commonview.module.bean.PicBean;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ChatListItemkoubeiAdapter extends BaseQuickAdapter<LocusData, BaseViewHolder> {
    public ChatListItemkoubeiAdapter(int layoutresId, @Nullable List<LocusData> data) {
        super(layoutresId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LocusData item) {

        // Rows with no compared image, or with an empty picture list, show placeholders, the title
        // and the divider only, then return.
        ComparedImg compared_img = item.getCompared_img();
        if (compared_img == null) {
            bindWithoutPics(helper, item);
            return;
        }
        List<PicBean> picsBeanList = compared_img.getPic();
        if (picsBeanList == null||picsBeanList.size()<=0) {
            bindWithoutPics(helper, item);
            return;
        }

        // The size check above guarantees at least one entry, so index 0 always exists. Glide
        // shows the placeholder while loading and again if the URL fails to load.
        String imgUrl = "";
            imgUrl = picsBeanList.get(0).getImg();
            Glide.with(mContext)
                    .load(imgUrl)
                    .transform(new GlideRoundTransform(mContext, Utils.dip2px((3))))
                    .placeholder(R.drawable.home_other_placeholder)
                    .error(R.drawable.home_other_placeholder)
                    .into((ImageView) helper.getView(R.id.bbs_list_duozhang_iv1));


        // Only a list of exactly two fills the right slot, so a list of three or more shows just
        // the first picture.
        if (picsBeanList.size() == 2) {
                imgUrl = picsBeanList.get(1).getImg();
                Glide.with(mContext).load(imgUrl)
                        .transform(new GlideRoundTransform(mContext, Utils.dip2px((3))))
                        .placeholder(R.drawable.home_other_placeholder)
                        .error(R.drawable.home_other_placeholder)
                        .into((ImageView) helper.getView(R.id.bbs_list_duozhang_iv2));

        }
        helper.setText(R.id.bbs_list_picrule2, "After" + compared_img.getAfter_day()+"天")
                .setText(R.id.chat_compar_list_item_title, item.getTitle());

        // setGone(id, true) shows the view and false hides it, so with 5 rows only layout position
        // 4 loses its divider.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.chat_compar_list_item_line, false);
        } else {
            helper.setGone(R.id.chat_compar_list_item_line, true);
        }
    }

    private void bindWithoutPics(BaseViewHolder helper, LocusData item) {
        Glide.with(mContext).load(R.drawable.home_other_placeholder).into((ImageView) helper.getView(R.id.bbs_list_duozhang_iv1));
        Glide.with(mContext).load(R.drawable.home_other_placeholder).into((ImageView) helper.getView(R.id.bbs_list_duozhang_iv2));
        helper.setText(R.id.bbs_list_picrule2, "")
                .setText(R.id.chat_compar_list_item_title, item.getTitle())
                .setGone(R.id.chat_compar_list_item_line, helper.getLayoutPosition() != getData().size() - 1);
    }


}
