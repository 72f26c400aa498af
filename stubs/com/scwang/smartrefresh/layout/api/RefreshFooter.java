// Stand-in for SmartRefreshLayout's (com.scwang.smartrefresh) RefreshFooter: a footer view the layout tells of loading.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    /** Shows that there is nothing more to load; returns whether the footer shows it. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
