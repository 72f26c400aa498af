/*
 * Banner preset for the home screen on construction: circle indicator on the right, rounded Glide
 * loading with a 6 dp radius converted to pixels, the default transition, and auto-play. Callers
 * pass the image list through setImagesData, which sets the images and starts rotation, so any
 * other configuration must come before it. getUrlImageList returns the list last passed in, or an
 * empty list before that.
 */
package com.module.base.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.nordarel.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图
 * The type Home banner.
 */
public class HomeBanner extends Banner {

	private final String TAG = "YMBannebannerr";
	private Context mContext;
	private List<String> mUrlImageList = new ArrayList<>();


	public HomeBanner(Context context) {
		this(context, null);
	}

	public HomeBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initView();
	}

	private void initView() {
		//设置banner样式
		setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
		//设置图片加载器
		setImageLoader(new GlideImageLoader(mContext, Utils.dip2px(6)));
		//设置轮播的动画效果
		setBannerAnimation(Transformer.Default);
		//设置轮播间隔时间
		isAutoPlay(true);
		// Interval between slides in milliseconds.
		setDelayTime(3000);
		//设置指示器的位置，小点点，左中右
		setIndicatorGravity(BannerConfig.RIGHT);
	}

	public void setImagesData(List<String> imageData) {
		// The caller's list is held by reference, so later changes to it show through
		// getUrlImageList.
		mUrlImageList = imageData;
		//设置图片网址或地址的集合
		setImages(mUrlImageList);
		//设置完所有属性以后，最后调用start方法，才会开始轮播
		start();
	}

	public List<String> getUrlImageList() {
		return mUrlImageList;
	}


}
