/*
 * A Glide bitmap transformation that repaints the whole source, at its own size, inside a path
 * whose corners are rounded according to the chosen CornerType and square elsewhere. outWidth and
 * outHeight are ignored; the target comes from the bitmap pool when one matches, or is a new
 * ARGB_8888 bitmap, and pixels outside the path are not drawn.
 */
package com.module.other.netWork.imageLoaderUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 部分圆角图：只有 cornerType 指定的角是圆的，radius 是像素
 */
public class GlidePartRoundTransform extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP, LEFT, RIGHT_TOP
    }

    private float radius;
    private CornerType cornerType;

    /**
     * The int radius is stored as a float; a null cornerType makes transform throw when it
     * switches on it.
     */
    public GlidePartRoundTransform(Context context, int radius, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // 四个角的半径：左上、右上、右下、左下
        float leftTop = 0, rightTop = 0, rightBottom = 0, leftBottom = 0;
        // RIGHT_TOP rounds only the top-right corner; no other corner can be rounded alone, so the
        // other three stay square.
        switch (cornerType) {
            case ALL:
                leftTop = rightTop = rightBottom = leftBottom = radius;
                break;
            case TOP:
                leftTop = rightTop = radius;
                break;
            case LEFT:
                leftTop = leftBottom = radius;
                break;
            case RIGHT_TOP:
                rightTop = radius;
                break;
        }
        Path path = new Path();
        // addRoundRect takes an x and a y radius for each corner, clockwise from top-left, so each
        // value appears twice; for TOP with radius 10 the array is 10,10,10,10,0,0,0,0.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{leftTop, leftTop, rightTop, rightTop,
                rightBottom, rightBottom, leftBottom, leftBottom}, Path.Direction.CW);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public String getId() {
        // Radius and corner type are part of the cache key, so different settings are cached
        // apart; radius 8 with TOP gives the class name followed by 8.0TOP.
        return getClass().getName() + radius + cornerType;
    }
}
