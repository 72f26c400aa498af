// Stand-in for SmartRefreshLayout's (com.scwang.smartrefresh) RefreshHeader: a header view the layout tells of the pull.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The library's header also gets onReleased, onStartAnimator and onFinish.
 */
public interface RefreshHeader {

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    /** offset: how far the header is pulled out, in px; percent = offset / height. */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }
}
