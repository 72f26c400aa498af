/*
 * A ScrollView that reports its scroll phase: idle, scrolling under a finger, or fling. Touch
 * events set or clear a touched flag, and each scroll change reports touch-scroll or fling. After
 * the finger lifts or a fling step, a delayed main-thread message polls the scroll offset every 80
 * ms until it holds still, then reports idle. The listener gets every scroll change plus each
 * distinct state change.
 */
package com.module.commonview.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class IdeaScrollView extends ScrollView {

    public interface OnScrollListener {
        // We have not scroll the ScrollView yet
        int SCROLL_STATE_IDLE = 0;

        // Scroll the wrap view by touch event
        int SCROLL_STATE_TOUCH_SCROLL = 1;

        // Lazy fling by the inertia of user's scrolling gesture
        int SCROLL_STATE_FLING = 2;

        void onScroll(IdeaScrollView view, boolean isTouch, int l, int t, int oldl, int oldt);
        void onScrollStateChanged(IdeaScrollView view, int scrollState);
    }

    private static final boolean DEBUG = false;

    private static final int MSG_SCROLL = 1;
    private static final int CHECK_SCROLL_STOP_DELAY_MILLIS = 80;

    private OnScrollListener mOnScrollListener;

    /**
     * Built in each constructor from mTask. Field initialisers run before the constructor body, so
     * mTask is already set at that point.
     */
    private final Handler mHandler;

    private boolean mIsTouched = false;

    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public IdeaScrollView(Context context) {
        super(context);
        mHandler = new Handler(Looper.getMainLooper(), mTask);
    }

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler(Looper.getMainLooper(), mTask);
    }

    public IdeaScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHandler = new Handler(Looper.getMainLooper(), mTask);
    }

    /**
     * Drops any pending check before posting a new one, so at most one poll is queued for this
     * view, and each scroll or lift pushes the idle report 80 ms later.
     */
    private void restartCheckStopTiming() {
        mHandler.removeMessages(MSG_SCROLL);
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, CHECK_SCROLL_STOP_DELAY_MILLIS);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down is only seen here, while up and cancel are checked in both paths, so the flag
        // clears whichever path gets the gesture's end. An IllegalArgumentException from the super
        // call is printed and the event is reported as unhandled.
        try {
            handleDownEvent(ev);
            handleUpEvent(ev);
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            handleUpEvent(ev);
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        log(String.format("onScrollChanged, isTouched = %s, l: %d --> %d, t: %d --> %d",
                mIsTouched, oldl, l, oldt, t));
        // While touched, every change is a touch-scroll. Otherwise it is a fling and the idle poll
        // is re-armed, so idle comes only after scrolling stops.
        if (mIsTouched) {
            setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        } else {
            setScrollState(OnScrollListener.SCROLL_STATE_FLING);
            restartCheckStopTiming();
        }

        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(this, mIsTouched, l, t, oldl, oldt);
        }
    }

    private void handleDownEvent(MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            log("handleEvent, action = " + event.getAction());
            mIsTouched = true;
        }
    }

    private void handleUpEvent(MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            log("handleEvent, action = " + event.getAction());
            mIsTouched = false;
            restartCheckStopTiming();
        }
    }

    // polls the scroll position until it stops changing, then reports idle
    private final Handler.Callback mTask = new Handler.Callback() {
        // The minimum int marks that there is no reading yet, so the first poll after a reset
        // records y and re-arms rather than reporting idle.
        private int mLastY = Integer.MIN_VALUE;
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SCROLL) {
                int y = getScrollY();
                log("handleMessage, lastY = " + mLastY + ", y = " + y);
                // Idle needs two polls 80 ms apart with the same y and no finger down. For
                // example, y reads 400 and then 400 again, so idle fires and the marker resets; a
                // new y or a touch re-arms the poll instead.
                if (!mIsTouched && mLastY == y) {
                    mLastY = Integer.MIN_VALUE;
                    setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                } else {
                    mLastY = y;
                    restartCheckStopTiming();
                }
                return true;
            }
            return false;
        }
    };

    private void setScrollState(int state) {
        // Repeated states are ignored, so the listener hears each transition once.
        if (mScrollState != state) {
            log(String.format("---- onScrollStateChanged, state: %d --> %d", mScrollState, state));
            mScrollState = state;
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(this, mScrollState);
            }
        }
    }

    private void log(String message) {
    }
}
