/*
 * Draws an image span centered on the midpoint of the text's ascent and descent instead of on the
 * baseline, taking the drawable's bounds bottom as its height.
 */
package com.module.commonview.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {//调整图片的位子
        public CenterImageSpan(Drawable d) {
        super(d);
    }
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        //以文字ascent与descent的中线为中心，向上移动drawable高度的一半，使图片与文字居中对齐
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // With baseline y = 100, ascent −40, descent 10 and bounds bottom 30, transY = (110 + 60)
        // / 2 − 15 = 70, so the image spans 70 to 100 around the midpoint 85.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
