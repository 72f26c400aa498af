/*
 * Spaces the items of a staggered grid by the column each item was placed in, not by its adapter
 * position, because in a staggered layout the column does not follow from the position.
 */
package com.module.community.other;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.nordarel.util.Utils;

/**
 * 双列瀑布流的间距：两列中间共 4dp（左列右边 2dp、右列左边 2dp），每项下方 4dp。
 * 还没分到列（spanIndex 为 -1）的不加。
 */
public class StaggeredItemDecoretion extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views that carry LayoutParams from another layout manager get no offset.
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = params.getSpanIndex();
        if (spanIndex == -1) {
            return;
        }
        // Span 0 gets 2dp on its right and span 1 gets 2dp on its left. Any higher even or odd
        // span is treated the same way.
        if (spanIndex % 2 == 0) {
            outRect.right = Utils.dip2px(2);
        } else {
            outRect.left = Utils.dip2px(2);
        }
        // Every item with a column gets this bottom offset, the last row included.
        outRect.bottom = Utils.dip2px(4);
    }
}
