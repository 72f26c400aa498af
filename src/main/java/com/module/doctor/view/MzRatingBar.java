/*
 * Draws the normal rating bar, then paints five star images side by side from the left padding.
 * The stars are clipped at the x position that matches the current progress, so they appear only
 * over the filled part of the rating. getScale and getProgressPos turn the progress into that
 * pixel edge.
 */
package com.module.doctor.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

import com.nordarel.xinxuan.R;

import java.util.ArrayList;

public class MzRatingBar extends AppCompatRatingBar {
    private Drawable huiDrawable;

    private final Context mContext;

    private ArrayList<Drawable> mStarDrawables;

    public MzRatingBar(Context context) {
        this(context, null);
    }

    public MzRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MzRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createStarDrawables() {
        huiDrawable = ContextCompat.getDrawable(mContext, R.drawable.huixing_2x);
        mStarDrawables = new ArrayList<>();
        mStarDrawables.add(ContextCompat.getDrawable(mContext, R.drawable.huang_xing1));
        mStarDrawables.add(ContextCompat.getDrawable(mContext, R.drawable.huang_xing2));
        mStarDrawables.add(ContextCompat.getDrawable(mContext, R.drawable.huang_xing3));
        mStarDrawables.add(ContextCompat.getDrawable(mContext, R.drawable.huang_xing4));
        mStarDrawables.add(ContextCompat.getDrawable(mContext, R.drawable.huang_xing5));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawables are loaded again on every draw, so mStarDrawables is always set before the
        // loop below.
        createStarDrawables();
        if (null != getProgressDrawable()) {
            canvas.save();
            // only the part up to the current progress shows the stars
            canvas.clipRect(0, 0, getProgressPos(), getHeight());
            int leftPadding = getPaddingLeft();
            int topPadding = getPaddingTop();
            for (Drawable d : mStarDrawables) {
                // Each star is drawn at its intrinsic size right after the previous one, whatever
                // the view's width is.
                d.setBounds(leftPadding, topPadding, leftPadding + d.getIntrinsicWidth(),
                        topPadding + d.getIntrinsicHeight());
                leftPadding = leftPadding + d.getIntrinsicWidth();
                d.draw(canvas);
            }
            // Restoring removes the clip, so later drawing on this canvas is not cut off.
            canvas.restore();
        }
    }

    /**
     * Maps the progress fraction onto the width inside the padding and rounds it. Example: width
     * 200, paddings 10 and 10, max 5, progress 3 gives 0.6 × 180 = 108; adding 0.5 still truncates
     * to 108, and adding the left padding gives 118.
     */
    private int getProgressPos() {
        int totalWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        return (int) (getScale() * totalWidth + 0.5f) + getPaddingLeft();
    }

    private float getScale() {
        int max = getMax();
        // A max of zero or less yields 0 instead of being used as a divisor.
        return max > 0 ? getProgress() / (float) max : 0;
    }
}
