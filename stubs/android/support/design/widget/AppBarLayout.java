// Stands in for the design library's android.support.design.widget.AppBarLayout (not served by any
// registry): a vertical LinearLayout that, inside a CoordinatorLayout, scrolls up out of view by as
// much as its children's scroll flags allow (its offset runs from 0, expanded, to
// -getTotalScrollRange(), collapsed), telling its offset listeners.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;
    private int appliedOffset;
    private Boolean pendingExpanded;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** How far the bar scrolls up: its children from the top while they have SCROLL_FLAG_SCROLL. */
    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if ((lp.scrollFlags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if ((lp.scrollFlags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    /** Expands or collapses the bar, at once (before its first layout, at that layout). */
    public void setExpanded(boolean expanded, boolean animate) {
        // The animate argument is ignored in this stub, unlike the design library, which animates
        // the move when animate is true and the bar is laid out.
        if (isLaidOut()) {
            moveBy((expanded ? 0 : -getTotalScrollRange()) - offset);
        } else {
            pendingExpanded = expanded;
            requestLayout();
        }
    }

    private int firstFlags() {
        return getChildCount() == 0 ? 0 : ((LayoutParams) getChildAt(0).getLayoutParams()).scrollFlags;
    }

    boolean entersAlways() {
        return (firstFlags() & LayoutParams.SCROLL_FLAG_ENTER_ALWAYS) != 0;
    }

    boolean isCollapsed() {
        return getTotalScrollRange() > 0 && offset == -getTotalScrollRange();
    }

    /** Moves the bar by delta within its range; returns how far it moved. */
    int moveBy(int delta) {
        int target = Math.max(-getTotalScrollRange(), Math.min(0, offset + delta));
        int moved = target - offset;
        if (moved != 0) {
            offset = target;
            applyOffset();
            if (getParent() instanceof CoordinatorLayout) {
                ((CoordinatorLayout) getParent()).placeDependents();
            }
            dispatchOffset();
        }
        return moved;
    }

    /** With SCROLL_FLAG_SNAP, a half-scrolled bar goes to the nearer end when scrolling stops. */
    void snap() {
        int range = getTotalScrollRange();
        if ((firstFlags() & LayoutParams.SCROLL_FLAG_SNAP) != 0 && offset < 0 && offset > -range) {
            moveBy((offset < -range / 2 ? -range : 0) - offset);
        }
    }

    /** Moves the bar to its offset after its parent placed it. */
    void applyOffset() {
        if (pendingExpanded != null) {
            offset = pendingExpanded ? 0 : -getTotalScrollRange();
            pendingExpanded = null;
        }
        offset = Math.max(-getTotalScrollRange(), offset);
        int expandedTop = getTop() - appliedOffset;
        offsetTopAndBottom(expandedTop + offset - getTop());
        appliedOffset = offset;
    }

    void dispatchOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
            if (getChildAt(i) instanceof CollapsingToolbarLayout) {
                ((CollapsingToolbarLayout) getChildAt(i)).onOffsetChanged(offset);
            }
        }
        for (OnOffsetChangedListener l : new ArrayList<>(listeners)) {
            l.onOffsetChanged(this, offset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        appliedOffset = 0;
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_SCROLL = 0x1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 0x2;
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 0x4;
        public static final int SCROLL_FLAG_SNAP = 0x10;

        int scrollFlags;

        /** Reads app:layout_scrollFlags, given as flag names (scroll|enterAlways) or their number. */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            String flags = CoordinatorLayout.attr(attrs, "layout_scrollFlags");
            if (flags != null && !flags.isEmpty() && Character.isDigit(flags.charAt(0))) {
                scrollFlags = Integer.decode(flags);
            } else if (flags != null) {
                for (String name : flags.split("\\|")) {
                    scrollFlags |= "scroll".equals(name) ? SCROLL_FLAG_SCROLL
                            : "exitUntilCollapsed".equals(name) ? SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                            : "enterAlways".equals(name) ? SCROLL_FLAG_ENTER_ALWAYS
                            : "snap".equals(name) ? SCROLL_FLAG_SNAP : 0;
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public void setScrollFlags(int flags) {
            scrollFlags = flags;
        }
    }
}
