/*
 * Holds one RecyclerView, created in code with a vertical LinearLayoutManager and sized to fill
 * this frame. Callers reach the list only through getRecyclerView.
 */
package com.module.commonview.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The chat's message list: a vertical RecyclerView filling this view.
 */
public class PullLoadMoreRecyclerView extends FrameLayout {

    private final RecyclerView mRecyclerView;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built in code, not inflated, so it gets no id or XML attributes of its own.
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
