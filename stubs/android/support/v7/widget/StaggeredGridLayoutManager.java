// Stands in for the support library's android.support.v7.widget.StaggeredGridLayoutManager (not
// served by any registry): spanCount columns (rows when HORIZONTAL) of equal width; each item goes to
// the shortest one, in adapter order. Spans are assigned afresh on every layout.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int GAP_HANDLING_NONE = 0;

    private final int spanCount;
    private final int orientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = Math.max(1, spanCount);
        this.orientation = orientation;
    }

    public int getSpanCount() {
        return spanCount;
    }

    /** Gaps come from spans kept while items change; spans are assigned afresh here, so none open. */
    public void setGapStrategy(int gapStrategy) {
    }

    /**
     * Only asks for a new layout. Spans are chosen again on every layout, so there is no kept span
     * lookup to clear, as the support library clears it.
     */
    public void invalidateSpanAssignments() {
        if (rv != null) {
            rv.requestLayout();
        }
    }

    @Override
    boolean isVertical() {
        return orientation == VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return isVertical() ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    int place(int crossAvail, int crossMode, int mainAvail, int mainMode) {
        int[] ends = new int[spanCount];
        int cellMode = crossMode == View.MeasureSpec.UNSPECIFIED ? crossMode : View.MeasureSpec.EXACTLY;
        crossExtent = 0;
        for (RecyclerView.ViewHolder holder : rv.holders) {
            View child = holder.itemView;
            int span = 0;
            for (int i = 1; i < spanCount; i++) {
                if (ends[i] < ends[span]) {
                    span = i;
                }
            }
            ((LayoutParams) child.getLayoutParams()).spanIndex = span;
            int cross0 = crossAvail * span / spanCount;
            int cross1 = crossAvail * (span + 1) / spanCount;
            int length = child.getVisibility() == View.GONE ? 0
                    : measureItem(child, cross1 - cross0, cellMode, mainAvail, mainMode);
            setItemPlace(child, ends[span], cross0);
            ends[span] += length;
        }
        int content = 0;
        for (int end : ends) {
            content = Math.max(content, end);
        }
        return content;
    }

    /** Per span, the first item at least partly in view (NO_POSITION for none). */
    public int[] findFirstVisibleItemPositions(int[] into) {
        return findPerSpan(into, true, false);
    }

    /** Per span, the first item wholly in view (NO_POSITION for none). */
    public int[] findFirstCompletelyVisibleItemPositions(int[] into) {
        return findPerSpan(into, true, true);
    }

    /** Per span, the last item at least partly in view (NO_POSITION for none). */
    public int[] findLastVisibleItemPositions(int[] into) {
        return findPerSpan(into, false, false);
    }

    private int[] findPerSpan(int[] into, boolean first, boolean completely) {
        if (into == null) {
            into = new int[spanCount];
        } else if (into.length < spanCount) {
            throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count");
        }
        for (int span = 0; span < spanCount; span++) {
            into[span] = findVisible(first, completely, span);
        }
        return into;
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        int spanIndex = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** The span the item was put in, or -1 before it is placed. */
        public final int getSpanIndex() {
            return spanIndex;
        }

        @Override
        int spanIndex() {
            return spanIndex;
        }
    }
}
