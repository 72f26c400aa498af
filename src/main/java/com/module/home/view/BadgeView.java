/*
 * Builds its look once in the constructor: centred white text on a rounded pink GradientDrawable,
 * with FrameLayout params pinned to the top end. setTargetView then moves the badge into a
 * FrameLayout over a target, so the cast to FrameLayout.LayoutParams in setBadgeMargin holds.
 */
package com.module.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Red count badge hung on the top right corner of a target view.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set here so the gravity applies when the badge joins a FrameLayout through a plain
        // addView(this), which keeps these params.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        int padding = dip2Px(2);
        setPadding(dip2Px(4), padding, dip2Px(4), padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#ff5c77"));
        background.setCornerRadius(dip2Px(8));
        setBackground(background);
    }

    /**
     * Puts the badge over the target: into the target's FrameLayout parent, or into a new
     * FrameLayout that takes the target's place.
     */
    public void setTargetView(View target) {
        // Detaching first lets the badge move to a new target, and with a null target the badge is
        // simply removed.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        // A target that has no parent leaves the badge detached.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
        } else if (parent != null) {
            // The wrapper takes the target's index and layout params so the surrounding layout is
            // unchanged, while the target fills the wrapper.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }

    /**
     * Margins in dp from the target's edges.
     */
    public void setBadgeMargin(int leftDipMargin, int topDipMargin, int rightDipMargin, int bottomDipMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip2Px(leftDipMargin), dip2Px(topDipMargin), dip2Px(rightDipMargin), dip2Px(bottomDipMargin));
        setLayoutParams(params);
    }

    private int dip2Px(float dip) {
        // Rounds to the nearest pixel; at density 2.75, 2dp gives 5.5 + 0.5 = 6.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
