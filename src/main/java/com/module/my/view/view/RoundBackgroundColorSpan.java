/*
 * Draws a text span over a filled rounded rectangle whose top is raised so the box reaches the
 * given height rather than the font's own height. getSize measures the box width and stores it in
 * mSize, and draw reuses that stored width, so draw relies on getSize having run first for the
 * same text.
 */
package com.module.my.view.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.nordarel.util.Utils;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int mColor;
    private int mSize;
    private int mRadius;
    private int mTextColor;
    private int height;

    public RoundBackgroundColorSpan(int color, int textColor, int radius, int height) {
        this.mColor = color;
        this.mRadius = radius;
        this.mTextColor = textColor;
        this.height = height;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        // Width is the text width plus radius times one dip, which leaves room for the text drawn
        // radius pixels in from the left edge.
        mSize = (int) (paint.measureText(text, start, end) + Utils.dip2px(1) * mRadius);
        // The extra 5 dip is reported to layout but not stored in mSize, so it becomes a gap after
        // the box rather than part of it.
        return mSize + Utils.dip2px(5);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(mColor);
        paint.setAntiAlias(true);

        float textHeight = paint.descent() - paint.ascent();
        // For example, with height 60 and a text height of 40, fillTriangle is 20: the box top
        // moves 20 above the ascent, and the baseline below rises by 10.
        float fillTriangle = height - textHeight;
        RectF oval = new RectF(x, y + paint.ascent() - fillTriangle, x
                + mSize, y + paint.descent());
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + mRadius, y - fillTriangle / 2, paint);
    }
}
