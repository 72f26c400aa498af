package com.module.home.view.zaaach.transformerslayout.listener;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView的滑动事件监听器
 */
public interface OnTransformersScrollListener {
	/**
	 * 滚动状态改变回调
	 *
	 * @param recyclerView  RecyclerView
	 * @param newState      当前状态
	 */
	void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);

	/**
	 * 正在滚动中回调
	 *
	 * @param recyclerView  RecyclerView
	 * @param dx            水平滑动距离
	 * @param dy            垂直滑动距离
	 */
	void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);
}
