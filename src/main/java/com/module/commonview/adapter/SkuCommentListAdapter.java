/*
 * Binds product reviews through BaseQuickAdapter: each row gets a circle-cropped avatar, the
 * reviewer's name, the review text and a nested three-column grid of at most the first three
 * pictures, drawn by SkuCommentListItemAdapter. The avatar area and the row button get new click
 * listeners on every bind; each reports the row's layout position to the ItemEventClick set
 * through setmItemEventClick.
 */
package com.module.commonview.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordarel.entity.AppraisalListBean;
import com.nordarel.entity.Pic;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's reviews: the reviewer, the text and up to three pictures. Taps on the reviewer and
 * on the "查看" button go to the ItemEventClick.
 */
public class SkuCommentListAdapter extends BaseQuickAdapter<AppraisalListBean, BaseViewHolder> {

    private ItemEventClick mItemEventClick;

    public SkuCommentListAdapter(int layoutResId, List<AppraisalListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AppraisalListBean item) {
        Glide.with(mContext).load(item.getUser_img()).transform(new GlideCircleTransform(mContext))
                .into((ImageView) helper.getView(R.id.sku_comment_list_head));
        helper.setText(R.id.sku_comment_list_name, item.getUser_name());
        helper.setText(R.id.sku_comment_list_content, item.getContent());

        // A null picture list becomes empty, so the checks below need no null test.
        List<Pic> pics = item.getPic() == null ? new ArrayList<Pic>() : item.getPic();
        RecyclerView picList = helper.getView(R.id.sku_comment_list_pics);
        // setGone shows the grid when its second argument is true, so a review without pictures
        // hides it.
        helper.setGone(R.id.sku_comment_list_pics, !pics.isEmpty());
        if (!pics.isEmpty()) {
            // A new layout manager and adapter are set on each bind, so a recycled row never shows
            // the previous review's pictures. Example: five pictures give subList(0, 3), a view
            // over the first three.
            picList.setLayoutManager(new GridLayoutManager(mContext, 3));
            picList.setAdapter(new SkuCommentListItemAdapter(R.layout.sku_comment_list_img_item,
                    pics.size() > 3 ? pics.subList(0, 3) : pics));
        }

        helper.getView(R.id.sku_comment_list_head_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemEventClick != null) {
                    // The holder's position is read at tap time, not captured at bind.
                    mItemEventClick.onItemHeadClick(v, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.sku_comment_list_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemEventClick != null) {
                    mItemEventClick.onItemButtonClik(v, helper.getLayoutPosition());
                }
            }
        });
    }

    public interface ItemEventClick {
        void onItemHeadClick(View view, int position);

        void onItemButtonClik(View view, int position);
    }

    public void setmItemEventClick(ItemEventClick itemEventClick) {
        this.mItemEventClick = itemEventClick;
    }
}
