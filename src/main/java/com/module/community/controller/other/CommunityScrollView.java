/*
 * Scroll view that ignores all touch input, so only calls from code can scroll it.
 */
package com.module.community.controller.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 社区首页顶部的背景图：只跟着 AppBar 由代码滚动，不接手指的滑动，触摸交给下面的内容
 */
public class CommunityScrollView extends ScrollView {

    public CommunityScrollView(Context context) {
        super(context);
    }

    public CommunityScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means it never takes events away from its child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves every touch unconsumed, so the touch goes back up to the parent
        // views and no finger drag can scroll this view.
        return false;
    }
}
