/*
 * View that draws two filled circles side by side and, while animated, slides them across each
 * other and back. A ValueAnimator drives mFraction from 0 to 1 and back without end; each update
 * redraws, and onDraw places the circles from that fraction. start creates the animator once and
 * reuses it. stop cancels it and puts the circles back, and detaching from the window calls stop.
 */
package com.module.commonview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.nordarel.util.Utils;

/**
 * Loading mark of the video list: two balls, red and blue, that keep swapping places.
 */
public class DYLoadingView extends View {

    private final Paint mPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private ValueAnimator mAnimator;
    /** 0 to 1: how far the balls have moved towards each other's place. */
    private float mFraction;

    public DYLoadingView(Context context) {
        this(context, null);
    }

    public DYLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = Utils.dip2px(context, 6);
        mGap = Utils.dip2px(context, 4);
        mPaint1.setColor(Color.parseColor("#ff5c77"));
        mPaint2.setColor(Color.parseColor("#00cccc"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is two diameters plus the gap in width and one diameter in height, plus
        // padding; resolveSize then applies the parent's limits. Example: radius 12 px and gap 8
        // px give 56 by 24 px before padding.
        int width = (int) (mRadius * 4 + mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // Each centre sits one radius plus half the gap from the middle, so at rest the circles
        // are exactly one gap apart.
        float left = getWidth() / 2f - mGap / 2 - mRadius;
        float right = getWidth() / 2f + mGap / 2 + mRadius;
        float distance = right - left;
        // At fraction 1 each circle has moved the full distance into the other's starting place;
        // at 0.5 they overlap in the middle.
        canvas.drawCircle(left + distance * mFraction, cy, mRadius, mPaint1);
        canvas.drawCircle(right - distance * mFraction, cy, mRadius, mPaint2);
    }

    public void start() {
        setVisibility(VISIBLE);
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(400);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // REVERSE runs 0 to 1 and then 1 to 0, so one 400 ms leg swaps the circles and the
            // next swaps them back.
            mAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mFraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // The isStarted check keeps a second start call from restarting a running animation at 0.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Resetting to 0 redraws the circles in their starting places.
        mFraction = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach keeps the endless animator from updating this view after it leaves
        // the window.
        stop();
        super.onDetachedFromWindow();
    }
}
