/*
 * Shows the pictures attached to a diary reply as square thumbnails sized to fit three across the
 * width the caller passes in. Each image is center-cropped, given rounded corners, and shows a
 * placeholder while loading and on error. Taps report the position and long presses report only
 * the view, both through the optional ItemJumpCallBackListener.
 */
package com.module.commonview.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.module.commonview.module.bean.DiaryReplyListPic;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.xinxuan.R;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class MoreReplyImgListAdapter extends RecyclerView.Adapter<MoreReplyImgListAdapter.ViewHolder> {
    private Context mContext;
    private List<DiaryReplyListPic> mDatas;
    private LayoutInflater mInflater;
    private String TAG = "MoreReplyImgListAdapter";

    /**
     * Width in pixels supplied by the caller rather than read from the display, so thumbnail size
     * follows whatever width the caller measured.
     */
    private int mWindowsWight;
    private ItemJumpCallBackListener itemJumpCallBackListener;

    public void setItemJumpCallBackListener(ItemJumpCallBackListener itemJumpCallBackListener) {
        this.itemJumpCallBackListener = itemJumpCallBackListener;
    }

    public MoreReplyImgListAdapter(Context context, List<DiaryReplyListPic> datas, int windowsWight) {
        mContext = context;
        mDatas = datas;
        mWindowsWight = windowsWight;
        mInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_diary_list_recycview_comments_img_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DiaryReplyListPic listPic = mDatas.get(position);

        // The single-image branch sets the same size and loads the image the same way as the other
        // branch.
        if (mDatas != null && mDatas.size() == 1) {
            /**
             * 单张图片的时候，宽是整个的1/3
             */
            ViewGroup.LayoutParams layoutParams = holder.mImg.getLayoutParams();
            // The side is the given width minus 93dp, divided by three. At density 3 with a width
            // of 1080 px, 93dp is 279 px, so each side is (1080 - 279) / 3 = 267 px.
            layoutParams.height = (mWindowsWight - DensityUtil.dip2px(93)) / 3;
            layoutParams.width = (mWindowsWight - DensityUtil.dip2px(93)) / 3;
            holder.mImg.setLayoutParams(layoutParams);

            Glide
                    .with(mContext)
                    .load(listPic.getYuan())
                    .bitmapTransform(
                            new CenterCrop(mContext),
                            new GlideRoundTransform(mContext, DensityUtil.dip2px(7)))
                    .placeholder(R.drawable.ten_ball_placeholder)
                    .error(R.drawable.ten_ball_placeholder)
                    .into(holder.mImg);
        } else {

            ViewGroup.LayoutParams layoutParams = holder.mImg.getLayoutParams();
            layoutParams.height = (mWindowsWight - DensityUtil.dip2px(93)) / 3;
            layoutParams.width = (mWindowsWight - DensityUtil.dip2px(93)) / 3;
            holder.mImg.setLayoutParams(layoutParams);

            Glide.with(mContext)
                    .load(listPic.getYuan())
                    .bitmapTransform(
                            new CenterCrop(mContext),
                            new GlideRoundTransform(
                                    mContext,
                                    DensityUtil.dip2px(7)))
                    .placeholder(R.drawable.ten_ball_placeholder)
                    .error(R.drawable.ten_ball_placeholder)
                    .into(holder.mImg);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.item_diary_list_recycview_comments_img_list);

            // Returning false leaves the long press unconsumed, so Android may also deliver the
            // click when the finger lifts.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemJumpCallBackListener != null) {
                        itemJumpCallBackListener.onItemLongClick(v);
                    }
                    return false;
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemJumpCallBackListener != null) {
                        // The position comes from the last layout pass, so it can differ from the
                        // bound position if the list changed since then.
                        itemJumpCallBackListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Only clicks carry a position; long presses report just the view.
     */
    public interface ItemJumpCallBackListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v);
    }
}
