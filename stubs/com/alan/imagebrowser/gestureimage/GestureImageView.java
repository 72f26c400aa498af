// Stand-in for imagebrowser's (com.alan.imagebrowser) GestureImageView: an image to pinch-zoom, double-tap and pan.
package com.alan.imagebrowser.gestureimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** The image fits the view at scale 1; pinch (up to 4x) or double-tap (2x) zooms, drag pans, a tap clicks. */
public class GestureImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float factor = scale > 1f ? 1f / scale : 2f;
                scale *= factor;
                zoom.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    /** Whether the image is zoomed in (then it takes drags for itself). */
    public boolean isZoomed() {
        return scale > 1.01f;
    }

    /** Back to the whole image at scale 1. */
    public void reset() {
        zoom.reset();
        scale = 1f;
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoom != null) { // null when ImageView's constructor calls this, before the fields are set
            reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        apply();
    }

    /** Fit-centre, then the zoom, kept so the image covers the view where it can. */
    private void apply() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix m = new Matrix();
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        m.setRectToRect(src, view, Matrix.ScaleToFit.CENTER);
        m.postConcat(zoom);
        RectF shown = new RectF(src);
        m.mapRect(shown);
        float dx = shown.width() <= view.width() ? view.centerX() - shown.centerX()
                : Math.min(0, -shown.left) + Math.max(0, view.right - shown.right);
        float dy = shown.height() <= view.height() ? view.centerY() - shown.centerY()
                : Math.min(0, -shown.top) + Math.max(0, view.bottom - shown.bottom);
        zoom.postTranslate(dx, dy);
        m.postTranslate(dx, dy);
        setImageMatrix(m);
    }
}
