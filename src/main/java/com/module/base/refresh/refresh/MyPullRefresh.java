/*
 * Wraps the QMUI pull-to-refresh layout so that a caller who only needs the moment a refresh
 * starts can pass a single RefreshListener, while the pull-offset callbacks are ignored.
 */
package com.module.base.refresh.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * 下拉刷新布局：只关心刷新时，用 setRefreshListener
 */
public class MyPullRefresh extends QMUIPullRefreshLayout {

    public MyPullRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any OnPullListener set earlier. refreshListener must not be null, because onRefresh
     * calls it without a check.
     */
    public void setRefreshListener(final RefreshListener refreshListener) {
        setOnPullListener(new OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {
            }

            @Override
            public void onRefresh() {
                refreshListener.onRefresh();
            }
        });
    }
}
