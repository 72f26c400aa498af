/*
 * ListView that ends with one non-selectable status footer and asks its listener for more rows
 * when the last row comes into view. A trigger sets isLoading and shows the progress footer. The
 * owner then calls loadMoreComplete, which allows the next trigger, or loadMoreEnd, which shows
 * the end text and stops further triggers.
 */
package com.module.base.refresh.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

/**
 * 滑到最后一条时加载更多的 ListView，底部显示加载状态
 */
public class LoadMoreListView extends ListView {

    private View footer;
    private TextView footerText;
    private LoadMoreListener loadMoreListener;
    private boolean isLoading;
    private boolean isEnd;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = LayoutInflater.from(context).inflate(R.layout.ym_refresh_state, this, false);
        footerText = footer.findViewById(R.id.ym_refresh_state_text);
        addFooterView(footer, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount counts headers and the footer, so at least one data row is
                // needed: with no headers an empty adapter gives 1, which fails the test, and one
                // row gives 2, which passes.
                if (loadMoreListener != null && !isLoading && !isEnd && totalItemCount > getHeaderViewsCount() + 1
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // The flag is set before calling the listener, since onScroll keeps firing
                    // while the end stays in view.
                    isLoading = true;
                    showFooter(true, "正在加载...");
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 这一页加载完了（之后滑到底还会再加载）
     */
    public void loadMoreComplete() {
        isLoading = false;
        isEnd = false;
        showFooter(false, "");
    }

    /**
     * 没有更多了
     */
    public void loadMoreEnd() {
        isLoading = false;
        isEnd = true;
        showFooter(false, "没有更多了");
    }

    private void showFooter(boolean loading, String text) {
        footer.findViewById(R.id.ym_refresh_state_progress).setVisibility(loading ? VISIBLE : GONE);
        footerText.setText(text);
    }
}
