// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): pull down to refresh, pull up to load more, listeners told.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Its children: a header (a RefreshHeader, above the top), the content, a footer (a RefreshFooter,
 * below the bottom). Pulling the content past its top moves all down (half the finger's travel);
 * released past the header's height times the trigger rate, it refreshes and calls the refresh
 * listener; finishRefresh() puts it back. Pulling up past the end loads more the same way.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private View header, content, footer;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiListener;
    private boolean enableRefresh = true;
    private boolean noMoreData;
    private boolean footerFollowWhenNoMoreData;
    private float headerTriggerRate = 1f;
    private int spinner;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child == content ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getMeasuredHeight();
            int top = child == header ? spinner - h : child == footer ? height + spinner : spinner;
            child.layout(0, top, width, top + h);
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getHeight();
    }

    private boolean canLoadMore() {
        return loadMoreListener != null && (!noMoreData || footerFollowWhenNoMoreData);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.TwoLevel) {
            if (ev.getY() - downY < -touchSlop && ((TwoLevelHeader) header).getEnablePullToCloseTwoLevel()) {
                reset();
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None && content != null) {
            // Load more starts here only from a pull past the end; the library, with auto
            // load-more on by default, also starts it when the content scrolls to its end.
            float dy = ev.getY() - downY;
            dragging = dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)
                    || dy < -touchSlop && canLoadMore() && !content.canScrollVertically(1);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.None || state.name().startsWith("Pull") || state.name().startsWith("Release")) {
                    int offset = (int) ((ev.getY() - downY) / 2);
                    offset = offset > 0 ? (enableRefresh ? offset : 0) : (canLoadMore() ? offset : 0);
                    moveSpinner(offset, true);
                    if (offset > 0) {
                        setState(offset >= headerHeight() * headerTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else if (offset < 0) {
                        setState(-offset >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** The finger is lifted: refresh, open the second floor, load more, or spring back. */
    private void release() {
        dragging = false;
        if (state == RefreshState.ReleaseToRefresh) {
            if (header instanceof TwoLevelHeader && twoLevelOpens((TwoLevelHeader) header)) {
                setState(RefreshState.TwoLevel);
                moveSpinner(getHeight(), false);
                return;
            }
            setState(RefreshState.Refreshing);
            moveSpinner(headerHeight(), false);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
            if (multiListener != null) {
                multiListener.onRefresh(this);
            }
        } else if (state == RefreshState.ReleaseToLoad && !noMoreData) {
            setState(RefreshState.Loading);
            moveSpinner(-footerHeight(), false);
            loadMoreListener.onLoadMore(this);
            if (multiListener != null) {
                multiListener.onLoadMore(this);
            }
        } else if (state != RefreshState.Refreshing && state != RefreshState.Loading && state != RefreshState.TwoLevel) {
            reset();
        }
    }

    private boolean twoLevelOpens(TwoLevelHeader two) {
        return two.getEnableTwoLevel() && spinner >= two.getFloorRage() * headerHeight()
                && (two.getOnTwoLevelListener() == null || two.getOnTwoLevelListener().onTwoLevel(this));
    }

    private void moveSpinner(int offset, boolean isDragging) {
        if (header instanceof TwoLevelHeader && offset > 0 && state != RefreshState.TwoLevel) {
            offset = Math.min(offset, (int) (((TwoLevelHeader) header).getMaxRage() * headerHeight()));
        }
        spinner = offset;
        requestLayout();
        // Only the header hears of moves here; the library also reports upward pulls to the
        // footer's onMoving.
        if (offset >= 0 && header != null) {
            int h = headerHeight();
            float percent = h == 0 ? 0 : offset / (float) h;
            ((RefreshHeader) header).onMoving(isDragging, percent, offset, h, getHeight());
            if (multiListener != null) {
                multiListener.onHeaderMoving((RefreshHeader) header, isDragging, percent, offset, h, getHeight());
            }
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            ((RefreshHeader) header).onStateChanged(this, old, newState);
        }
        if (footer != null) {
            ((RefreshFooter) footer).onStateChanged(this, old, newState);
        }
        if (multiListener != null) {
            multiListener.onStateChanged(this, old, newState);
        }
    }

    private void reset() {
        // The spinner jumps to 0 in one layout pass, unlike the library, which animates the
        // content back.
        moveSpinner(0, false);
        setState(RefreshState.None);
    }

    /** Closes the second floor (TwoLevelHeader.finishTwoLevel). */
    public void closeTwoLevel() {
        if (state == RefreshState.TwoLevel) {
            reset();
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Goes straight to None; the library first puts the layout in RefreshFinish and tells the
        // header before springing back, and finishLoadMore likewise passes through LoadFinish
        // there.
        if (state == RefreshState.Refreshing) {
            reset();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            reset();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            ((RefreshFooter) footer).setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** With no more data, the footer still shows below the content when pulled up. */
    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        footerFollowWhenNoMoreData = enabled;
        return this;
    }

    /** Pull needed to refresh, in header heights. */
    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** Told of every pull, state change, refresh and load. */
    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiListener = listener;
        return this;
    }
}
