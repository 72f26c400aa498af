/*
 * Draws a horizontal track with a highlighted segment between two round thumbs, whose places are
 * kept as fractions from 0 to 1 of the usable track length. start() and length() turn those
 * fractions into pixels, inset by the padding and the thumb radius so both circles stay inside the
 * view, and onDraw and onTouchEvent both rely on them. A touch-down picks the thumb nearer the
 * finger and stops the parent from intercepting. Moves then shift only that thumb, clamped so the
 * low one never passes the high one, and redraw. Up or cancel ends the drag.
 */
package com.module.commonview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

/**
 * A bar with two thumbs that mark a range (a price range in the filter); each thumb is dragged on
 * its own and cannot pass the other.
 */
public class DoubleSlideSeekBar extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    /** The thumbs' places along the bar, 0 to 1. */
    private float mLow = 0f;
    private float mHigh = 1f;
    /** -1 none, 0 the low thumb, 1 the high one */
    private int mDragging = -1;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed once here at 10dp and sets both the default height and the inset of
        // the track ends.
        mThumbRadius = Utils.dip2px(context, 10);
        mLinePaint.setColor(Utils.getLocalColor(context, R.color._e5));
        mLinePaint.setStrokeWidth(Utils.dip2px(context, 3));
        mRangePaint.setColor(Utils.getLocalColor(context, R.color.tabfontcickbackgroud));
        mRangePaint.setStrokeWidth(Utils.dip2px(context, 3));
        mThumbPaint.setColor(Utils.getLocalColor(context, R.color.tabfontcickbackgroud));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is kept as given; otherwise the height is the thumb diameter plus
        // vertical padding, e.g. a 30px radius with no padding gives 60px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (mThumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float start() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float length() {
        // The floor of 1 keeps the division in onTouchEvent from dividing by zero or flipping sign
        // before layout or on a very narrow view.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - mThumbRadius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float lowX = start() + mLow * length();
        float highX = start() + mHigh * length();
        canvas.drawLine(start(), y, start() + length(), y, mLinePaint);
        canvas.drawLine(lowX, y, highX, y, mRangePaint);
        canvas.drawCircle(lowX, y, mThumbRadius, mThumbPaint);
        canvas.drawCircle(highX, y, mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the finger to a fraction and clamps it, e.g. start 40, length 400 and x 240 give
        // 0.5; a touch past either end gives 0 or 1.
        float place = Math.max(0f, Math.min(1f, (event.getX() - start()) / length()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger.
                // On a tie (thumbs stacked), the thumb on the side of the touch follows.
                float toLow = Math.abs(place - mLow);
                float toHigh = Math.abs(place - mHigh);
                // Example: both thumbs at 0.3, a touch at 0.2 picks the low thumb and a touch at
                // 0.4 picks the high one.
                mDragging = toLow < toHigh || (toLow == toHigh && place < mLow) ? 0 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    // Each thumb is clamped against the other so they can meet but never cross;
                    // with no thumb picked (-1), moves change nothing.
                    mLow = Math.min(place, mHigh);
                } else if (mDragging == 1) {
                    mHigh = Math.max(place, mLow);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = -1;
                break;
            default:
                break;
        }
        // Returning true for every event keeps the later move and up events of the gesture coming
        // to this view.
        return true;
    }
}
