/*
 * A StaggeredGridLayoutManager with a switch that, when off, reports no scrolling in either
 * direction, so the RecyclerView stops scrolling by itself.
 */
package com.module.commonview.view;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager whose scrolling can be switched off, for grids nested in a scrolling parent.
 */
public class ScrollStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private boolean isScrollEnable = true;

    public ScrollStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setScrollEnable(boolean flag) {
        this.isScrollEnable = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Off overrides the base answer; on defers to it, so only the set orientation ever
        // scrolls.
        return isScrollEnable && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnable && super.canScrollHorizontally();
    }
}
