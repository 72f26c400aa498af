/*
 * Sizes the pager in onMeasure with three measures. A normal measure finds the width. Each visible
 * child is then measured at that width with free height. A final measure fixes the pager's height
 * to the chosen child's height plus vertical padding.
 */
package com.module.home.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager as tall as its current page's content (callers ask for a new layout when the page
 * changes); before the pages are placed, as tall as the tallest.
 */
public class AdaptiveHighlyViewPager extends ViewPager {

    public AdaptiveHighlyViewPager(Context context) {
        super(context);
    }

    public AdaptiveHighlyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int maxHeight = 0;
        // -1 marks that no page matched, since 0 is a valid height for an empty page.
        int currentHeight = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            maxHeight = Math.max(maxHeight, h);
            // A child counts as the current page when its left edge, counted in page widths from
            // the left padding, rounds to getCurrentItem(). With width 1000 and a left of 2000,
            // that is page 2.
            if (width > 0 && child.isLaidOut()
                    && Math.round((child.getLeft() - getPaddingLeft()) / (float) width) == getCurrentItem()) {
                currentHeight = h;
            }
        }
        int height = (currentHeight >= 0 ? currentHeight : maxHeight) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
