// Stands in for the support library's android.support.v7.widget.PagerSnapHelper (not served by any
// registry): when its list stops scrolling, it scrolls on until the item nearest the middle is
// centred, so the list moves a page at a time.
package android.support.v7.widget;

import android.view.View;

public class PagerSnapHelper {
    private RecyclerView recyclerView;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Snaps only once idle; the support helper also catches flings and stops them one item on.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = findSnapView(rv.getLayoutManager());
                    int distance = snap == null ? 0 : distanceToCenter(rv.getLayoutManager(), snap);
                    if (distance != 0) {
                        boolean vertical = rv.getLayoutManager().isVertical();
                        rv.smoothScrollBy(vertical ? 0 : distance, vertical ? distance : 0);
                    }
                }
            }
        });
    }

    /** The item whose middle is nearest the list's middle, or null for an empty list. */
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(distanceToCenter(layoutManager, child));
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    private int distanceToCenter(RecyclerView.LayoutManager layoutManager, View child) {
        if (layoutManager.isVertical()) {
            int middle = recyclerView.getScrollY() + recyclerView.getPaddingTop() + recyclerView.viewportLength() / 2;
            return (child.getTop() + child.getBottom()) / 2 - middle;
        }
        int middle = recyclerView.getScrollX() + recyclerView.getPaddingLeft() + recyclerView.viewportLength() / 2;
        return (child.getLeft() + child.getRight()) / 2 - middle;
    }
}
