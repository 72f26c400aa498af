// Stands in for the design library's android.support.design.widget.CoordinatorLayout (not served by
// any registry): a FrameLayout that keeps each child with an app:layout_behavior (the scrolling
// content) right below its AppBarLayout, sized as if the bar were collapsed, and collapses or expands
// the bar as that content's nested scrolling asks.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The value of the attribute with this name (any namespace), or null. */
    static String attr(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static class LayoutParams extends FrameLayout.LayoutParams {
        /** Set by app:layout_behavior: the child sits below the app bar. */
        final boolean belowAppBar;

        LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Any layout_behavior value counts, and no behavior class is loaded; the design
            // library creates the named class and lets it place the child.
            belowAppBar = attr(attrs, "layout_behavior") != null;
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    private AppBarLayout appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout) {
                return (AppBarLayout) getChildAt(i);
            }
        }
        return null;
    }

    private static boolean belowAppBar(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams && ((LayoutParams) lp).belowAppBar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppBarLayout bar = appBar();
        if (bar == null) {
            return;
        }
        int pinned = bar.getMeasuredHeight() - bar.getTotalScrollRange();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (belowAppBar(child) && child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - pinned
                        - lp.topMargin - lp.bottomMargin;
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        AppBarLayout bar = appBar();
        if (bar != null) {
            bar.applyOffset();
            placeDependents();
            bar.dispatchOffset();
        }
    }

    /** Puts the scrolling content right below the app bar, where the bar's offset left it. */
    void placeDependents() {
        AppBarLayout bar = appBar();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (bar != null && belowAppBar(child)) {
                int top = bar.getBottom() + ((MarginLayoutParams) child.getLayoutParams()).topMargin;
                child.offsetTopAndBottom(top - child.getTop());
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return appBar() != null && (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        AppBarLayout bar = appBar();
        // Scrolling on collapses the bar first; scrolling back expands it first only if it enters always.
        if (bar != null && (dy > 0 || (dy < 0 && bar.entersAlways()))) {
            consumed[1] = -bar.moveBy(-dy);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        AppBarLayout bar = appBar();
        if (bar != null && dyUnconsumed < 0) {
            bar.moveBy(-dyUnconsumed);
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        AppBarLayout bar = appBar();
        if (bar != null) {
            bar.snap();
        }
    }
}
