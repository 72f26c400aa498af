/*
 * Draws a text span over a rounded rectangle placed around the baseline with a fixed padding, not
 * sized from the font. getSize stores the width in mSize for draw to reuse, and reports no extra
 * gap, so adjacent spans touch.
 */
package com.module.my.view.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.nordarel.util.Utils;

public class RoundBackgroundColorSpan1 extends ReplacementSpan {
    private int bgColor;
    private int mSize;
    private int mRadius;
    private int mTextColor;
    private final int mTopAndBottomPadding;

    public RoundBackgroundColorSpan1(int color, int textColor, int radius, int topAndBottomPadding) {
        this.bgColor = color;
        this.mTextColor = textColor;
        this.mRadius = radius;
        this.mTopAndBottomPadding = topAndBottomPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        // Same width rule as the other span: text width plus radius times one dip, matching the
        // radius inset of the text.
        mSize = (int) (paint.measureText(text, start, end) + Utils.dip2px(1) * mRadius);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(bgColor);
        paint.setAntiAlias(true);

        // The box spans from twice the padding above the baseline to one padding below it; with
        // padding 10, it runs from y-20 to y+10.
        RectF oval = new RectF(x, y - mTopAndBottomPadding * 2, x
                + mSize, y + mTopAndBottomPadding);
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);

        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + mRadius, y, paint);
    }
}
