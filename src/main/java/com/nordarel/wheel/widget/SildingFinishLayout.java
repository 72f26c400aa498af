/*
 * Tracks a drag in raw screen coordinates and moves the whole layout with scrollTo. It takes the
 * gesture from its children only for a clear rightward swipe. On release a Scroller animates
 * either off screen or back to zero, computeScroll steps that animation on each draw, and isFinish
 * makes the listener fire once when the exit animation ends.
 */
package com.nordarel.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * Root layout of a page that closes with a swipe to the right: the content follows the finger,
 * and once let go past a third of the width it slides out and the listener is told (the page
 * finishes); short of that it slides back.
 */
public class SildingFinishLayout extends RelativeLayout {

    private final int touchSlop;
    private final Scroller scroller;
    private OnSildingFinishListener onSildingFinishListener;
    private float downX;
    private float downY;
    private boolean isSilding;
    private boolean isFinish;

    public SildingFinishLayout(Context context) {
        this(context, null);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setOnSildingFinishListener(OnSildingFinishListener onSildingFinishListener) {
        this.onSildingFinishListener = onSildingFinishListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates, because scrollTo shifts the view's own coordinates but not the
                // screen's. This DOWN also gives onTouchEvent its start point once the gesture is
                // taken, since onTouchEvent never sees it.
                downX = ev.getRawX();
                downY = ev.getRawY();
                isSilding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                // Takes only a swipe that has moved right past the touch slop while staying within
                // it vertically, so taps and vertical scrolls still reach the children.
                if (dx > touchSlop && Math.abs(ev.getRawY() - downY) < touchSlop) {
                    isSilding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // Returning true on DOWN keeps MOVE and UP coming here when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                if (dx > touchSlop) {
                    isSilding = true;
                }
                // A negative scroll x shows the content moved right; a negative dx is ignored, so
                // the page never shifts left of its place.
                if (isSilding && dx >= 0) {
                    scrollTo((int) -dx, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isSilding) {
                    isSilding = false;
                    // Past a third of the width the page leaves: width 900 and scrollX -400 give
                    // left 500, a scroll of -499, and an end at -899.
                    if (-getScrollX() >= getWidth() / 3) {
                        isFinish = true;
                        int left = getWidth() + getScrollX();
                        scroller.startScroll(getScrollX(), 0, -left + 1, 0, 200);
                    } else {
                        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
                    }
                    postInvalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // computeScroll runs on each draw, so invalidating again keeps the animation going
            // until the Scroller finishes.
            postInvalidate();
        } else if (isFinish) {
            // Cleared before notifying, so a later draw does not call the listener a second time.
            isFinish = false;
            if (onSildingFinishListener != null) {
                onSildingFinishListener.onSildingFinish();
            }
        }
    }

    public interface OnSildingFinishListener {
        void onSildingFinish();
    }
}
