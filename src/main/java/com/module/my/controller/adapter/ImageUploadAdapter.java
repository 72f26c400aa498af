/*
 * Fills a grid of up to nine picked images plus one trailing add tile, reading the path list and
 * two status maps that the caller passes in. getCount decides whether the extra tile exists.
 * getView binds each cell either as that tile or as an image loaded through xUtils, choosing one
 * of three startHua calls from the maps. Each bound image view is recorded by URL in a map the
 * caller can fetch, and delete taps are forwarded by position to the listener.
 */
package com.module.my.controller.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ImageUploadAdapter extends BaseAdapter {
    private final Context mContext;

    /**
     * Holds the caller's list reference itself, so changes the caller makes to it show up on the
     * next notifyDataSetChanged.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private LayoutInflater listContainer;
    private boolean shape;

    /**
     * Maps each image URL to the view most recently bound to it in getView; entries are never
     * removed here.
     */
    private HashMap<String, ProcessImageView> imgs = new HashMap<String, ProcessImageView>();

    /**
     * A URL whose JSON entry here has at least one name gets startHua(3, 100).
     */
    private HashMap<String, JSONObject> mSameData;
    /**
     * A non-null entry for a URL leads to startHua(4, 0), but only when mSameData did not already
     * match.
     */
    private HashMap<String, String> mErrorImg;


    private final ImageOptions imageOptions;
    private final Animation ain;

    private String TAG = "ImageUploadAdapter";


    /**
     * ListView Item设置
     */
    public class ViewHolder {
        public ProcessImageView image;
        public RelativeLayout bt;
    }

    public ImageUploadAdapter(Context mContext, ArrayList<String> mResults, HashMap<String, JSONObject> mSameData, HashMap<String, String> errorImg) {
        this.mContext = mContext;
        this.mResults = mResults;
        this.mSameData = mSameData;
        this.mErrorImg = errorImg;

        listContainer = LayoutInflater.from(mContext);

        ain = AnimationUtils.loadAnimation(this.mContext, R.anim.push_in);

        // Shared by every bind: center-cropped ARGB_8888 decoding, memory cache on, GIFs allowed,
        // the push_in animation, and the same gray drawable while loading and on failure.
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
        // With fewer than nine images one extra cell is added for the add tile; e.g. 4 paths give
        // 5 cells, while 9 paths give 9 cells and no tile.
        if (mResults.size() < 9) {
            return mResults.size() + 1;
        } else {
            return mResults.size();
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

        ViewHolder holder = null;
        // Child views are looked up only when a row is first inflated; recycled rows reuse the
        // holder stored in the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = listContainer.inflate(R.layout.item_published_grida, null);
            holder.image = (ProcessImageView) convertView.findViewById(R.id.item_grida_image);
            holder.bt = (RelativeLayout) convertView.findViewById(R.id.item_grida_bt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The cell just past the last path is the add tile: it shows the camera icon and hides the
        // delete button.
        if (position == mResults.size()) {
            holder.image.startHua(3, 100);
            holder.image.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.camera_gray3x));
            holder.bt.setVisibility(View.GONE);
            if (position == 9) {
                holder.image.setVisibility(View.GONE);
            }
        } else {

            // A recycled add tile leaves the delete button hidden, so image cells must turn it
            // back on.
            holder.bt.setVisibility(View.VISIBLE);
            // 加载图片
            String imgUrl = mResults.get(position);
            x.image().bind(holder.image, imgUrl, imageOptions);

            // 图片的三种状态
            if (mSameData.get(imgUrl) != null && mSameData.get(imgUrl).length() > 0) {
                Log.e(TAG, "2222222");
                holder.image.startHua(3, 100);
            } else if (mErrorImg.get(imgUrl) != null) {
                Log.e(TAG, "4444444");
                holder.image.startHua(4, 0);
            } else {
                Log.e(TAG, "666666");
                holder.image.startHua(1, 0);
            }
            // Rebinding a recycled view to another URL leaves the old URL still mapped to that
            // view as well.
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

    public void setOnItemDeleteClickListener(
            onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

}
