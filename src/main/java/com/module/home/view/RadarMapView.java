/*
 * Draws a radar chart with count axes spaced evenly round the centre, starting straight up and
 * going clockwise. onDraw first strokes four concentric polygons. Then, for each axis, it draws a
 * spoke, the axis title just past the outer ring, and a point at value percent of the radius,
 * joining the points into a filled shape. restart animates progress from 0 to 1 over 600 ms,
 * scaling every point so the shape grows outward. The setters only store their value and redraw.
 */
package com.module.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar chart of a doctor's scores: count axes with their titles, a web of rings, and the values
 * (percent, 0 to 100) as a filled shape; restart grows the shape from the centre again.
 */
public class RadarMapView extends View {

    private static final int RINGS = 4;
    /**
     * Number of axes; below 3, onDraw draws nothing, since fewer points can't form a polygon.
     */
    private int count;
    private String[] titles = new String[0];
    private Double[] values = new Double[0];
    /**
     * Multiplier on every value radius; stays 1 except while an animation started by restart is
     * running.
     */
    private float progress = 1f;
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarMapView(Context context) {
        this(context, null);
    }

    public RadarMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.parseColor("#e5e5e5"));
        valuePaint.setColor(Color.parseColor("#88ff5c77"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        invalidate();
    }

    public void setValues(Double[] values) {
        this.values = values;
        invalidate();
    }

    public void restart() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves 1.5 text heights around the web for the titles. E.g. a 300×200 view with 15 px
        // text gives a radius of 100 − 22.5 = 77.5.
        float radius = Math.min(cx, cy) - textPaint.getTextSize() * 1.5f;
        double angle = 2 * Math.PI / count;
        for (int ring = 1; ring <= RINGS; ring++) {
            float r = radius * ring / RINGS;
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                // Using sin for x and minus cos for y puts axis 0 at the top and goes clockwise,
                // because screen y grows downward. With count 4 the axes point up, right, down and
                // left.
                float x = (float) (cx + r * Math.sin(i * angle));
                float y = (float) (cy - r * Math.cos(i * angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, webPaint);
        }
        Path valuePath = new Path();
        for (int i = 0; i < count; i++) {
            double sin = Math.sin(i * angle);
            double cos = Math.cos(i * angle);
            canvas.drawLine(cx, cy, (float) (cx + radius * sin), (float) (cy - radius * cos), webPaint);
            // titles and values may be shorter than count: a missing title is skipped, and a
            // missing or null value counts as 0.
            if (i < titles.length && titles[i] != null) {
                float tr = radius + textPaint.getTextSize();
                // Adding a third of the text size lowers the baseline, so the text sits roughly
                // centred on the point.
                canvas.drawText(titles[i], (float) (cx + tr * sin), (float) (cy - tr * cos) + textPaint.getTextSize() / 3, textPaint);
            }
            // Clamps to 0..100: e.g. 130 becomes 100 and reaches the outer ring, while −5 becomes
            // 0 at the centre.
            double value = i < values.length && values[i] != null ? Math.max(0, Math.min(100, values[i])) : 0;
            // E.g. a radius of 80, a value of 50 and progress 0.5 put the point 20 px out.
            float vr = (float) (radius * value / 100 * progress);
            float x = (float) (cx + vr * sin);
            float y = (float) (cy - vr * cos);
            if (i == 0) {
                valuePath.moveTo(x, y);
            } else {
                valuePath.lineTo(x, y);
            }
        }
        valuePath.close();
        canvas.drawPath(valuePath, valuePaint);
    }
}
