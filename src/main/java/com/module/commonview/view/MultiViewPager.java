package com.module.commonview.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.nordarel.util.Utils;

/**
 * A ViewPager whose pages are narrower than itself, so the pages on either side peek in.
 */
public class MultiViewPager extends ViewPager {

    public MultiViewPager(Context context) {
        this(context, null);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pages are 80dp narrower than the pager, and the neighbouring pages show in the 40dp
        // strips on each side.
        int side = Utils.dip2px(context, 40);
        setPadding(side, 0, side, 0);
        // Both clip flags must be off, or the side pages are cut off at the padding.
        setClipToPadding(false);
        setClipChildren(false);
        setPageMargin(Utils.dip2px(context, 10));
        setOffscreenPageLimit(3);
    }
}
