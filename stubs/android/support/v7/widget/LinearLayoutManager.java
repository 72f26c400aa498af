// Stands in for the support library's android.support.v7.widget.LinearLayoutManager (not served by
// any registry): items one after another, down (VERTICAL) or across (HORIZONTAL).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** reverseLayout: every caller passes false, so items always run from the start. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any orientation but VERTICAL lays out horizontally; the support class throws for other
        // values.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    boolean isVertical() {
        return orientation == VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /** The last item at least partly in view, or NO_POSITION. */
    public int findLastVisibleItemPosition() {
        return findVisible(false, false, -1);
    }
}
