/*
 * A LinearLayoutManager with a switch that, when off, reports no scrolling in either direction, so
 * the RecyclerView no longer scrolls by itself.
 */
package com.module.commonview.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off, for lists nested in a scrolling parent.
 */
public class ScrollLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnable = true;

    public ScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnable(boolean flag) {
        this.isScrollEnable = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Off overrides the base answer; on defers to it, so the list still scrolls only along its
        // set orientation.
        return isScrollEnable && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnable && super.canScrollHorizontally();
    }
}
