/*
 * RecyclerView adapter over BitmapEntity videos. Each cell shows the duration as mm:ss, a
 * Glide-loaded thumbnail with rounded corners, and a selected badge plus overlay when the entity's
 * path equals mSelectPath. Binding the matching cell also writes its position into
 * SelectVideoActivity.mPos, so the context must be that activity. Clicks report the current layout
 * position to an optional OnItemClickListener. setmSelectPath moves the selection, which shows
 * only after the items are rebound.
 */
package com.module.my.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.my.controller.activity.SelectVideoActivity;
import com.module.my.model.bean.BitmapEntity;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.io.File;
import java.util.List;

@SuppressLint("NewApi")
public class SelectVideoAdapter extends RecyclerView.Adapter<SelectVideoAdapter.ViewHolder> {

    private String TAG = "SelectVideoAdapter";
    private LayoutInflater inflater;
    private Context mContext;
    private List<BitmapEntity> mBit;
    /**
     * Path of the selected video. It is compared with equals during binding, so it must not be
     * null.
     */
    private String mSelectPath;

    public SelectVideoAdapter(Context context, List<BitmapEntity> mthumbnailList, String mSelectPath) {
        this.mContext = context;
        this.mBit = mthumbnailList;
        // The list must be non-null because its size is read here.
        Log.e(TAG, "mBit == " + mBit.size());
        this.mSelectPath = mSelectPath;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_select_video, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int mPos) {

        BitmapEntity bitmapEntity = mBit.get(mPos);
        long time = bitmapEntity.getDuration();

        // Whole hours are dropped, so the minutes never exceed 59. Example: 3,725,000 ms leaves
        // 125,000 after % 3600000, giving 2 minutes, and % 60000 leaves 5,000, giving 5 seconds,
        // so the text is "02:05".
        long minute = time % 3600000 / (60000);

        long second = time % 60000 / 1000;
        String m = (minute) + "";
        // Single digits get a leading zero so both fields are always two characters wide.
        if ((int) minute < 10) {
            m = "0" + minute;
        }
        String s = second + "";
        if ((int) second < 10) {
            s = "0" + second;
        }

        viewHolder.tvShijian.setText(m + ":" + s);

        // Loads the thumbnail straight from the file path, with corners rounded by 5dp converted
        // to pixels.
        Glide.with(mContext).load(Uri.fromFile(new File(bitmapEntity.getPath())))
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .into(viewHolder.thumbnail);

        Log.e("GGG", "mSelectPath === " + mSelectPath);
        Log.e("GGG", "entity.getPath() === " + bitmapEntity.getPath());
        // Binding the selected item writes its position back into the activity, so the activity
        // learns the selected index as items are bound. The cast fails with ClassCastException for
        // any other context.
        if (mSelectPath.equals(bitmapEntity.getPath())) {
            ((SelectVideoActivity)mContext).mPos = mPos;
            viewHolder.ivXuanzhong.setImageResource(R.drawable.image_selected);
            viewHolder.ivMengceng.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivXuanzhong.setImageResource(R.drawable.image_unselected);
            viewHolder.ivMengceng.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mBit.size();
    }

    /*
      item的点击事件
     */
    private OnItemClickListener onItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail, ivXuanzhong,ivMengceng;
        private TextView tvShijian;
        public ViewHolder(View itemView) {

            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_thumbnail);
            ivXuanzhong = (ImageView) itemView.findViewById(R.id.iv_xuanzhong);
            ivMengceng = (ImageView) itemView.findViewById(R.id.iv_mengceng);
            tvShijian = (TextView) itemView.findViewById(R.id.tv_shijian);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The position is taken when the click happens, so it stays correct after
                        // items move. Without a listener the click does nothing.
                        int pos = getLayoutPosition();
                        onItemClickListener.onItemClick(view, pos);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int mPos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Changes only the stored path; the caller must notify the adapter for the badges to update.
     */
    public void setmSelectPath(String mSelectPath) {
        this.mSelectPath = mSelectPath;
    }
}
