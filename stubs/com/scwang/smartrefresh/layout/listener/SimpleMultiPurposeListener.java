// Stand-in for SmartRefreshLayout's (com.scwang.smartrefresh) SimpleMultiPurposeListener: every event, each a no-op.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Fewer callbacks than the library's: footer moves, header releases and finishes are never
 * reported here.
 */
public class SimpleMultiPurposeListener implements OnRefreshLoadMoreListener {

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
                               int maxDragHeight) {
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
