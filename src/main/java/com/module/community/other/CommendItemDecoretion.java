/*
 * Gives each item of a two-column grid its spacing from its layout position alone, treating even
 * positions as the left column and odd positions as the right column.
 */
package com.module.community.other;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nordarel.util.Utils;

/**
 * 两列宫格的间距：两列中间共 6dp，第一行以下每行上方 6dp
 */
public class CommendItemDecoretion extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // A view with no layout position gets no offset at all.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Position 4 is even and gets 3dp on its right, and position 5 is odd and gets 3dp on its
        // left, so the two halves meet as one gap.
        if (position % 2 == 0) {
            outRect.right = Utils.dip2px(3);
        } else {
            outRect.left = Utils.dip2px(3);
        }
        // Positions 0 and 1 make up the first row, so they get no top offset.
        if (position >= 2) {
            outRect.top = Utils.dip2px(6);
        }
    }
}
