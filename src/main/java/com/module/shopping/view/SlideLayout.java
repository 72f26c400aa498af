/*
 * Swipe-to-reveal row: the first child fills the row and the second is laid out just past its
 * right edge, so scrolling the whole layout left by up to the second child's width uncovers it.
 * Horizontal drags are intercepted and followed with scrollTo. On release, the Scroller animates
 * the row to fully open or fully closed, and computeScroll steps that animation each frame. The
 * children are taken by position in onFinishInflate, so their order in the inflated layout
 * matters.
 */
package com.module.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 左滑露出菜单的条目：第一个子 View 是内容，第二个是放在内容右边的菜单（如"删除"）。
 * 横向拖过菜单一半宽就打开，否则收回；打开、移动、关闭都告诉 OnStateChangeListener。
 */
public class SlideLayout extends FrameLayout {

    private View mContent;
    private View mMenu;
    /**
     * Set on every layout pass and bounds scrolling to 0..mMenuWidth; it stays 0 when there is no
     * second child, which pins the row closed.
     */
    private int mMenuWidth;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX;
    private OnStateChangeListener mListener;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mMenu = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mMenu != null) {
            mMenuWidth = mMenu.getMeasuredWidth();
            int contentWidth = mContent.getMeasuredWidth();
            // Replaces the FrameLayout placement, which would put the menu over the content at the
            // left; the menu starts at x = content width and keeps its own measured size.
            mMenu.layout(contentWidth, 0, contentWidth + mMenuWidth, mMenu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动才拦下来
                float dx = Math.abs(ev.getX() - mDownX);
                // Only a move past the system touch slop that is wider than it is tall is taken
                // from the children; taps and vertical moves still reach them.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises the scroll: scrollX 0, last x 300 and current x 260
                // give 40, which is then clamped to 0..menu width.
                int toX = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mMenuWidth, toX)), 0);
                mLastX = ev.getX();
                // Keeps an enclosing scrolling parent from taking the rest of this gesture once
                // the row is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onMove(this);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Integer half-width threshold: with a 120 px menu, release at 61 opens and
                // release at 60 closes; a plain tap at scroll 0 also ends here and reports
                // onClose.
                if (getScrollX() > mMenuWidth / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Runs on each redraw while the Scroller animation is active; invalidate asks for the next
        // frame until computeScrollOffset returns false.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    public void openMenu() {
        smoothTo(mMenuWidth);
        if (mListener != null) {
            // The listener hears of the state when the animation starts, not when it ends.
            mListener.onOpen(this);
        }
    }

    public void closeMenu() {
        smoothTo(0);
        if (mListener != null) {
            mListener.onClose(this);
        }
    }

    /**
     * @return 菜单是否露出（含滑动中）
     */
    public boolean isOpen() {
        return getScrollX() != 0;
    }

    private void smoothTo(int x) {
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    public interface OnStateChangeListener {
        void onOpen(SlideLayout layout);

        void onMove(SlideLayout layout);

        void onClose(SlideLayout layout);
    }
}
