/*
 * Callback receiving the position of a tapped list item.
 */
package com.module.home.view.zaaach.transformerslayout.listener;

/**
 * RecyclerView的Item点击监听器
 */
public interface OnTransformersItemClickListener {
	void onItemClick(int position);
}
