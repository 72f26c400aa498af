/*
 * A scroll view that pulls itself back to at least 100 dip of scroll once movement settles. Each
 * change of the vertical offset records it, marks the view as rolling and restarts a 100 ms timer;
 * when the timer fires with no newer change, MyHandler clears the flag and runs setSpringback. A
 * release while the view is at rest runs the same check at once, so both a drag that ends still
 * and a fling that coasts to a stop end in the check.
 */
package com.module.my.view.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.qmuiteam.qmui.widget.QMUIObservableScrollView;
import com.nordarel.util.Utils;

public class VipScrollView extends QMUIObservableScrollView  {

    private String TAG = "VipScrollView";
    /**
     * True from the first offset change until the 100 ms quiet timer fires.
     */
    private boolean isRolling = false;
    private Scroller mScroller;
    private MyHandler mHandler;
    private final int IS_ROLLING = 0X42;
    /**
     * Last vertical offset seen by the listener; setSpringback compares it with the threshold.
     */
    private int scrollY;
    private boolean isActionDown = false;

    public VipScrollView(Context context) {
        this(context,null);
    }

    public VipScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VipScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mHandler = new MyHandler();
        initView();
    }

    private void initView() {
        addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(QMUIObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Equal offsets are skipped, so they neither mark the view as rolling nor restart
                // the timer.
                if (scrollY != y) {
                    scrollY = y;
                    isRolling = true;
                    // Treat scrolling as stopped once no change arrives for 100 ms
                    mHandler.removeMessages(IS_ROLLING);
                    mHandler.sendEmptyMessageDelayed(IS_ROLLING,100);
                }

            }
        });
    }



    /**
     * Created in the constructor without a looper, so it runs on the thread that built the view.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == IS_ROLLING) {
                Log.e(TAG, "IS_ROLLING === ");
                // The flag check makes sure the quiet timer triggers the spring-back only once per
                // burst of scrolling.
                if (isRolling) {
                    isRolling = false;
                    setSpringback();
                }
            }
        }
    }

    /**
     * The check is posted so it runs on the view's thread after the current event. smoothScrollTo
     * produces more offset changes, which rearm the timer; when it stops at the threshold, scrollY
     * is no longer below it, so it does not loop. If dip2px(100) returns 300, a rest at 120
     * scrolls to 300, and a rest at 400 stays put.
     */
    public void setSpringback() {
        post(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "scrollY === " + scrollY);
                Log.e(TAG, "Utils.dip2px(100) === " + Utils.dip2px(100));
                if (scrollY < Utils.dip2px(100)) {
                    Log.e(TAG, "回弹");
                    smoothScrollTo(0,Utils.dip2px(100));
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isActionDown = true;
                if (!isRolling) {
                    // A down event at rest is still handed to the scroll view so the gesture
                    // can scroll from rest.
                    return super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                isActionDown = false;
                // On a release at rest the spring-back check runs at once; while the view still
                // moves (a fling), the pending timer runs it once scrolling stops.
                if (!isRolling) {
                    setSpringback();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isActionDown = true;
                break;
        }
        return super.onTouchEvent(ev);
    }

}
