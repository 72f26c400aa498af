/*
 * Banner image loader that loads each image with Glide into the slide's ImageView, stretched to
 * fill it, with rounded corners of the radius given at construction. The same placeholder drawable
 * is shown while loading and on error. It uses the constructor's context rather than the one the
 * banner passes in, and skips loading when Utils.isDestroy returns true for that context's
 * Activity.
 */
package com.module.base.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.youth.banner.loader.ImageLoader;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class GlideImageLoader extends ImageLoader {
	private final int mRadius;
	private final Context mContext;
	private String TAG = "GlideImageLoader";


	public GlideImageLoader(Context context, int radius) {
		mContext = context;
		mRadius = radius;
	}

	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {

		// The constructor's context is unwrapped to its Activity, if it has one, to check it is alive.
		Activity activity = findActivity(mContext);
		// A context with no Activity behind it, such as the application context, always loads.
		if (activity == null || !Utils.isDestroy(activity)) {
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);//这里设置图片显示方式，具体参照ImageView.ScaleType
			// The path is cast to String, so the banner must be given string URLs or paths.
			Glide.with(mContext)
					.load((String) path)
					.transform(new GlideRoundTransform(mContext, mRadius))
					.placeholder(R.drawable.home_focal_placeholder)
					.error(R.drawable.home_focal_placeholder)
					.into(imageView);
		}
	}

	/**
	 * Walks the getBaseContext chain of wrappers until an Activity is found; returns null once a
	 * non-wrapper context is reached.
	 */
	private static Activity findActivity(Context context) {
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

}
