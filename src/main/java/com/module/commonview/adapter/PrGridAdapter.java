/*
 * Shows one entry's pictures as rounded thumbnails, each a third of the usable screen width, with
 * a play icon on videos and an overlay on the picture marked as cover. The adapter itself is the
 * click listener for every cell. onBindViewHolder stores the bound position in the cell's tag, and
 * onClick reads it back and hands it to the OnItemClickListener.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.PostoperativeRecoverBean;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class PrGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private Context mContext;
    /**
     * Holds only the most recently bound holder and serves as a working reference during
     * onBindViewHolder.
     */
    private GridViewHolder mGridViewHolder;
    private List<PostoperativeRecoverBean.DataBean.PicBean> picData;
    private boolean mIsMyself;
    private OnItemClickListener mItemClickListener;

    public PrGridAdapter(Context context, List<PostoperativeRecoverBean.DataBean.PicBean> data,
                         Boolean isMyself) {
        this.mContext = context;
        this.picData = data;
        mIsMyself = isMyself;

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.postoperative_recoviry_item_item, parent, false);
        GridViewHolder gridViewHolder = new GridViewHolder(itemView);
        // One listener object serves every cell and tells the cells apart by the tag set during
        // binding.
        itemView.setOnClickListener(this);
        return gridViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PostoperativeRecoverBean.DataBean.PicBean picBean = picData.get(i);
        mGridViewHolder = (GridViewHolder) viewHolder;
        // Rounds the corners by 6 dp and shows the placeholder image both while loading and when
        // loading fails.
        Glide.with(mContext).load(picBean.getImg()).transform(new GlideRoundTransform(mContext, Utils.dip2px(6))).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into(mGridViewHolder.mImageView);
        if ("1".equals(picBean.getIs_video())) {
            mGridViewHolder.mImageViewVideo.setVisibility(View.VISIBLE);
        } else {
            mGridViewHolder.mImageViewVideo.setVisibility(View.GONE);
        }
        // The cover flag is changed by the owning list's click handling, so this overlay changes
        // only when the grid is bound again.
        if (picBean.isIs_cover()) {
            mGridViewHolder.mAfterCover.setVisibility(View.VISIBLE);
        } else {
            mGridViewHolder.mAfterCover.setVisibility(View.GONE);
        }
        // The tag is refreshed on every bind, so onClick reports the position the cell was last
        // bound to.
        mGridViewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return picData.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mContainer;
        ImageView mImageView;
        ImageView mImageViewVideo;
        LinearLayout mAfterCover;

        public GridViewHolder(View view) {
            super(view);
            mContainer = view.findViewById(R.id.item_item_container);
            mImageView = view.findViewById(R.id.img_item_item);
            mImageViewVideo = view.findViewById(R.id.img_item_item_video);
            mAfterCover = view.findViewById(R.id.postoperative_before_cover);

            ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
            // The width comes from a saved screen width preference minus 54 dp and is read each
            // time a holder is created. For a width of 1080 pixels at 3x density this is 1080 -
            // 162 = 918, which gives cells 306 pixels wide and 310 tall.
            int windowsWight = Cfg.loadInt(mContext, "windowsWight", 0) - Utils.dip2px(54);
            layoutParams.height = (layoutParams.width = windowsWight / 3) + 4;
            mContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // Passes the index stored at bind time rather than computing an adapter position at
            // click time.
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }
}
