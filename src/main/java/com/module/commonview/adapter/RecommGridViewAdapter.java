/*
 * Lays out recommended diaries and posts as a two-column grid whose outer and middle spacing is
 * set per cell from the three margins given to the constructor. onBindViewHolder sets each cell's
 * margins by whether its position is even or odd, then loads the cover and a circle-cropped avatar
 * with Glide. setDataAll appends a page to the held list and notifies only the inserted range.
 * Taps pass the view, the bean at the current layout position and that position to the
 * ItemCallBackListener.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.DiaryOtherPostBean;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Recommended diaries and posts in two columns: cover, title and author.
 */
public class RecommGridViewAdapter extends RecyclerView.Adapter<RecommGridViewAdapter.ViewHolder> {

    private final Context mContext;
    private final List<DiaryOtherPostBean> mDatas;
    private final int mLeftMargin;
    private final int mRightMargin;
    private final int mMiddleMargin;
    private ItemCallBackListener itemCallBackListener;

    /**
     * @param leftMargin   space left of the left column, px
     * @param rightMargin  space right of the right column, px
     * @param middleMargin space between the columns, px
     */
    public RecommGridViewAdapter(Context context, List<DiaryOtherPostBean> datas, int leftMargin, int rightMargin, int middleMargin) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLeftMargin = leftMargin;
        this.mRightMargin = rightMargin;
        this.mMiddleMargin = middleMargin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recomm_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiaryOtherPostBean bean = mDatas.get(position);
        // The cast works because the row is inflated into the RecyclerView, whose LayoutParams
        // extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Even positions are taken as the left column and odd as the right, which holds only while
        // every item spans one of two columns. Example: left 30, middle 20, right 30 gives even
        // cells 30 left and 10 right, odd cells 10 left and 30 right, so the two cells sit 20
        // apart.
        if (position % 2 == 0) {
            params.leftMargin = mLeftMargin;
            params.rightMargin = mMiddleMargin / 2;
        } else {
            params.leftMargin = mMiddleMargin / 2;
            params.rightMargin = mRightMargin;
        }
        // Both sides are set in each branch, so a cell recycled from the other column never keeps
        // its old margins.
        holder.itemView.setLayoutParams(params);
        Glide.with(mContext).load(bean.getImg()).placeholder(R.drawable.home_other_placeholder).into(holder.mImg);
        holder.mTitle.setText(bean.getTitle());
        holder.mUserName.setText(bean.getUser_name());
        // The avatar is cropped to a circle.
        Glide.with(mContext).load(bean.getUser_img()).transform(new GlideCircleTransform(mContext)).into(holder.mUserImg);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Adds the next page of recommendations.
     */
    public void setDataAll(List<DiaryOtherPostBean> datas) {
        // start is taken before the append so the notification covers exactly the new items.
        // Example: 10 held plus 6 new gives notifyItemRangeInserted(10, 6). Both lists must be
        // non-null and mDatas must allow adding.
        int start = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mTitle;
        ImageView mUserImg;
        TextView mUserName;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.item_recomm_grid_img);
            mTitle = itemView.findViewById(R.id.item_recomm_grid_title);
            mUserImg = itemView.findViewById(R.id.item_recomm_grid_user_img);
            mUserName = itemView.findViewById(R.id.item_recomm_grid_user_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // A negative position means the row is no longer laid out, so the tap is
                    // dropped rather than indexing the list with it.
                    if (itemCallBackListener != null && position >= 0) {
                        itemCallBackListener.onItemClick(v, mDatas.get(position), position);
                    }
                }
            });
        }
    }

    public interface ItemCallBackListener {
        void onItemClick(View view, DiaryOtherPostBean data, int position);
    }

    public void setOnItemCallBackListener(ItemCallBackListener itemCallBackListener) {
        this.itemCallBackListener = itemCallBackListener;
    }
}
