package com.nordarel.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The limited-time sale pager: pages change by swipe, by its tab strip or by the part list.
 */
public class MViewPager1 extends ViewPager {

    /**
     * Adds nothing to ViewPager; the constructors only pass through.
     */
    public MViewPager1(Context context) {
        super(context);
    }

    public MViewPager1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
