/*
 * Banner with a centred circle indicator and auto-play, whose inner loader draws images with Glide
 * without rounding, using the placeholder while loading and on error. The inner loader logs each
 * path and only loads when called on the main thread; otherwise the ImageView is left unchanged.
 * setImagesData hands the list to the banner and starts rotation, and setTitleseData passes titles
 * straight to the banner.
 */
package com.module.base.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class YMBanner extends Banner {

	private final String TAG = "YMBanner";

	private Context mContext;
	private List<String> urlImageList = new ArrayList<>();

	public YMBanner(Context context) {
		this(context, null);
	}

	public YMBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public YMBanner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initView();
	}

	private void initView() {
		//设置banner样式
		setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
		//设置图片加载器
		setImageLoader(new GlideImageLoader());
		//设置轮播的动画效果
		setBannerAnimation(Transformer.Default);
		//设置轮播间隔时间
		isAutoPlay(true);
		setDelayTime(3000);
		//设置指示器的位置，小点点，左中右
		setIndicatorGravity(BannerConfig.CENTER);
	}

	public void setImagesData(List<String> urlList) {
		// Stored by reference, so getUrlImageList reflects later changes the caller makes to this
		// list.
		urlImageList = urlList;
		//设置图片网址或地址的集合
		setImages(urlImageList);
		//设置完所有属性以后，最后调用start方法，才会开始轮播
		start();
	}

	public List<String> getUrlImageList() {
		return urlImageList;
	}


	/**
	 * Non-static inner class, so it uses the outer banner's mContext and TAG.
	 */
	class GlideImageLoader extends ImageLoader {
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			Log.e(TAG, "path === " + path);
			// Off the main thread the load is skipped silently, leaving that slide's ImageView as
			// it was.
			if (Util.isOnMainThread()) {
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);//这里设置图片显示方式，具体参照ImageView.ScaleType
				Glide.with(mContext).load((String) path).placeholder(R.drawable.home_focal_placeholder).error(R.drawable.home_focal_placeholder).into(imageView);
			}
		}

	}

	/**
	 * 设置标题
	 */
	public void setTitleseData(List<String> title) {
		setBannerTitles(title);
	}
}
