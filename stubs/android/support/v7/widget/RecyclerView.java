// Stands in for the support library's android.support.v7.widget.RecyclerView (not served by any
// registry). A compact list: it makes and binds a ViewHolder for every item of its Adapter and keeps
// them all as children, placed where its LayoutManager says (list, grid or staggered columns, with
// the ItemDecorations' offsets). The content scrolls with View.scrollTo along the layout manager's
// axis: by drag and fling, scrollBy and the scrollToPosition calls, telling the OnScrollListeners.
// Adapter notifications are taken at the next layout: a change rebinds its items, any other change
// binds every item again (holders are reused by view type). No item animations are played.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The scroll offset is kept in View's scrollX and scrollY, which scrollContent, the scroll range
 * methods and findVisible all read; the support library's list keeps those at zero and moves its
 * children instead. Settling after a fling or a smooth scroll is stepped with an OverScroller
 * posted on each animation frame.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layout;
    private ItemAnimator itemAnimator = new DefaultItemAnimator();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    /** The bound holders, one per adapter position. */
    final List<ViewHolder> holders = new ArrayList<>();
    private final Recycler recycler = new Recycler();
    private final State state = new State(this);

    // Adapter notifications not yet taken: a full rebind, or item changes (start, count, payload).
    private boolean structuralChange;
    private final List<Object[]> itemChanges = new ArrayList<>();
    private boolean placed;
    private int placedCross = -1;
    private boolean itemsChanged;
    private int pendingScrollPosition = NO_POSITION;
    private int pendingScrollOffset;
    private boolean pendingSmooth;

    private int scrollState = SCROLL_STATE_IDLE;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downMain;
    private float lastMain;
    private final int[] nestedConsumed = new int[2];
    private final Runnable settler = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int target = isVertical() ? scroller.getCurrY() : scroller.getCurrX();
                int moved = scrollContent(target - mainScroll());
                if (!scroller.isFinished() && (moved != 0 || target != mainScroll())) {
                    postOnAnimation(this);
                    return;
                }
                scroller.abortAnimation();
            }
            setScrollState(SCROLL_STATE_IDLE);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
        setNestedScrollingEnabled(true);
        setWillNotDraw(false);
    }

    // ---- adapter, layout manager, decorations, listeners

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            structural();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            itemChanges.add(new Object[]{positionStart, itemCount, payload});
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            structural();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            structural();
        }
    };

    private void structural() {
        structuralChange = true;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // View.scrollTo moves the content here; the support library's list overrides scrollTo so
        // that it only logs a warning and ignores the call.
        scrollTo(0, 0);
        structural();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) {
            this.layout.rv = null;
        }
        this.layout = layout;
        if (layout != null) {
            // The support library's list throws IllegalArgumentException when the manager is
            // already attached to another list; here it is simply taken over, and the other list
            // still holds it as its layout manager.
            layout.rv = this;
        }
        scrollTo(0, 0);
        structural();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    /** A size hint for the real list's layout shortcuts; every change is measured here anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** A cache size for the real list's recycling; here every item keeps its view. */
    public void setItemViewCacheSize(int size) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        placed = false;
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        decorations.remove(decor);
        placed = false;
        requestLayout();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public ViewHolder getChildViewHolder(View child) {
        // There is no parent check here, so a view from another group that carries these params
        // still yields its holder; the support library's list throws IllegalArgumentException for
        // a view whose parent is another group.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).holder : null;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every adapter position keeps a bound holder in this stub, so this returns holders for
        // items far out of view; the support library's list gives null for any position it has not
        // laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // ---- binding

    /** Takes the adapter's pending notifications: rebinds changed items, or all after other changes. */
    void sync() {
        if (adapter == null || layout == null) {
            return;
        }
        List<Object[]> changes = new ArrayList<>(itemChanges);
        // A change told for items the list doesn't hold yet (items added and told as changed) lays out the adapter's count
        boolean rebuild = structuralChange || (!changes.isEmpty() && adapter.getItemCount() != holders.size());
        structuralChange = false;
        itemChanges.clear();
        for (Object[] change : changes) {
            int start = (Integer) change[0];
            int end = Math.min(holders.size(), start + (Integer) change[1]);
            for (int p = start; p < end && !rebuild; p++) {
                ViewHolder holder = holders.get(p);
                if (adapter.getItemViewType(p) != holder.itemViewType) {
                    rebuild = true;
                } else {
                    bind(holder, p, change[2] == null ? Collections.emptyList() : Collections.singletonList(change[2]));
                }
            }
        }
        if (rebuild) {
            rebuild();
        }
        if (rebuild || !changes.isEmpty()) {
            placed = false;
            itemsChanged = true;
        }
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        SparseArray<List<ViewHolder>> pool = new SparseArray<>();
        for (ViewHolder holder : holders) {
            if (holder.isRecyclable()) {
                adapter.onViewRecycled(holder);
                List<ViewHolder> sameType = pool.get(holder.itemViewType);
                if (sameType == null) {
                    pool.put(holder.itemViewType, sameType = new ArrayList<>());
                }
                sameType.add(holder);
            }
        }
        removeAllViewsInLayout();
        holders.clear();
        int count = adapter.getItemCount();
        for (int p = 0; p < count; p++) {
            int type = adapter.getItemViewType(p);
            List<ViewHolder> sameType = pool.get(type);
            ViewHolder holder;
            if (sameType != null && !sameType.isEmpty()) {
                holder = sameType.remove(sameType.size() - 1);
            } else {
                holder = adapter.onCreateViewHolder(this, type);
                holder.itemViewType = type;
            }
            bind(holder, p, Collections.emptyList());
            holders.add(holder);
            addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams(), true);
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position, List<Object> payloads) {
        holder.position = position;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        LayoutParams rvLp;
        if (lp == null) {
            rvLp = layout.generateDefaultLayoutParams();
        } else if (lp instanceof LayoutParams && layout.checkLayoutParams((LayoutParams) lp)) {
            rvLp = (LayoutParams) lp;
        } else {
            rvLp = layout.generateLayoutParams(lp);
        }
        rvLp.holder = holder;
        holder.itemView.setLayoutParams(rvLp);
        adapter.onBindViewHolder(holder, position, payloads);
    }

    // ---- measuring and placing

    boolean isVertical() {
        return layout == null || layout.isVertical();
    }

    private int mainScroll() {
        return isVertical() ? getScrollY() : getScrollX();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        sync();
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        layout.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    /** The measuring every layout manager gets unless it measures itself: the items' extent. */
    void measureItems(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad);
        int content = place(crossAvail, MeasureSpec.getMode(crossSpec),
                Math.max(0, MeasureSpec.getSize(mainSpec) - mainPad), MeasureSpec.getMode(mainSpec));
        int main = resolve(content + mainPad, mainSpec);
        int cross = resolve(layout.crossExtent + crossPad, crossSpec);
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    private static int resolve(int wanted, int spec) {
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return MeasureSpec.getSize(spec);
            case MeasureSpec.AT_MOST:
                return Math.min(wanted, MeasureSpec.getSize(spec));
            default:
                return wanted;
        }
    }

    private int place(int crossAvail, int crossMode, int mainAvail, int mainMode) {
        for (ViewHolder holder : holders) {
            // decoration offsets are asked again on each pass
            ((LayoutParams) holder.itemView.getLayoutParams()).insets.setEmpty();
        }
        layout.contentLength = layout.place(crossAvail, crossMode, mainAvail, mainMode);
        placed = true;
        placedCross = crossAvail;
        return layout.contentLength;
    }

    /** The sum of the decorations' offsets for an item, kept in its LayoutParams. */
    Rect decorInsets(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect tmp = new Rect();
        lp.insets.setEmpty();
        for (ItemDecoration decor : decorations) {
            tmp.setEmpty();
            decor.getItemOffsets(tmp, child, this, state);
            lp.insets.left += tmp.left;
            lp.insets.top += tmp.top;
            lp.insets.right += tmp.right;
            lp.insets.bottom += tmp.bottom;
        }
        return lp.insets;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        sync();
        boolean vertical = isVertical();
        int crossAvail = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        if (!placed || crossAvail != placedCross) {
            int mainAvail = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                    : getWidth() - getPaddingLeft() - getPaddingRight();
            place(crossAvail, MeasureSpec.EXACTLY, mainAvail, MeasureSpec.EXACTLY);
        }
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.left;
            int top = getPaddingTop() + lp.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        scrollContent(0);
        if (pendingScrollPosition != NO_POSITION) {
            int position = pendingScrollPosition;
            pendingScrollPosition = NO_POSITION;
            scrollToItem(position, pendingScrollOffset, pendingSmooth);
        }
        if (itemsChanged) {
            itemsChanged = false;
            dispatchOnScrolled(0, 0);
        }
    }

    int viewportLength() {
        return isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxScroll() {
        return layout == null ? 0 : Math.max(0, layout.contentLength - viewportLength());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return layout != null && layout.canScrollVertically() ? layout.contentLength : 0;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return layout != null && layout.canScrollVertically() ? viewportLength() : 0;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return layout != null && layout.canScrollVertically() ? getScrollY() : 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return layout != null && layout.canScrollHorizontally() ? layout.contentLength : 0;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return layout != null && layout.canScrollHorizontally() ? viewportLength() : 0;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return layout != null && layout.canScrollHorizontally() ? getScrollX() : 0;
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && (layout == null || layout.checkLayoutParams((LayoutParams) p));
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return layout != null ? layout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return layout != null ? layout.generateLayoutParams(getContext(), attrs) : new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return layout != null ? layout.generateLayoutParams(p) : new LayoutParams(p);
    }

    // ---- drawing

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : decorations) {
            decor.onDraw(c, this, state);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : decorations) {
            decor.onDrawOver(c, this, state);
        }
    }

    // ---- scrolling

    /** Scrolls the content along the layout axis within its bounds; returns how far it moved. */
    int scrollContent(int delta) {
        int old = mainScroll();
        int target = Math.max(0, Math.min(maxScroll(), old + delta));
        if (target != old) {
            if (isVertical()) {
                scrollTo(getScrollX(), target);
                dispatchOnScrolled(0, target - old);
            } else {
                scrollTo(target, getScrollY());
                dispatchOnScrolled(target - old, 0);
            }
        }
        return target - old;
    }

    @Override
    public void scrollBy(int x, int y) {
        if (layout != null) {
            scrollContent(isVertical() ? y : x);
        }
    }

    void smoothScrollBy(int dx, int dy) {
        if (layout == null) {
            return;
        }
        stopScroll();
        int delta = isVertical() ? dy : dx;
        if (isVertical()) {
            scroller.startScroll(0, getScrollY(), 0, delta);
        } else {
            scroller.startScroll(getScrollX(), 0, delta, 0);
        }
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(settler);
    }

    public void scrollToPosition(int position) {
        scrollToPosition(position, Integer.MIN_VALUE, false);
    }

    public void smoothScrollToPosition(int position) {
        scrollToPosition(position, Integer.MIN_VALUE, true);
    }

    /** offset MIN_VALUE: the least scroll that shows the whole item; else its start that far in. */
    void scrollToPosition(int position, int offset, boolean smooth) {
        if (placed && !isLayoutRequested()) {
            scrollToItem(position, offset, smooth);
        } else {
            pendingScrollPosition = position;
            pendingScrollOffset = offset;
            pendingSmooth = smooth;
            requestLayout();
        }
    }

    private void scrollToItem(int position, int offset, boolean smooth) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        View child = holders.get(position).itemView;
        boolean vertical = isVertical();
        int start = vertical ? child.getTop() - getPaddingTop() : child.getLeft() - getPaddingLeft();
        int end = start + (vertical ? child.getHeight() : child.getWidth());
        int current = mainScroll();
        int target;
        if (offset != Integer.MIN_VALUE) {
            target = start - offset;
        } else if (start < current) {
            target = start;
        } else if (end > current + viewportLength()) {
            target = Math.min(start, end - viewportLength());
        } else {
            target = current;
        }
        target = Math.max(0, Math.min(maxScroll(), target));
        if (smooth) {
            smoothScrollBy(vertical ? 0 : target - current, vertical ? target - current : 0);
        } else {
            stopScroll();
            scrollContent(target - current);
        }
    }

    private void stopScroll() {
        removeCallbacks(settler);
        scroller.abortAnimation();
        setScrollState(SCROLL_STATE_IDLE);
    }

    private void setScrollState(int newState) {
        if (newState == scrollState) {
            return;
        }
        scrollState = newState;
        onScrollStateChanged(newState);
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrollStateChanged(this, newState);
        }
    }

    private void dispatchOnScrolled(int dx, int dy) {
        onScrolled(dx, dy);
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrolled(this, dx, dy);
        }
    }

    /** For subclasses: the content scrolled by dx, dy. */
    public void onScrolled(int dx, int dy) {
    }

    /** For subclasses: the scroll state changed. */
    public void onScrollStateChanged(int state) {
    }

    private boolean canScrollMain() {
        return layout != null && (isVertical() ? layout.canScrollVertically() : layout.canScrollHorizontally());
    }

    private float mainOf(MotionEvent e) {
        return isVertical() ? e.getRawY() : e.getRawX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!canScrollMain()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downMain = lastMain = mainOf(e);
                if (scrollState == SCROLL_STATE_SETTLING) {
                    removeCallbacks(settler);
                    scroller.abortAnimation();
                    startDrag();
                }
                startNestedScroll(isVertical() ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(mainOf(e) - downMain) > touchSlop) {
                    lastMain = mainOf(e);
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
            default:
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    private void startDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!canScrollMain()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        boolean vertical = isVertical();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downMain = lastMain = mainOf(e);
                startNestedScroll(vertical ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
                break;
            case MotionEvent.ACTION_MOVE:
                float now = mainOf(e);
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(now - downMain) > touchSlop) {
                    startDrag();
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    int delta = (int) (lastMain - now);
                    nestedConsumed[0] = nestedConsumed[1] = 0;
                    if (dispatchNestedPreScroll(vertical ? 0 : delta, vertical ? delta : 0, nestedConsumed, null)) {
                        delta -= vertical ? nestedConsumed[1] : nestedConsumed[0];
                    }
                    int moved = scrollContent(delta);
                    dispatchNestedScroll(vertical ? 0 : moved, vertical ? moved : 0,
                            vertical ? 0 : delta - moved, vertical ? delta - moved : 0, null);
                    lastMain = now;
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = -(vertical ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity());
                if (scrollState == SCROLL_STATE_DRAGGING && Math.abs(velocity) > minFlingVelocity) {
                    if (vertical) {
                        scroller.fling(0, getScrollY(), 0, (int) velocity, 0, 0, 0, maxScroll());
                    } else {
                        scroller.fling(getScrollX(), 0, (int) velocity, 0, 0, maxScroll(), 0, 0);
                    }
                    setScrollState(SCROLL_STATE_SETTLING);
                    postOnAnimation(settler);
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                stopNestedScroll();
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                stopNestedScroll();
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    // ---- nested types

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        private boolean recyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }

        /**
         * This is the same value as the layout position, set at the last bind; in the support
         * library the two differ while adapter updates are pending, and this one follows the
         * adapter.
         */
        public final int getAdapterPosition() {
            return position;
        }

        /** A holder that is not recyclable is bound to no other item: after a data change its item gets a new one. */
        public final void setIsRecyclable(boolean recyclable) {
            // This is a plain flag in this stub; the support library counts the calls, so each
            // setIsRecyclable(false) there needs its own matching setIsRecyclable(true).
            this.recyclable = recyclable;
        }

        public final boolean isRecyclable() {
            return recyclable;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public void onViewRecycled(VH holder) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // Duplicates and null are accepted here; the support library's adapter throws
            // IllegalArgumentException for null and IllegalStateException for an observer that is
            // already registered.
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // An observer that was never registered is ignored here, where the support library's
            // adapter throws IllegalStateException.
            observers.remove(observer);
        }

        private List<AdapterDataObserver> observers() {
            return new ArrayList<>(observers);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers()) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder holder;
        /** The decorations' offsets around the item. */
        final Rect insets = new Rect();
        /** Where the item sits in the content, inside the list's padding. */
        int left;
        int top;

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

        public int getViewLayoutPosition() {
            return holder == null ? NO_POSITION : holder.getLayoutPosition();
        }

        /** The column (or row) a staggered grid put the item in; -1 elsewhere. */
        int spanIndex() {
            return -1;
        }
    }

    public static class State {
        private final RecyclerView rv;

        State(RecyclerView rv) {
            this.rv = rv;
        }

        public int getItemCount() {
            // This reads the adapter's count live; the support library's State gives the count as
            // of the current layout pass, which can differ from the adapter's while updates are
            // pending.
            return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount();
        }
    }

    /** Hands out the item views a layout manager measures itself. */
    public final class Recycler {
        public View getViewForPosition(int position) {
            sync();
            if (position < 0 || position >= holders.size()) {
                throw new IndexOutOfBoundsException("Invalid item position " + position + " of " + holders.size());
            }
            return holders.get(position).itemView;
        }

        /** Every item keeps its view here, so there is nothing to hand back. */
        public void recycleView(View view) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Item animations are not played here: items change at once. */
    public abstract static class ItemAnimator {
    }

    /**
     * Places a list's items. The base lays them out in rows of spanCount() items along the scroll
     * axis (one per row: a list); StaggeredGridLayoutManager places its own.
     */
    public abstract static class LayoutManager {
        RecyclerView rv;
        /** After place(): the content's length along the scroll axis and its widest cross extent. */
        int contentLength;
        int crossExtent;

        boolean isVertical() {
            return true;
        }

        int spanCount() {
            return 1;
        }

        /**
         * Both defaults follow isVertical(), so the base manager scrolls vertically; the support
         * library's base LayoutManager returns false from both canScrollHorizontally and
         * canScrollVertically.
         */
        public boolean canScrollHorizontally() {
            return !isVertical();
        }

        public boolean canScrollVertically() {
            return isVertical();
        }

        public abstract LayoutParams generateDefaultLayoutParams();

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            return lp instanceof ViewGroup.MarginLayoutParams
                    ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
        }

        public LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }

        public boolean checkLayoutParams(LayoutParams lp) {
            return lp != null;
        }

        /** Measures the list; the default takes the extent of all its items. */
        public void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
            // This always measures every item; the support library's default measures only from
            // the specs, the padding and the minimum size, and it measures items only when
            // auto-measure is enabled.
            rv.measureItems(widthSpec, heightSpec);
        }

        public void setMeasuredDimension(int widthSize, int heightSize) {
            rv.setMeasuredDimension(widthSize, heightSize);
        }

        /** The real list's switch for measuring by laying out; this list always measures its items. */
        public void setAutoMeasureEnabled(boolean enabled) {
        }

        public int getItemCount() {
            return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount();
        }

        public int getChildCount() {
            return rv == null ? 0 : rv.getChildCount();
        }

        public View getChildAt(int index) {
            return rv == null ? null : rv.getChildAt(index);
        }

        public int getPaddingLeft() {
            return rv == null ? 0 : rv.getPaddingLeft();
        }

        public int getPaddingTop() {
            return rv == null ? 0 : rv.getPaddingTop();
        }

        public int getPaddingRight() {
            return rv == null ? 0 : rv.getPaddingRight();
        }

        public int getPaddingBottom() {
            return rv == null ? 0 : rv.getPaddingBottom();
        }

        /** A child's measure spec; along a scrolling axis a wrapping child is not limited. */
        static int childSpec(int parentSize, int parentMode, int padding, int childDimension, boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            if (childDimension >= 0) {
                return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            }
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                return parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(size, parentMode);
            }
            if (canScroll || parentMode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }

        /**
         * Measures an item given the cross size of its cell, with its margins and decoration
         * insets; returns its length along the scroll axis, margins and insets included.
         */
        int measureItem(View child, int cellCross, int crossMode, int mainAvail, int mainMode) {
            boolean vertical = isVertical();
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect in = rv.decorInsets(child);
            int hPad = in.left + in.right + lp.leftMargin + lp.rightMargin;
            int vPad = in.top + in.bottom + lp.topMargin + lp.bottomMargin;
            int widthSpec = vertical ? childSpec(cellCross, crossMode, hPad, lp.width, false)
                    : childSpec(mainAvail, mainMode, hPad, lp.width, true);
            int heightSpec = vertical ? childSpec(mainAvail, mainMode, vPad, lp.height, true)
                    : childSpec(cellCross, crossMode, vPad, lp.height, false);
            child.measure(widthSpec, heightSpec);
            return vertical ? child.getMeasuredHeight() + vPad : child.getMeasuredWidth() + hPad;
        }

        /** Sets an item's place from the start of its cell (main, cross), inside margins and insets. */
        void setItemPlace(View child, int main, int cross) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int crossEnd;
            if (isVertical()) {
                lp.left = cross + lp.insets.left + lp.leftMargin;
                lp.top = main + lp.insets.top + lp.topMargin;
                crossEnd = lp.left + child.getMeasuredWidth() + lp.rightMargin + lp.insets.right;
            } else {
                lp.left = main + lp.insets.left + lp.leftMargin;
                lp.top = cross + lp.insets.top + lp.topMargin;
                crossEnd = lp.top + child.getMeasuredHeight() + lp.bottomMargin + lp.insets.bottom;
            }
            crossExtent = Math.max(crossExtent, crossEnd);
        }

        /** Measures and places every item; returns the content's length along the scroll axis. */
        int place(int crossAvail, int crossMode, int mainAvail, int mainMode) {
            int spans = spanCount();
            int cellMode = crossMode == MeasureSpec.UNSPECIFIED ? crossMode : MeasureSpec.EXACTLY;
            if (spans == 1) {
                cellMode = crossMode;
            }
            crossExtent = 0;
            int main = 0;
            int rowLength = 0;
            int used = 0;
            for (ViewHolder holder : rv.holders) {
                View child = holder.itemView;
                if (used == spans) {
                    main += rowLength;
                    rowLength = 0;
                    used = 0;
                }
                int cross0 = crossAvail * used / spans;
                int cross1 = crossAvail * (used + 1) / spans;
                if (child.getVisibility() != GONE) {
                    rowLength = Math.max(rowLength, measureItem(child, cross1 - cross0, cellMode, mainAvail, mainMode));
                }
                setItemPlace(child, main, cross0);
                used++;
            }
            return main + rowLength;
        }

        /** The first or last item (any, or whole) in view, by the items' bounds; NO_POSITION if none. */
        int findVisible(boolean first, boolean completely, int spanIndex) {
            if (rv == null) {
                return NO_POSITION;
            }
            boolean vertical = isVertical();
            int from = vertical ? rv.getScrollY() + rv.getPaddingTop() : rv.getScrollX() + rv.getPaddingLeft();
            int to = from + rv.viewportLength();
            int found = NO_POSITION;
            for (ViewHolder holder : rv.holders) {
                View v = holder.itemView;
                if (spanIndex >= 0 && ((LayoutParams) v.getLayoutParams()).spanIndex() != spanIndex) {
                    continue;
                }
                int start = vertical ? v.getTop() : v.getLeft();
                int end = vertical ? v.getBottom() : v.getRight();
                boolean visible = completely ? start >= from && end <= to : end > from && start < to;
                if (visible) {
                    found = holder.position;
                    if (first) {
                        break;
                    }
                }
            }
            return found;
        }
    }
}
