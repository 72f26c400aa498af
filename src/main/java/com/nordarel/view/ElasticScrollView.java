/*
 * Wraps a page's content in a vertical layout under a hidden refresh header, and turns a downward
 * drag from the top of the scroll into a refresh. Touch events track where a pull began and half
 * the finger's travel; releasing at REFRESH_HEIGHT or more calls startRefresh, which holds the
 * header open and tells the listener. The caller must end each refresh with onRefreshComplete,
 * since pulls are ignored while isRefreshing is set. Content goes in through GetLinearLayout,
 * because the inner layout is the ScrollView's one child.
 */
package com.nordarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ScrollView around a page's content with pull-down refresh: pulling down from the top past the
 * header's height calls the refresh listener, and onRefreshComplete folds the header away again.
 */
public class ElasticScrollView extends ScrollView {

    /**
     * Pull distance in pixels needed to refresh, and also the header's padded height while
     * refreshing.
     */
    private static final int REFRESH_HEIGHT = 120;

    private final LinearLayout innerLayout;
    private final LinearLayout headerLayout;
    private final TextView headerText;
    private final TextView lastUpdateText;
    private final ProgressBar headerProgress;
    private OnRefreshListener refreshListener;
    private boolean isRefreshing = false;
    /**
     * Y where the pull began, or -1 while no pull has started because the view isn't scrolled to
     * the top.
     */
    private float downY = -1;
    /**
     * Half the finger's downward travel since downY; this is what sizes the header.
     */
    private int pullDistance;

    public ElasticScrollView(Context context) {
        this(context, null);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerLayout = new LinearLayout(context);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context);
        headerProgress.setVisibility(GONE);
        headerText = new TextView(context);
        headerText.setText("下拉刷新");
        lastUpdateText = new TextView(context);
        lastUpdateText.setVisibility(GONE);
        headerLayout.addView(headerProgress);
        headerLayout.addView(headerText);
        headerLayout.addView(lastUpdateText);
        headerLayout.setVisibility(GONE);
        innerLayout.addView(headerLayout);
        addView(innerLayout);
    }

    /**
     * Takes the content to scroll: it goes under the refresh header, moved here from wherever
     * the layout put it.
     */
    public void GetLinearLayout(LinearLayout content) {
        // Already under the header, so there is nothing to move.
        if (content.getParent() == innerLayout) {
            return;
        }
        // A view can have only one parent, so it is taken out of its old one before being added
        // here.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        innerLayout.addView(content, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setonRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Ends a refresh and notes its time in the header.
     */
    public void onRefreshComplete() {
        isRefreshing = false;
        headerProgress.setVisibility(GONE);
        headerText.setText("下拉刷新");
        // Month-day hour:minute of the device clock, shown under the header text from the first
        // completed refresh on.
        lastUpdateText.setText("更新于：" + new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        lastUpdateText.setVisibility(VISIBLE);
        setHeaderHeight(0);
    }

    /**
     * Only reached from a release while refreshListener is set, so the call at the end has a
     * listener.
     */
    private void startRefresh() {
        isRefreshing = true;
        setHeaderHeight(REFRESH_HEIGHT);
        headerProgress.setVisibility(VISIBLE);
        headerText.setText("正在刷新...");
        refreshListener.onRefresh();
    }

    private void setHeaderHeight(int height) {
        // Half the height goes above the header's views and half below, so 120 gives 60 each;
        // height 0 also hides the header.
        headerLayout.setPadding(0, height / 2, 0, height / 2);
        headerLayout.setVisibility(height > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While refreshing, or with no listener, touches go straight to normal ScrollView
        // scrolling.
        if (refreshListener != null && !isRefreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull can only start at the top; a touch that starts lower scrolls as
                    // usual.
                    downY = getScrollY() == 0 ? ev.getY() : -1;
                    pullDistance = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag that starts lower may reach the top mid-gesture; the pull then starts
                    // from there.
                    if (downY < 0 && getScrollY() == 0) {
                        downY = ev.getY();
                    }
                    if (downY >= 0 && ev.getY() > downY) {
                        // A finger 300 pixels below downY gives pullDistance 150, past
                        // REFRESH_HEIGHT 120, so the text asks to release.
                        pullDistance = (int) ((ev.getY() - downY) / 2);
                        setHeaderHeight(pullDistance);
                        headerText.setText(pullDistance >= REFRESH_HEIGHT ? "松开刷新" : "下拉刷新");
                        // Consuming the move keeps the ScrollView from scrolling while the header
                        // grows.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release past the threshold starts the refresh; anything shorter folds the
                    // header away.
                    if (pullDistance >= REFRESH_HEIGHT) {
                        startRefresh();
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
        return super.onTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
