// Stands in for the support library's android.support.v4.view.ViewPager (not served by any
// registry): pages from a PagerAdapter side by side, each the pager's size, scrolled so the current
// one shows. It keeps the current page and offscreenPageLimit pages either side, moves on
// setCurrentItem or a horizontal drag, and tells its page listeners.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lays adapter pages side by side, one page-step apart, keeping the current page and
 * offscreenPageLimit pages either side, and scrolls to the current page after layout, after a jump
 * and at the end of a drag. Unlike the library, it never animates: settling after a drag or fling,
 * and every jump, lands at once.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        /** position: the page's place relative to the shown one, -1 left of it, 0 shown, 1 right. */
        void transformPage(View page, float position);
    }

    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
    }

    private static class ItemInfo {
        Object object;
        int position;
    }

    private final List<ItemInfo> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final List<OnAdapterChangeListener> adapterListeners = new ArrayList<>();
    private OnPageChangeListener onPageChangeListener;
    private PagerAdapter adapter;
    private int curItem;
    private int offscreenPageLimit = 1;
    private int pageMargin;
    private PageTransformer pageTransformer;
    private boolean firstLayout = true;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float lastX;
    private boolean dragging;
    private int scrollState = SCROLL_STATE_IDLE;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledPagingTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
    }

    public void setAdapter(PagerAdapter newAdapter) {
        PagerAdapter old = adapter;
        if (old != null) {
            old.unregisterDataSetObserver(observer);
            old.startUpdate(this);
            for (ItemInfo ii : items) {
                old.destroyItem(this, ii.position, ii.object);
            }
            old.finishUpdate(this);
            items.clear();
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        curItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            if (firstLayout) {
                requestLayout();
            } else {
                populate();
            }
        }
        for (OnAdapterChangeListener l : new ArrayList<>(adapterListeners)) {
            l.onAdapterChanged(this, old, newAdapter);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterListeners.add(listener);
    }

    public void removeOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterListeners.remove(listener);
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, !firstLayout);
    }

    /** Jumps to the page; there is no scrolling animation. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean selected = item != curItem;
        curItem = item;
        if (!firstLayout) {
            populate();
            scrollTo(curItem * pageStep(), 0);
        } else {
            requestLayout();
        }
        if (selected) {
            for (OnPageChangeListener l : allListeners()) {
                l.onPageSelected(item);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        if (!firstLayout) {
            populate();
        }
    }

    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
        requestLayout();
    }

    /**
     * reverseDrawingOrder is ignored here, while the library draws the pages in reverse order when
     * it is true.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        pageTransformer = transformer;
        transformPages();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    /** The older single listener; it is told along with the added ones. */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    private List<OnPageChangeListener> allListeners() {
        List<OnPageChangeListener> all = new ArrayList<>();
        if (onPageChangeListener != null) {
            all.add(onPageChangeListener);
        }
        all.addAll(listeners);
        return all;
    }

    /** Keeps the pages from curItem - limit to curItem + limit, dropping the rest. */
    void populate() {
        if (adapter == null) {
            return;
        }
        // The library throws when the adapter's count has changed without notifyDataSetChanged;
        // here a changed count is taken as it stands.
        int count = adapter.getCount();
        int start = Math.max(0, curItem - offscreenPageLimit);
        int end = Math.min(count - 1, curItem + offscreenPageLimit);
        adapter.startUpdate(this);
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            if (ii.position < start || ii.position > end) {
                adapter.destroyItem(this, ii.position, ii.object);
                it.remove();
            }
        }
        for (int p = start; p <= end; p++) {
            if (infoForPosition(p) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = p;
                ii.object = adapter.instantiateItem(this, p);
                items.add(ii);
            }
        }
        ItemInfo current = infoForPosition(curItem);
        adapter.setPrimaryItem(this, curItem, current == null ? null : current.object);
        adapter.finishUpdate(this);
    }

    /** The adapter's data changed: pages move or go as its getItemPosition says. */
    void dataSetChanged() {
        int count = adapter.getCount();
        int newCur = curItem;
        adapter.startUpdate(this);
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            int pos = adapter.getItemPosition(ii.object);
            if (pos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (pos == PagerAdapter.POSITION_NONE) {
                adapter.destroyItem(this, ii.position, ii.object);
                it.remove();
            } else {
                if (ii.position == curItem) {
                    newCur = pos;
                }
                ii.position = pos;
            }
        }
        adapter.finishUpdate(this);
        curItem = Math.max(0, Math.min(newCur, count - 1));
        if (!firstLayout) {
            populate();
            scrollTo(curItem * pageStep(), 0);
        }
        requestLayout();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageStep() {
        return pageWidth() + pageMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        populate();
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int step = pageStep();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = adapter == null ? null : infoForChild(child);
            if (ii != null && child.getVisibility() != GONE) {
                int left = getPaddingLeft() + ii.position * step;
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
        firstLayout = false;
        if (!dragging) {
            scrollTo(curItem * step, 0);
        }
        transformPages();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int step = pageStep();
        if (step > 0) {
            int position = l / step;
            int pixels = l - position * step;
            for (OnPageChangeListener listener : allListeners()) {
                listener.onPageScrolled(position, pixels / (float) step, pixels);
            }
        }
        transformPages();
    }

    private void transformPages() {
        int step = pageStep();
        if (pageTransformer == null || step <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            pageTransformer.transformPage(child, (child.getLeft() - getPaddingLeft() - getScrollX()) / (float) step);
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            for (OnPageChangeListener l : allListeners()) {
                l.onPageScrollStateChanged(state);
            }
        }
    }

    private boolean canPage() {
        return adapter != null && adapter.getCount() > 1 && pageStep() > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Unlike the library, a vertical move does not stop the pager from claiming the
                // gesture, and children that can scroll horizontally are not asked first.
                if (!dragging && canPage() && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPage()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        // Only the first pointer's x is followed, while the library tracks the active pointer as
        // fingers are added or lifted.
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    startDrag(x);
                }
                if (dragging) {
                    // The drag stops at the first and last page with no edge glow, which the
                    // library shows there.
                    int max = (adapter.getCount() - 1) * pageStep();
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - x))), 0);
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int step = pageStep();
                    int target = Math.round(getScrollX() / (float) step);
                    if (Math.abs(velocity) > minFlingVelocity) {
                        target = velocity < 0 ? getScrollX() / step + 1 : getScrollX() / step;
                    }
                    dragging = false;
                    // SETTLING and IDLE are reported back to back because the page lands at once,
                    // while the library stays SETTLING until its scroll animation ends.
                    setScrollState(SCROLL_STATE_SETTLING);
                    setCurrentItem(target, true);
                    scrollTo(curItem * step, 0);
                    setScrollState(SCROLL_STATE_IDLE);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }
}
