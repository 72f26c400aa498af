/*
 * Nested scroll view that reports each scroll position and a three-state scroll status to one
 * listener. A touch move sets the touch state. On lift or cancel after movement, the state becomes
 * fling and a check runs every 50 ms comparing scrollY with the last reading; it goes idle once
 * two readings match. setScrollState calls the listener only when the state really changes, so
 * repeated moves report touch once.
 */
package com.module.home.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Scroll view of a project's SKU page that tells its listener each scroll and each change of
 * scroll state: 0 stopped, 1 moved by touch, 2 still moving after the finger left.
 */
public class ProjectSkuScrollView extends NestedScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;
    private static final int CHECK_DELAY = 50;

    private OnScrollListener onScrollListener;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * scrollY saved at the last check; stopCheck compares the current position against it.
     */
    private int lastCheckedY;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            // E.g. readings of 300, 340 and 340 at 50 ms steps: the second check sees movement and
            // reposts, and the third sees no change and reports idle.
            if (getScrollY() == lastCheckedY) {
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                lastCheckedY = getScrollY();
                postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public ProjectSkuScrollView(Context context) {
        super(context);
    }

    public ProjectSkuScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A new drag cancels any pending idle check left from an earlier fling.
                removeCallbacks(stopCheck);
                setScrollState(SCROLL_STATE_TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without movement stays idle, so no fling check is started.
                if (scrollState != SCROLL_STATE_IDLE) {
                    setScrollState(SCROLL_STATE_FLING);
                    lastCheckedY = getScrollY();
                    postDelayed(stopCheck, CHECK_DELAY);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // The second argument is true only when the vertical offset t is 0, i.e. at the very
            // top.
            onScrollListener.onScroll(this, t == 0, l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScrollStateChanged(ProjectSkuScrollView view, int scrollState);

        void onScroll(ProjectSkuScrollView scrollView, boolean onTopItem, int x, int y, int oldx, int oldy);
    }
}
