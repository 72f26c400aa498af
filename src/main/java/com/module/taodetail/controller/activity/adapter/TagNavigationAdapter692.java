/*
 * RecyclerView adapter that lays out tag items as cells one fifth of screenSize[0] wide, each with
 * a square image whose side the caller chooses. Vertical margins depend on where a position falls:
 * the first five, the last five, or the rest. Screen size is read once in the constructor. Taps
 * are passed, with the tapped position and its item, to a listener registered through
 * setOnEventClickListener.
 */
package com.module.taodetail.controller.activity.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.taodetail.model.bean.TaoTagItem;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class TagNavigationAdapter692 extends RecyclerView.Adapter<TagNavigationAdapter692.ViewHolder> {
    private final Activity mContext;
    private final List<TaoTagItem> mDatas;
    private final LayoutInflater mInflater;
    /**
     * Side length in pixels applied to both the width and the height of every tag image.
     */
    private final int mImgWH;
    /**
     * Read once at construction, with index 0 used as the basis for each cell's width.
     */
    private final int[] screenSize;

    public TagNavigationAdapter692(Activity context, List<TaoTagItem> list, int imgWH) {
        mContext = context;
        mDatas = list;
        mImgWH = imgWH;
        mInflater = LayoutInflater.from(mContext);
        screenSize = Utils.getScreenSize(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_tao_tag, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaoTagItem item = mDatas.get(position);
        ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams)  holder.tagView.getLayoutParams();
        // For example, a value of 1080 at index 0 gives each cell a width of 216 pixels, so five
        // cells span that width.
        viewLayoutParams.width = screenSize[0] / 5;
        // The first five positions get only a 6dp bottom margin, the last five only a 6dp top
        // margin, and others both. With eight items, positions 0 to 4 take the first branch,
        // because it is checked first, and positions 5 to 7 take the second.
        if (position < 5) {
            viewLayoutParams.bottomMargin = Utils.dip2px(6);
        } else if (position >= mDatas.size() - 5) {
            viewLayoutParams.topMargin = Utils.dip2px(6);
        } else {
            viewLayoutParams.topMargin = Utils.dip2px(6);
            viewLayoutParams.bottomMargin = Utils.dip2px(6);
        }
        holder.tagView.setLayoutParams(viewLayoutParams);

        // The image is forced square at mImgWH, whatever size the item layout gives it.
        ViewGroup.LayoutParams imgLayoutParams = holder.tagImg.getLayoutParams();
        imgLayoutParams.width = mImgWH;
        imgLayoutParams.height = mImgWH;
        holder.tagImg.setLayoutParams(imgLayoutParams);

        Glide.with(mContext).load(item.getImg()).into(holder.tagImg);
        holder.tagTitle.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout tagView;
        ImageView tagImg;
        TextView tagTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tag_view);
            tagImg = itemView.findViewById(R.id.tag_img);
            tagTitle = itemView.findViewById(R.id.tag_title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it can be set after binding; with none
                    // set, taps do nothing.
                    if (onEventClickListener != null) {
                        // The layout position is used both as the reported index and to fetch the
                        // matching item from mDatas.
                        onEventClickListener.onItemClick(getLayoutPosition(), mDatas.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    public interface OnEventClickListener {
        void onItemClick(int position, TaoTagItem bean);
    }

    /**
     * Optional and null until set.
     */
    private OnEventClickListener onEventClickListener;

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
