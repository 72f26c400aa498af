/*
 * ViewPager whose touch paging is gated by a flag. With the flag off it neither intercepts nor
 * handles touches, so children still get them and pages move only through calls such as
 * setCurrentItem.
 */
package com.module.home.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off (setScroll(false)); pages then change only in code.
 */
public class NoScrollViewPager1 extends ViewPager {

    private boolean isScroll = true;

    public NoScrollViewPager1(Context context) {
        super(context);
    }

    public NoScrollViewPager1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: with isScroll false the superclass never sees the event and false is
        // returned, passing it on.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
