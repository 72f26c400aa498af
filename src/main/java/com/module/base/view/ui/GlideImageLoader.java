package com.module.base.view.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.youth.banner.loader.ImageLoader;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

/**
 * Banner loader with rounded corners. It always loads with the constructor's context, not the one
 * passed to displayImage.
 */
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

		// The cast requires the constructor's context to be an Activity. Any other Context throws
		// ClassCastException here.
		if (!Utils.isDestroy((Activity) mContext)) {
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);//这里设置图片显示方式，具体参照ImageView.ScaleType
			Glide.with(mContext)
					.load((String) path)
					.transform(new GlideRoundTransform(mContext, mRadius))
					.placeholder(R.drawable.home_focal_placeholder)
					.error(R.drawable.home_focal_placeholder)
					.into(imageView);
		}
	}

}
