/*
 * Adds a stretch to a ScrollView. When a header is set and the view is at the top, a downward drag
 * grows the header instead of scrolling, and release animates it back. The down y is recorded in
 * both touch methods, because a child may take the down event before onTouchEvent sees it. The
 * header's height at the start of each pull is saved and is the spring-back target.
 */
package com.module.my.controller.other;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 头部可拉伸的 ScrollView：在顶部继续下拉时头部按下拉距离的一半变高，松手后弹回原高
 */
public class FlexibleScrollView extends ScrollView {

    private View mHeaderView;
    /**
     * Header height when the current pull began; springBack animates back to it.
     */
    private int mHeaderHeight;
    private float mDownY;
    /**
     * Set on the first qualifying move and cleared on up or cancel, so the height is snapshotted
     * once per pull.
     */
    private boolean mPulling;

    public FlexibleScrollView(Context context) {
        super(context);
    }

    public FlexibleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置要拉伸的头部（须已在本视图里）
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeaderView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance from the last down point; it is positive when dragging downward.
                float dy = ev.getY() - mDownY;
                if (getScrollY() == 0 && dy > 0) {
                    if (!mPulling) {
                        mPulling = true;
                        mHeaderHeight = mHeaderView.getHeight();
                    }
                    // Half the drag goes to the header, so a 200 px drag on a 300 px header makes
                    // it 400 px. Returning true keeps the ScrollView from also handling the move.
                    setHeaderHeight(mHeaderHeight + (int) (dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a pull in progress consumes the release; any other up or cancel goes to the
                // ScrollView as usual.
                if (mPulling) {
                    mPulling = false;
                    springBack();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeaderView.getLayoutParams();
        // The new height takes effect when setLayoutParams applies the params and triggers a
        // relayout.
        params.height = height;
        mHeaderView.setLayoutParams(params);
    }

    private void springBack() {
        // Runs from the current stretched height to the saved height over 300 ms. Each frame's
        // value is written into the header's layout params.
        ValueAnimator animator = ValueAnimator.ofInt(mHeaderView.getHeight(), mHeaderHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
