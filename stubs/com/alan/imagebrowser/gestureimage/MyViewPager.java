// Stand-in for imagebrowser's (com.alan.imagebrowser) MyViewPager: a ViewPager that leaves drags to a zoomed image.
package com.alan.imagebrowser.gestureimage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    private GestureImageView[] images;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page images, by page index. */
    public void setGestureImages(GestureImageView[] images) {
        this.images = images;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int current = getCurrentItem();
        if (images != null && current < images.length && images[current] != null && images[current].isZoomed()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
