// Stand-in for SmartRefreshLayout's (com.scwang.smartrefresh) TwoLevelHeader: wraps a header; a long pull opens a second floor.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class TwoLevelHeader extends FrameLayout implements RefreshHeader {

    private float floorRage = 1.9f;
    private float maxRage = 2.5f;
    private boolean enableTwoLevel = true;
    private boolean enablePullToCloseTwoLevel = true;
    private OnTwoLevelListener twoLevelListener;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pull, in header heights, past which the second floor opens. */
    public TwoLevelHeader setFloorRage(float rage) {
        floorRage = rage;
        return this;
    }

    /** The farthest pull, in header heights. */
    public TwoLevelHeader setMaxRage(float rage) {
        maxRage = rage;
        return this;
    }

    public TwoLevelHeader setEnableTwoLevel(boolean enabled) {
        enableTwoLevel = enabled;
        return this;
    }

    public TwoLevelHeader setEnablePullToCloseTwoLevel(boolean enabled) {
        enablePullToCloseTwoLevel = enabled;
        return this;
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        twoLevelListener = listener;
        return this;
    }

    /** Closes the second floor. */
    public TwoLevelHeader finishTwoLevel() {
        // Closes the floor at once through closeTwoLevel, with no animation, unlike the library,
        // which animates the second floor shut.
        if (getParent() instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) getParent()).closeTwoLevel();
        }
        return this;
    }

    public boolean getEnableTwoLevel() {
        return enableTwoLevel;
    }

    public boolean getEnablePullToCloseTwoLevel() {
        return enablePullToCloseTwoLevel;
    }

    public float getFloorRage() {
        return floorRage;
    }

    public float getMaxRage() {
        return maxRage;
    }

    public OnTwoLevelListener getOnTwoLevelListener() {
        return twoLevelListener;
    }

    /** The header inside, which is told of the pull too. */
    private RefreshHeader inner() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                return (RefreshHeader) child;
            }
        }
        return null;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        RefreshHeader inner = inner();
        if (inner != null) {
            inner.onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        RefreshHeader inner = inner();
        if (inner != null) {
            inner.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }
}
