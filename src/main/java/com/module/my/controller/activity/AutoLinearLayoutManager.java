/*
 * Sizes a RecyclerView to its items instead of to the space it is offered. For each item, it
 * measures a child view and adds that view's margin-inclusive size along the orientation, taking
 * the cross size from the first item. Because measureScrapChild always measures position 0, the
 * total is the item count times the first item's size. An EXACTLY spec replaces the computed value
 * in that dimension.
 */
package com.module.my.controller.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "AutoLinearLayoutManager";

    /**
     * Reused output buffer for measureScrapChild. Index 0 holds the width and index 1 the height,
     * both including margins.
     */
    private int[] mMeasuredDimension = new int[2];

    public AutoLinearLayoutManager(Context context) {
        super(context);
    }


    public AutoLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // For example, a vertical list of 3 items whose first item is 100 px tall with 8 px
        // margins above and below gets height 3 × 116 = 348. Its width is that item's width plus
        // its side margins. With no items, both values stay 0.
        for (int i = 0; i < getItemCount(); i++) {
            // The parent specs are UNSPECIFIED, so the item reports its natural size rather than
            // one clamped to the RecyclerView.
            measureScrapChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);

            if (getOrientation() == HORIZONTAL) {
                width = width + mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }
        // Only EXACTLY replaces the content size. AT_MOST and UNSPECIFIED keep the summed value,
        // which is not capped at the offered size, and falling through into the empty cases
        // changes nothing.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Writes into measuredDimension. If fetching or measuring throws, the exception is printed and
     * the array keeps the previous item's values.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        try {
            // 始终以第一个子项进行测量
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                // getChildMeasureSpec combines the parent spec, the layout manager's padding and
                // the child's layout width or height.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Returns the measured view to the recycler so the later layout pass can reuse it.
                recycler.recycleView(view);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
