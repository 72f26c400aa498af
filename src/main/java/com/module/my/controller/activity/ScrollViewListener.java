/*
 * Callback for scroll position changes on a FlexibleScrollView, reporting new and old offsets.
 */
package com.module.my.controller.activity;

import com.module.my.controller.other.FlexibleScrollView;

public interface ScrollViewListener {
	void onScrollChanged(FlexibleScrollView scrollView, int x, int y,
			int oldx, int oldy);
}
