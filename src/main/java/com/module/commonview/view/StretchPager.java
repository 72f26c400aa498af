package com.module.commonview.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A ViewPager that can be pulled past its first or last page: the pages follow the finger and the
 * edge view set for that side shows beside them. The listener hears the pull as it goes
 * (onScrolled), when it is let go (onRefresh, with the side and the distance) and when the pages
 * are back (onRelease).
 */
public class StretchPager extends ViewPager {

    /** Pulled right past the first page. */
    public static final int STRETCH_LEFT = 1;
    /** Pulled left past the last page. */
    public static final int STRETCH_RIGHT = 16;

    private View mLeftView;
    private View mRightView;
    private OnStretchListener onStretchListener;
    /**
     * The number of pixels the finger must move sideways before a pull can start.
     */
    private final int mTouchSlop;
    private float mDownX;
    /**
     * Set from the move that starts a pull until the finger lifts or the gesture is cancelled.
     * While it is set, moves go to the pull and not to the pager.
     */
    private boolean isStretching;
    private int mEventType;
    private int mOffset;

    public StretchPager(Context context) {
        this(context, null);
    }

    public StretchPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param leftView  shown when pulled past the first page, or null
     * @param rightView shown when pulled past the last page, or null
     */
    public void setRefreshView(View leftView, View rightView) {
        // The old edge views are removed first so that repeated calls never leave extra children
        // behind.
        if (mLeftView != null) {
            removeView(mLeftView);
        }
        if (mRightView != null) {
            removeView(mRightView);
        }
        mLeftView = leftView;
        mRightView = rightView;
        if (leftView != null) {
            addView(leftView);
        }
        if (rightView != null) {
            addView(rightView);
        }
    }

    public void setOnStretchListener(OnStretchListener onStretchListener) {
        this.onStretchListener = onStretchListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Edge views get exactly the pager's inner height and whatever width they ask for.
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View edge : new View[]{mLeftView, mRightView}) {
            if (edge != null) {
                edge.measure(width, height);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (mLeftView != null) {
            // The left edge view sits just left of the first page and stays off screen until the
            // pages are moved right.
            mLeftView.layout(getPaddingLeft() - mLeftView.getMeasuredWidth(), getPaddingTop(),
                    getPaddingLeft(), getPaddingTop() + mLeftView.getMeasuredHeight());
        }
        if (mRightView != null) {
            // The right edge view starts after the last page: with 3 pages 1080 px wide and no
            // padding, it starts at x = 3240.
            int left = getPaddingLeft() + count * pageWidth;
            mRightView.layout(left, getPaddingTop(), left + mRightView.getMeasuredWidth(),
                    getPaddingTop() + mRightView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                isStretching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!isStretching) {
                    // A pull starts only past the touch slop, only on the first or last page, and
                    // only with an edge view for that side. dx is measured from the down point, so
                    // it includes the slop.
                    if (dx < -mTouchSlop && mRightView != null && isAtLast()) {
                        startStretch(ev, STRETCH_RIGHT);
                    } else if (dx > mTouchSlop && mLeftView != null && isAtFirst()) {
                        startStretch(ev, STRETCH_LEFT);
                    }
                }
                if (isStretching) {
                    // Only as far as the pull's side allows, at half the finger's distance.
                    mOffset = (int) (mEventType == STRETCH_RIGHT ? Math.min(0, dx) : Math.max(0, dx)) / 2;
                    setChildrenOffset(mOffset);
                    if (onStretchListener != null) {
                        onStretchListener.onScrolled(mEventType, mOffset);
                    }
                    // While pulling, each move is consumed, so the pager never sees it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isStretching) {
                    isStretching = false;
                    // The pages jump back at once, with no animation, before the listener hears
                    // the release.
                    setChildrenOffset(0);
                    if (onStretchListener != null) {
                        // onRefresh gets the last offset, then onRelease is called; mOffset is
                        // cleared only after both.
                        onStretchListener.onRefresh(mEventType, mOffset);
                        onStretchListener.onRelease(mEventType);
                    }
                    mOffset = 0;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startStretch(MotionEvent ev, int eventType) {
        isStretching = true;
        mEventType = eventType;
        // Keeps a parent, such as a scrolling container, from taking over the gesture during the
        // pull.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The pager and its pages let go of the gesture.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        // This calls super rather than this class's method, so the cancel doesn't re-enter the
        // pull handling. The copy is recycled afterwards.
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private boolean isAtFirst() {
        // False with no adapter or no pages, so an empty pager never stretches.
        return getAdapter() != null && getAdapter().getCount() > 0 && getCurrentItem() == 0;
    }

    private boolean isAtLast() {
        return getAdapter() != null && getAdapter().getCount() > 0 && getCurrentItem() == getAdapter().getCount() - 1;
    }

    private void setChildrenOffset(int offset) {
        // Every child moves, the edge views included, so they slide in together with the pages.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(offset);
        }
    }

    public interface OnStretchListener {
        /**
         * @param eventType STRETCH_LEFT or STRETCH_RIGHT
         * @param offset    how far the pages moved, negative when pulled left
         */
        void onScrolled(int eventType, int offset);

        /**
         * The pull was let go at offset.
         */
        void onRefresh(int eventType, int offset);

        /**
         * The pages are back in place after a pull of the given side.
         */
        void onRelease(int elastic);
    }
}
