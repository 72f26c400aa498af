package com.nordarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more at the bottom.
 * <p>
 * The refresh header is a list header only while the drop-down style is on (off by default), so
 * then it takes position 0 and item positions move one down. The footer (on by default) loads the
 * next page when tapped or when the list is scrolled to its end while there is more.
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * This is in pixels. Pull distance is half the finger travel, so a refresh needs about 240 px
     * of drag.
     */
    private static final int HEADER_HEIGHT = 120;

    private boolean isDropDownStyle = false;
    private boolean isOnBottomStyle = true;
    private boolean hasMore = true;
    private boolean showFooterWhenNoMore = false;
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;

    protected LinearLayout headerLayout;
    private TextView headerText;
    private TextView headerSecondText;
    private ProgressBar headerProgress;
    protected LinearLayout footerLayout;
    private TextView footerText;
    private ProgressBar footerProgress;

    private OnDropDownListener onDropDownListener;
    private OnClickListener onBottomListener;
    private float downY = -1;
    private int pullDistance;

    public DropDownListView(Context context) {
        super(context);
        init(context);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropDownListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context);
        headerProgress.setVisibility(GONE);
        headerText = new TextView(context);
        headerText.setText("下拉刷新");
        headerSecondText = new TextView(context);
        headerSecondText.setVisibility(GONE);
        headerLayout.addView(headerProgress);
        headerLayout.addView(headerText);
        headerLayout.addView(headerSecondText);
        // The header starts hidden and shows only while pulled or refreshing.
        setHeaderHeight(0);

        footerLayout = new LinearLayout(context);
        footerLayout.setGravity(Gravity.CENTER);
        footerLayout.setPadding(0, 30, 0, 30);
        footerProgress = new ProgressBar(context);
        footerProgress.setVisibility(GONE);
        footerText = new TextView(context);
        footerText.setText("加载更多");
        footerLayout.addView(footerProgress);
        footerLayout.addView(footerText);
        footerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottom();
            }
        });
        // Not selectable, so list item clicks skip it and its own click listener handles taps. It
        // is added here because isOnBottomStyle starts true.
        addFooterView(footerLayout, null, false);
        // A later setOnScrollListener call replaces this and stops the load-at-end below.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The header shows only while pulled or refreshing.
        if (!isRefreshing) {
            setHeaderHeight(0);
        }
    }

    /**
     * Turns pull-down refresh on or off; on, the header is the list's first position.
     */
    public void setDropDownStyle(boolean isDropDownStyle) {
        // This keeps the header from being added twice or removed when absent.
        if (this.isDropDownStyle == isDropDownStyle) {
            return;
        }
        this.isDropDownStyle = isDropDownStyle;
        if (isDropDownStyle) {
            addHeaderView(headerLayout, null, false);
        } else {
            removeHeaderView(headerLayout);
        }
    }

    /**
     * Turns the load-more footer on or off.
     */
    public void setOnBottomStyle(boolean isOnBottomStyle) {
        if (this.isOnBottomStyle == isOnBottomStyle) {
            return;
        }
        this.isOnBottomStyle = isOnBottomStyle;
        if (isOnBottomStyle) {
            addFooterView(footerLayout, null, false);
        } else {
            removeFooterView(footerLayout);
        }
    }

    public void setOnDropDownListener(OnDropDownListener onDropDownListener) {
        this.onDropDownListener = onDropDownListener;
    }

    /**
     * Called with the footer view when the next page is wanted.
     */
    public void setOnBottomListener(OnClickListener onBottomListener) {
        this.onBottomListener = onBottomListener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setShowFooterWhenNoMore(boolean showFooterWhenNoMore) {
        this.showFooterWhenNoMore = showFooterWhenNoMore;
    }

    /**
     * Starts a refresh as a finished pull would.
     */
    public void onDropDown() {
        // A refresh already running, or no listener, ignores further pulls.
        if (isRefreshing || !hasDropDownListener()) {
            return;
        }
        isRefreshing = true;
        // The header stays open at full height until onDropDownComplete.
        setHeaderHeight(HEADER_HEIGHT);
        headerProgress.setVisibility(VISIBLE);
        headerText.setText("正在刷新...");
        notifyDropDown();
    }

    /** Tells the listener; DropDownListView2 tells its own listener type. */
    protected void notifyDropDown() {
        onDropDownListener.onDropDown();
    }

    protected boolean hasDropDownListener() {
        return onDropDownListener != null;
    }

    /**
     * Ends a refresh; the label (such as the update time) shows under the header text.
     */
    public void onDropDownComplete(CharSequence secondText) {
        if (secondText != null) {
            headerSecondText.setText(secondText);
            headerSecondText.setVisibility(VISIBLE);
        }
        onDropDownComplete();
    }

    public void onDropDownComplete() {
        isRefreshing = false;
        headerProgress.setVisibility(GONE);
        headerText.setText("下拉刷新");
        setHeaderHeight(0);
        // Scrolls back to position 0, which is the header when drop-down style is on.
        setSelection(0);
    }

    /**
     * Asks the bottom listener for the next page while there is more.
     */
    public void onBottom() {
        // isLoadingMore stays true until onBottomComplete. A load that never calls it blocks every
        // later tap and scroll load.
        if (isLoadingMore || !hasMore || onBottomListener == null) {
            return;
        }
        isLoadingMore = true;
        footerProgress.setVisibility(VISIBLE);
        footerText.setText("加载中...");
        onBottomListener.onClick(footerLayout);
    }

    /**
     * Ends a page load: the footer offers more, says there is no more, or hides.
     */
    public void onBottomComplete() {
        isLoadingMore = false;
        footerProgress.setVisibility(GONE);
        // Reads hasMore now, so call setHasMore before onBottomComplete.
        if (hasMore) {
            footerText.setText("加载更多");
            footerLayout.setVisibility(VISIBLE);
        } else if (showFooterWhenNoMore) {
            footerText.setText("没有更多了");
            footerLayout.setVisibility(VISIBLE);
        } else {
            footerLayout.setVisibility(GONE);
        }
    }

    private void setHeaderHeight(int height) {
        // The height is split over top and bottom padding: 120 gives 60 and 60. Zero hides the
        // header.
        headerLayout.setPadding(0, height / 2, 0, height / 2);
        headerLayout.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isDropDownStyle && !isRefreshing && hasDropDownListener()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull can begin only with the first position visible; -1 marks "no pull".
                    downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    pullDistance = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag that started further down begins pulling once the top comes into
                    // view, measured from there.
                    if (downY < 0 && getFirstVisiblePosition() == 0) {
                        downY = ev.getY();
                    }
                    if (downY >= 0) {
                        // For example, 300 px of finger travel gives 150, past 120, so release
                        // refreshes. Upward movement gives 0.
                        pullDistance = (int) Math.max(0, (ev.getY() - downY) / 2);
                        setHeaderHeight(pullDistance);
                        headerText.setText(pullDistance >= HEADER_HEIGHT ? "松开刷新" : "下拉刷新");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A cancel counts as a release, so a pull past the threshold still refreshes.
                    if (pullDistance >= HEADER_HEIGHT) {
                        onDropDown();
                    } else {
                        setHeaderHeight(0);
                    }
                    downY = -1;
                    pullDistance = 0;
                    break;
                default:
                    break;
            }
        }
        // The event is always passed on, so the list keeps its own scrolling during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A scroll that stops on the footer loads the next page by itself.
        if (scrollState == SCROLL_STATE_IDLE && isOnBottomStyle && getCount() > 0
                && getLastVisiblePosition() >= getCount() - 1) {
            onBottom();
        }
    }

    /**
     * Unused; loading is checked only when scrolling stops.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface OnDropDownListener {
        void onDropDown();
    }
}
