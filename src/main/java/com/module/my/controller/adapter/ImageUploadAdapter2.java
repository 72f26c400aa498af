/*
 * Fills an upload grid of picked images followed by a video-add tile and an image-add tile, with
 * one path marked as the cover. getCount appends both tiles while fewer than nine images exist and
 * only the video tile once there are nine or more. getView first resets the per-cell panels, then
 * binds a cell as the video tile, the image tile, or a loaded image. For a loaded image, the
 * startHua call depends on the same-data map, the cover path and the error map. Bound views are
 * kept by URL for callers, and delete taps go by position to the listener.
 */
package com.module.my.controller.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordarel.view.ProcessImageView;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ImageUploadAdapter2 extends BaseAdapter {
    private final Context mContext;

    /**
     * Holds the caller's list reference, so caller edits appear after notifyDataSetChanged.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private LayoutInflater listContainer;
    private boolean shape;

    private HashMap<String, ProcessImageView> imgs = new HashMap<String, ProcessImageView>();

    /**
     * Any non-null value marks a URL for startHua with 3 and 100; unlike the JSON map in
     * ImageUploadAdapter, no size check is made.
     */
    private HashMap<String, Object> mSameData;
    private HashMap<String, String> mErrorImg;

    private final ImageOptions imageOptions;
    private final Animation ain;
    /**
     * Compared with equals against each image URL; the matching cell gets the four-argument
     * startHua call.
     */
    private final String mImgCover;

    private static final String TAG = "ImageUploadAdapter2";

    /**
     * ListView Item设置
     */
    public class ViewHolder {
        ProcessImageView image;
        RelativeLayout bt;
        /**
         * The three panels are switched per cell: rlUploadVideo on the video tile, rlUploadImage
         * on the image tile, and rlShangchuan on loaded images.
         */
        RelativeLayout rlUploadVideo;
        RelativeLayout rlUploadImage;
        RelativeLayout rlShangchuan;
    }

    public ImageUploadAdapter2(Context mContext, ArrayList<String> mResults, HashMap<String, Object> mSameData, HashMap<String, String> errorImg, String imgCover) {
        this.mContext = mContext;
        this.mResults = mResults;
        this.mSameData = mSameData;
        this.mErrorImg = errorImg;
        this.mImgCover = imgCover;

        listContainer = LayoutInflater.from(mContext);

        ain = AnimationUtils.loadAnimation(this.mContext, R.anim.push_in);

        imageOptions = new ImageOptions.Builder()
                .setConfig(Bitmap.Config.ARGB_8888)
                .setIgnoreGif(false)
                .setAnimation(ain)
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setUseMemCache(true)
                .setLoadingDrawableId(R.drawable.radius_gray80)
                .setFailureDrawableId(R.drawable.radius_gray80)
                .build();
    }

    @Override
    public int getCount() {
        // Two extra cells while under nine images, one at nine or more: 8 paths give 10 cells
        // (video tile at 8, image tile at 9), and 9 paths give 10 cells with only the video tile
        // at 9.
        if (mResults.size() < 9) {
            return mResults.size() + 2;
        } else {
            return mResults.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Log.e("TAG","getView == "+ ".........");
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = listContainer.inflate(R.layout.item_published_grida, null);
            holder.image = (ProcessImageView) convertView.findViewById(R.id.item_grida_image);
            holder.bt = (RelativeLayout) convertView.findViewById(R.id.item_grida_bt);
            holder.rlShangchuan = (RelativeLayout) convertView.findViewById(R.id.rl_shangchuan);
            holder.rlUploadImage = (RelativeLayout) convertView.findViewById(R.id.rl_upload_image);
            holder.rlUploadVideo = (RelativeLayout) convertView.findViewById(R.id.rl_upload_video);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every panel is reset first because a recycled view may still carry the visibility set
        // for a different kind of cell.
        holder.image.setVisibility(View.VISIBLE);
        holder.rlUploadVideo.setVisibility(View.GONE);
        holder.rlUploadImage.setVisibility(View.GONE);
        holder.rlShangchuan.setVisibility(View.VISIBLE);


        // The first cell past the paths is the video tile.
        if (position == mResults.size()) {

            holder.image.startHua(3, 100);
            holder.rlUploadVideo.setVisibility(View.VISIBLE);
            holder.rlShangchuan.setVisibility(View.GONE);

        } else if (position == mResults.size()+1) {

            holder.image.startHua(3, 100);
            holder.rlUploadImage.setVisibility(View.VISIBLE);
            holder.rlShangchuan.setVisibility(View.GONE);

            // Position 9 is the image tile only when there are 8 paths; the image view is hidden
            // there.
            if (position == 9) {
                holder.image.setVisibility(View.GONE);
            }
        } else {

            // 加载图片
            String imgUrl = mResults.get(position);
            x.image().bind(holder.image, imgUrl, imageOptions);

            // 图片的三种状态
            if (mSameData.get(imgUrl) != null) {

                if (mImgCover.equals(imgUrl)) {
                    Log.e(TAG,"11111111");
                    holder.image.startHua(3,100,false,true);
                } else {
                    holder.image.startHua(3, 100);
                }

            } else {
                Log.e("TAG","mErrorImg.get(imgUrl) == "+ mErrorImg.get(imgUrl));
                // With no same-data entry and no error entry the image is treated as new and gets
                // startHua(1, 0).
                if (mErrorImg.get(imgUrl) != null) {
                    Log.e("TAG","失败图片 == 4");
                    holder.image.startHua(4, 0);
                } else {
                    Log.e("TAG","新增图片");
                    holder.image.startHua(1, 0);
                }
            }
            // Same rule as in ImageUploadAdapter: the last bound view per URL is stored, and
            // nothing is removed here.
            imgs.put(mResults.get(position), holder.image);
        }

        /** 删除图片 */
        holder.bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mOnItemDeleteListener.onDeleteClick(position);
            }
        });

        return convertView;
    }

    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    /**
     * Returns the map this adapter keeps filling, not a copy.
     */
    public HashMap<String, ProcessImageView> getProcessImage() {
        return imgs;
    }

    public interface onItemDeleteListener {
        public void onDeleteClick(int i);
    }

    // 图片删除接口
    private onItemDeleteListener mOnItemDeleteListener;

    /**
     * Needs to be called before any delete tap, since onClick calls the listener without a null
     * check.
     */
    public void setOnItemDeleteClickListener(
            onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

}
