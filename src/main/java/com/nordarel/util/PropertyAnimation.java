/*
 * Expands and collapses a view by animating its layout height over 300 ms, and turns an arrow view
 * between 0 and 180 degrees over the same time. animateOpen shows the view, measures its natural
 * height and grows it from 0, while animateClose shrinks it from its current height and hides it
 * at the end. Both go through heightAnimator, which writes each frame's value into the view's
 * LayoutParams, and animationIvOpen and animationIvClose turn the arrow to match. The view must
 * already have LayoutParams, which heightAnimator reads on every frame.
 */
package com.nordarel.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 展开 / 收起一块布局，箭头跟着转
 */
public class PropertyAnimation {

    private static final long DURATION = 300;

    /**
     * Used only to read the screen width when measuring in animateOpen.
     */
    private Context mContext;

    public PropertyAnimation(Context context) {
        mContext = context;
    }

    /**
     * 显示并把高度从 0 拉到内容高度
     */
    public void animateOpen(View view) {
        view.setVisibility(View.VISIBLE);
        // The width is capped at the screen width and the height is UNSPECIFIED, so
        // getMeasuredHeight gives the full content height.
        int width = View.MeasureSpec.makeMeasureSpec(mContext.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // When the animation ends, params.height stays at this fixed pixel value rather than
        // wrap_content, so later content changes do not resize the view until it is reopened.
        heightAnimator(view, 0, view.getMeasuredHeight()).start();
    }

    /**
     * 高度收到 0 后隐藏
     */
    public void animateClose(final View view) {
        // Starts from the current laid-out height, so a view that has not been laid out yet has
        // height 0 and the collapse is instant.
        ValueAnimator animator = heightAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only after the height reaches 0, so the view still takes space while
                // it shrinks.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    public void animationIvOpen(View view) {
        // Animates the view's rotation property from 0 to 180 degrees; animationIvClose runs the
        // same range in reverse.
        ObjectAnimator.ofFloat(view, "rotation", 0f, 180f).setDuration(DURATION).start();
    }

    public void animationIvClose(View view) {
        ObjectAnimator.ofFloat(view, "rotation", 180f, 0f).setDuration(DURATION).start();
    }

    private ValueAnimator heightAnimator(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // ofInt produces boxed Integer values; setting the params again triggers a new
                // layout pass for each frame.
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return animator;
    }
}
