/*
 * Draws one dashed line through the middle of the view, either across it or down it, with colour,
 * stroke width, dash sizes and orientation read from layout attributes.
 */
package com.module.my.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.nordarel.xinxuan.R;

/**
 * 描述：虚线 可横可竖
 **/
public class DividerView extends View {
    public static int ORIENTATION_HORIZONTAL = 0;//横向
    public static int ORIENTATION_VERTICAL = 1;//竖向
    private Paint mPaint;
    private int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DividerView,
                0, 0);
        // Defaults used when an attribute is absent: 5px dashes, 5px gaps, a 3px stroke and black.
        int height = 5;
        int length = 5;
        int strokeWidth = 3;
        int color = Color.BLACK;
        try {
            // Attributes are read by position in the DividerView styleable array: 0 colour, 1
            // stroke width, 2 gap (height), 3 dash length, 4 orientation; reordering that
            // declaration changes what each index reads.
            length = a.getDimensionPixelSize(3, length);
            height = a.getDimensionPixelSize(2, height);
            strokeWidth = a.getDimensionPixelSize(1, strokeWidth);
            color = a.getColor(0, color);

            orientation = a.getInt(4, ORIENTATION_HORIZONTAL);

        } finally {
            a.recycle();
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        // 创建了一个 DashPathEffect 对象
        mPaint.setPathEffect(new DashPathEffect(new float[]{length, height}, 0));
    }

    /**
     * 设置虚线颜色
     */
    public void setBgColor(@NonNull int color) {
        // Only the dash colour changes; invalidate schedules onDraw with the updated paint.
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // Centres the line; for a view 10px tall, y is 5.
            float y = getHeight() * 0.5f;
            canvas.drawLine(0, y, getWidth(), y, mPaint);
        } else {
            float x = getWidth() * 0.5f;
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
    }

}
