/*
 * Clips the list's drawn children to a rounded rectangle the size of the view, and rebuilds that
 * rectangle whenever the size changes.
 */
package com.nordarel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView drawn inside rounded corners.
 */
public class RounRecyclerView extends RecyclerView {

    private final Path clipPath = new Path();
    private final float radius;

    public RounRecyclerView(Context context) {
        this(context, null);
    }

    public RounRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels: at density 3 the corners have an 18 px radius.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saved and restored so the clip applies only while the children draw, and the canvas goes
        // back as it came.
        int save = canvas.save();
        // The path stays empty until the first size change, so a view not yet laid out draws
        // unclipped.
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
