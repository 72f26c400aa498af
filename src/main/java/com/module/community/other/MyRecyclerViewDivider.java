/*
 * Adds a solid-colour line after every item but the last. getItemOffsets reserves a gap of
 * dividerHeight pixels below or to the right of each item, and onDraw fills that same gap for each
 * child attached at draw time. Both methods must agree on which item is last, so both go through
 * isLast. The Paint is built once in the constructor and reused for every rectangle.
 */
package com.module.community.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线。orientation 是线的方向：HORIZONTAL 画在每项下方的横线（竖排列表），
 * VERTICAL 画在每项右边的竖线（横排列表）。最后一项后面不画。
 */
public class MyRecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Only LinearLayoutManager.HORIZONTAL gives the line below an item, and any other value gives
     * the line on its right.
     */
    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint;

    /**
     * @param dividerHeight 线宽，像素
     * @param dividerColor  线的颜色值
     */
    public MyRecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, state)) {
            return;
        }
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.bottom = mDividerHeight;
        } else {
            outRect.right = mDividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, state)) {
                continue;
            }
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts at the child's bottom edge, which is the top of the gap
                // getItemOffsets reserved. It spans the parent's width minus its left and right
                // padding.
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                // The vertical line starts at the child's right edge and spans the parent's height
                // minus its top and bottom padding.
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }

    private boolean isLast(View view, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Compares the layout position with the item count from state. With 10 items, only
        // position 9 counts as last and gets no line.
        return position == state.getItemCount() - 1;
    }
}
