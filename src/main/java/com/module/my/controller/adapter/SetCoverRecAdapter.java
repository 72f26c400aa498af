/*
 * RecyclerView adapter for a strip of candidate cover images. The item at typePos gets a hollow
 * outline, with its own shapes at the first and last positions, and binding it writes its position
 * into SetCoverActivity.typePos. Images load through Glide with myTransformation, which crops tall
 * images to a 65:45 band from the center. Clicks go to the listener with the layout position.
 * setTypePos moves the selection, which shows on the next rebind.
 */
package com.module.my.controller.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.module.my.controller.activity.SetCoverActivity;
import com.nordarel.xinxuan.R;

import java.io.File;
import java.util.ArrayList;

public class SetCoverRecAdapter extends RecyclerView.Adapter<SetCoverRecAdapter.ViewHolder> {

    private final String TAG = "SetCoverRecAdapter";
    private Context mContext;
    private final LayoutInflater mInflater;
    private ArrayList<String> mImgPaths = new ArrayList<>();
    /**
     * Selected position. It is public and also set through setTypePos, and onBindViewHolder's
     * parameter of the same name shadows it.
     */
    public int typePos = 0;

    public SetCoverRecAdapter(Context mContext, ArrayList<String> imgPaths, int typePos) {
        this.mContext = mContext;
        this.mImgPaths = imgPaths;
        Log.e(TAG, "imgPaths == " + imgPaths.toString());
        this.typePos = typePos;
        mInflater = LayoutInflater.from(this.mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = mInflater.inflate(R.layout.set_cover_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder typeViewHolder, int typePos) {
        if (typePos == this.typePos) {
            ((SetCoverActivity) mContext).typePos = typePos;
            typeViewHolder.vIsSelect.setVisibility(View.VISIBLE);
            // With a single image, position 0 is both first and last, and it gets the left-end
            // shape because that check comes first.
            if (typePos == 0) {
                //第一个时
                typeViewHolder.vIsSelect.setImageResource(R.drawable.shape_left_hollow_ff5c77);
            } else if (typePos == mImgPaths.size() - 1) {
                //最后一个时
                typeViewHolder.vIsSelect.setImageResource(R.drawable.shape_right_hollow_ff5c77);
            } else {
                typeViewHolder.vIsSelect.setImageResource(R.drawable.shape_hollow_ff5c77);
            }
        } else {
            // Hiding the outline on the other items clears any outline a recycled view still
            // shows.
            typeViewHolder.vIsSelect.setVisibility(View.GONE);
        }
        // The image is loaded and cropped again on every bind.
        Glide.with(mContext).load(new File(mImgPaths.get(typePos))).transform(new myTransformation(mContext)).into(typeViewHolder.ivFenMian);

    }

    @Override
    public int getItemCount() {
        return mImgPaths.size();
    }

    class myTransformation extends BitmapTransformation {
        public myTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // 获得图片的宽高
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            //裁剪之后的高度
            int h = 0;
            Bitmap bmp;
            // Example: a 650x1000 image gives h = 650 * 45 / 65 = 450 and a top offset of (1000 -
            // 450) / 2 = 275, so rows 275 to 724 are kept. Square or wide images are returned
            // unchanged.
            if (height > width) {
                h = width * 45 / 65;
                bmp = Bitmap.createBitmap(toTransform, 0, (height - h) / 2, width, h);
                // The source is Glide's: it puts it back in its bitmap pool once bmp is returned.
                return bmp;
            }
            return toTransform;
        }

        @Override
        public String getId() {
            // The cache key is the class name, so Glide treats every instance of this
            // transformation as the same one.
            return getClass().getName();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivFenMian;
        public ImageView vIsSelect;

        public ViewHolder(View view) {
            super(view);

            ivFenMian = (ImageView) view.findViewById(R.id.iv_fen_mian);
            vIsSelect = (ImageView) view.findViewById(R.id.v_is_select);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so it must be set before any
                    // item can be clicked.
                    onItemClickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }
    }

    /**
     * Only stores the position; the caller must notify the adapter for the outline to move.
     */
    public void setTypePos(int typePos) {
        this.typePos = typePos;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
