/*
 * Static helpers that wrap Glide requests. The load overloads put a URL or a resource id into an
 * ImageView with a cross-fade, and the URL versions cache every variant on disk. One overload
 * fetches a full-size Bitmap synchronously instead of filling a view. loadCircle crops a resource
 * image to a circle through GlideCircleTransform.
 */
package com.module.home.controller.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;

public class ImageLoader {

    public static void load(Context context, String uri, ImageView imageView) {
        Glide.with(context).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(imageView);
    }

    /**
     * resID is shown while the URL loads.
     */
    public static void load(Context context, String uri, ImageView imageView,int resID) {
        Glide.with(context).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().placeholder(resID).into(imageView);
    }

    public static void load(Context context, int uri, ImageView imageView) {
        Glide.with(context).load(uri).crossFade().into(imageView);
    }


    /**
     * Blocks the calling thread on get() until Glide decodes the image at its original size. Any
     * failure prints the stack trace and returns null, so callers must check for null.
     */
    public static Bitmap load(Context context, String uri) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(context)
                    .load(uri).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /***
     * 加载圆形图片
     */
    public static void loadCircle(Context context,int uri,ImageView imageView) {

        Glide.with(context).load(uri).crossFade()
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }
}
