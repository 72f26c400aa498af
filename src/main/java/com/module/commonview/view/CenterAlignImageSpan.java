/*
 * Draws an ImageSpan whose bitmap is vertically centred on the text line instead of sitting on the
 * baseline.
 */
package com.module.commonview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * 图片居中span
 */

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int b, @NonNull Paint paint) {
        Drawable b1 = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The midpoint of ascent and descent around baseline y minus half the drawable height,
        // e.g. y 100, ascent -30, descent 8 gives 89, and a 20 px bitmap gives 79.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b1.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b1.draw(canvas);
        canvas.restore();
    }

}
