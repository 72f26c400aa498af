// Stand-in for QMUI's (com.qmuiteam.qmui) QMUIPullRefreshLayout: pulling its content down past 70dp refreshes.
package com.qmuiteam.qmui.widget.pullRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The children move down with half the finger's travel when the content is at its top; released
 * past 70dp, the layout stays down and calls onRefresh until finishRefresh().
 */
public class QMUIPullRefreshLayout extends FrameLayout {

    public interface OnPullListener {
        void onMoveTarget(int offset);

        void onMoveRefreshView(int offset);

        void onRefresh();
    }

    private OnPullListener pullListener;
    private final int touchSlop;
    private final int refreshOffset;
    private float downY;
    private boolean dragging, refreshing;

    public QMUIPullRefreshLayout(Context context) {
        this(context, null);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshOffset = (int) (70 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnPullListener(OnPullListener listener) {
        pullListener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
        // Jumps back at once, while QMUI's layout scrolls the content back with an animation.
        moveTarget(0);
    }

    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves every child and draws no spinner, while QMUI's layout adds its own refresh view and
     * moves only the content.
     */
    private void moveTarget(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(offset);
        }
        if (pullListener != null) {
            pullListener.onMoveTarget(offset);
            // Both calls get the same offset, while QMUI's layout works out the refresh view's
            // offset apart from the content's.
            pullListener.onMoveRefreshView(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            dragging = ev.getY() - downY > touchSlop && !canChildScrollUp();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return true;
        }
        int offset = Math.max(0, (int) ((ev.getY() - downY) / 2));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTarget(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= refreshOffset) {
                    refreshing = true;
                    moveTarget(refreshOffset);
                    if (pullListener != null) {
                        pullListener.onRefresh();
                    }
                } else {
                    moveTarget(0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
