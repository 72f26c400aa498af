package com.module.home.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Background picture at the top of the home page: scaled to the view's width and pinned to its
 * top, so a tall picture is cut at the bottom only.
 */
public class HomeBackgroundImage extends ImageView {

    public HomeBackgroundImage(Context context) {
        this(context, null);
    }

    public HomeBackgroundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX, so only the matrix from fitWidth places the picture, from the top left.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The fit is redone here and on resize, because it needs both a drawable and a width;
        // whichever comes last applies.
        fitWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitWidth();
    }

    private void fitWidth() {
        Drawable drawable = getDrawable();
        // Skips drawables with no intrinsic width, such as colors, and the time before layout.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && getWidth() > 0) {
            // A 1080 px view with a 540 px picture scales by 2. With no translate, the overflow
            // falls off the bottom.
            float scale = getWidth() / (float) drawable.getIntrinsicWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
    }
}
