/*
 * Draws a translucent shade and a centred percentage over the image. Both follow a progress value
 * kept between 0 and 100 and set through setProgress.
 */
package com.module.commonview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The upload overlay on a chat picture being sent: a shade over the part not yet sent and the
 * percentage.
 */
public class ProcessImageView extends ImageView {

    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 0;

    public ProcessImageView(Context context) {
        this(context, null);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.parseColor("#99000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param progress percent sent, 0 to 100
     */
    public void setProgress(int progress) {
        // Out-of-range input is clamped, e.g. 150 becomes 100 and -5 becomes 0; invalidate then
        // schedules a redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The shade covers the top part, shrinking as progress grows: with height 200 and progress
        // 25 it runs from 0 to 150; at 100 it has no height.
        canvas.drawRect(0, 0, w, h * (100 - progress) / 100f, shadePaint);
        // Subtracting half of descent plus ascent (ascent is negative) puts the text's middle on
        // the view's centre line.
        canvas.drawText(progress + "%", w / 2f, h / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
