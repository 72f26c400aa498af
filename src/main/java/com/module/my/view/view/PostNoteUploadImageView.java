/*
 * Square image tile for a diary upload that draws upload progress over itself. onMeasure forces a
 * square using the smaller measured side. onDraw paints a rounded rectangle, then the image, then
 * a centred play icon for videos, then a translucent overlay over the part still to upload.
 * startUpload stores the percentage and triggers a redraw.
 */
package com.module.my.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.xutils.common.util.DensityUtil;

/**
 * 发布日记本图片item
 */
public class PostNoteUploadImageView extends QMUIRadiusImageView {
    private String TAG = "PostNoteUploadImageView";
    private int mWidth;
    private RectF mRoundRect;
    private boolean isVideo;
    private Bitmap bitmapVideo;
    RectF mViewRectB = new RectF();
    /**
     * Upload percentage, expected to be 0..100; the overlay height is derived from it in onDraw.
     */
    private int mProgress;
    private Context mContext;

    public PostNoteUploadImageView(Context context) {
        this(context,null);
    }

    public PostNoteUploadImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PostNoteUploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView(){
        bitmapVideo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video_play_1x);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the view square: a 300×200 measurement becomes 200×200.
        mWidth = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(mWidth, mWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        Log.e(TAG,"mProgress == "+mProgress);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        mRoundRect = new RectF(0, 0, mWidth, mWidth);
        // Drawn with a default Paint before the image, so this rounded rectangle sits beneath the
        // bitmap.
        canvas.drawRoundRect(mRoundRect, Utils.dip2px(5), Utils.dip2px(5), paint);
        super.onDraw(canvas);
        if (isVideo){
            int bitmapWidht = bitmapVideo.getWidth();
            int bitmapHeight = bitmapVideo.getHeight();
            Rect src = new Rect(0, 0, bitmapWidht, bitmapHeight);
            // Centres the icon with integer maths: with a 200-pixel tile and a 48-pixel icon, left
            // = 100 - 24 = 76.
            int left = mWidth / 2 - bitmapWidht / 2;
            int top = mWidth / 2 - bitmapHeight / 2;
            Rect dst = new Rect(left, top, left + bitmapWidht, top + bitmapHeight);
            canvas.drawBitmap(bitmapVideo, src, dst, null);
        }
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        Log.e(TAG,"mProgress === "+mProgress);
        paint2.setColor(Color.parseColor("#e6ffc6d2"));


        mViewRectB.left = 0;
        // The overlay covers the part not yet uploaded: with a height of 200 and progress 30, top
        // = 6000/100 = 60, so rows 60..200 stay tinted. At 100 the top reaches the bottom and
        // nothing is tinted.
        mViewRectB.top = getHeight()*mProgress/100;
        mViewRectB.right = getWidth();
        mViewRectB.bottom = getHeight();
        canvas.drawRoundRect(mViewRectB, DensityUtil.dip2px(5), DensityUtil.dip2px(5) , paint2);


    }

    /**
     * Each call redraws, so the overlay shrinks as progress rises.
     */
    public void startUpload(int progress){
        mProgress = progress;
        invalidate();
    }

    public void setVideoButton(boolean isVideo){
        // This only stores the flag; the play icon appears or disappears on the next draw.
        this.isVideo = isVideo;
    }

}
